/*
 * Applet entry point: builds the UI from the applet's code base, links it with a new GameEngine,
 * and shows its main panel.
 */
package caldeRel;

import java.awt.Container;

import javax.swing.JApplet;

public class AppletForCaldeRel extends JApplet {
   @Override
   public void init() {
	   Container content = this.getContentPane();
	   IUserInterface thisUI = new AppletUI(getCodeBase());
	   thisUI.createDisplay();
	   GameEngine thisGameEngine = new GameEngine(thisUI);
	   thisUI.linkGameEngine(thisGameEngine);
	   content.add(thisUI.getMainPanel());
	   content.setVisible(true);
   }
}
