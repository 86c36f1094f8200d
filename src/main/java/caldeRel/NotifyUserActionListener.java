/*
 * Hides the notification label once a Swing Timer set up by notifyUser fires; cancelNotifyUser
 * also stops that timer.
 */
package caldeRel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class NotifyUserActionListener implements ActionListener {

  IUserInterface myUserInterface;

  NotifyUserActionListener(IUserInterface thisUserInterface) {
    myUserInterface = thisUserInterface;
  }

  public void actionPerformed(ActionEvent e) {
    myUserInterface.cancelNotifyUser();
  }
}
