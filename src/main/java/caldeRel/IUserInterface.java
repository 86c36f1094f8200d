package caldeRel;

import java.awt.image.BufferedImage;

import javax.swing.JPanel;

public interface IUserInterface {
	void createDisplay();
    // UI will create a window, and add / draw the panel(s) and any glass panes as needed
	
	void addSprite(SimpleShape sprite);
	/**
	 * The engine casts its sprites to SimpleShape before adding or deleting them.
	 */
	void deleteSprite(SimpleShape thisSprite);
	//methods to create and remove shapes and sprites from the game play panel

	void linkKeyBoardControl(KeyBoardListener myKeyBoardListener);
	// need to provide a reference of the test ship to the User Interface
	// needed so that any KeyBoard Listeners can directly change the test ship

	void linkMouseControl();

	void linkGameEngine(GameEngine gameEngine);

	void loadGameGraphic();

	BufferedImage getGameGraphic(GRAPHICTYPES thisGraphicType);

	JPanel getMainPanel();

	/**
	 * These bounds centre the ship and limit spawn spots. Each must exceed 100.
	 */
	int getGameAreaMaxX();

	int getGameAreaMaxY();

	/**
	 * theTime is in seconds; the engine passes 0, 2 or 3.
	 */
	void notifyUser(String theMessage, int theTime);

    // Will show a "Pause Panel", or "help dialog"; after theTime seconds it is hidden again, and 0
	// leaves it up until cancelNotifyUser is called

	void cancelNotifyUser();
	// Optional Method, might modify notifyUser to remove the message after a certain time instead.

	void updateScore(int theScore);

	BufferedImage[] getGameAnimation(EXPLOSIONTYPES explosion);
	
	void loadGameAnimations();

	void updateShips(int numShips);

	void updateLevel(int level);

	/**
	 * Called once per tick, after all sprites have moved.
	 */
	void getRePaint();

}
