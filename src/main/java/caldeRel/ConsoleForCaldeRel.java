package caldeRel;

//Driver class for the console version of the Roids game
//This version uses a text based user interface
public class ConsoleForCaldeRel {
	

	//Main method of the application - UI agnostic.
	public static void main(String[] args) {
		//create any type of UI you like, console is used in debug.
		IUserInterface thisUI = new ConsoleUI();
		
		//After UI is created, create the components and link
		thisUI.createDisplay();
		
		//create a game engine and then link everything 
		GameEngine thisGameEngine = new GameEngine(thisUI);
		thisUI.linkGameEngine(thisGameEngine);
		// The console has no start button, so the game starts right away.
		thisGameEngine.startGame();
	}
}
