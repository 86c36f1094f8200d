package caldeRel;

//Driver class for the Swing version of the Roids game
//This version uses a graphical user interface JFrame based
public class AppForCaldeRel {
	

	//Main method of the application - UI agnostic.
	public static void main(String[] args) {
		//create any type of UI you like
		IUserInterface thisUI = new JFrameUI("Final Project- Jordan Smith");
		
		//After UI is created, create the components and link
		thisUI.createDisplay();
		
		//create a game engine and then link everything 
		GameEngine thisGameEngine = new GameEngine(thisUI);
		// The UI must exist before the engine that is built on it, then gets the engine back. Play
		// begins from the start button.
		thisUI.linkGameEngine(thisGameEngine);
		
	}
}
