/*
 * Forwards each Swing timer tick to GameEngine.updateGameData, so one game frame runs per timer
 * firing.
 */
package caldeRel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class GameEngineListener implements ActionListener {

	GameEngine myGameEngine;

	GameEngineListener(GameEngine thisGameEngine) {
		myGameEngine = thisGameEngine;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		myGameEngine.updateGameData();

	}

}
