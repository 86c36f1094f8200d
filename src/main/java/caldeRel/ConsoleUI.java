/*
 * Text-only user interface that keeps sprites in a list. Each repaint draws them as characters on
 * an 80 by 20 grid and prints it, then blocks reading one character from standard input and turns
 * it into a ship or missile action. Images, animations, keyboard and mouse hooks are empty or
 * return null, and the play area is a fixed 800 by 600.
 */
package caldeRel;

import java.awt.image.BufferedImage;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;

import javax.swing.JPanel;

//UI class that doesn't use any graphics, just enables a console version.
public class ConsoleUI implements IUserInterface{
	/**
	 * Holds every sprite added and not yet deleted; each entry must be both an ISprites and a
	 * SmartIcon, since addSprite and getRePaint cast to each.
	 */
	ArrayList<ISprites> theList = new ArrayList<ISprites>();

	GameEngine myGameEngine;
	/**
	 * Indexed [x][y], giving 80 columns by 20 rows.
	 */
	char [][] gameBoard = new char[80][20];
	
	@Override
	public void createDisplay() {
		System.out.println("Creating Display in console lol");
		System.out.println("Controls are W-thrust, A-Left,D-right and E to fire");
		System.out.println("Ships are S, Asteroids are A, missiles are M and explosions are E");

	}

	@Override
	public void addSprite(SimpleShape theShape) {
		// No image exists here to size from, so every sprite gets a fixed 10 by 10 size.
		theShape.setSize(10, 10);
		theList.add((ISprites)theShape);
		
	}

	@Override
	public void deleteSprite(SimpleShape theShape) {
               theList.remove(theShape);
	}

	@Override
	public void linkKeyBoardControl(KeyBoardListener myKeyBoardListener) {
		//do nothing since it is in the console
	}

	@Override
	public void linkMouseControl()  {
		//do nothing on console version
		
	}
        @Override
        public void linkGameEngine(GameEngine thisGameEngine) {
        	myGameEngine = thisGameEngine;
		}
        @Override
        public void loadGameGraphic() {
        
		}
        @Override
        public BufferedImage getGameGraphic(GRAPHICTYPES thisGraphicType) {
        	return null;
		}
        
        @Override
        public JPanel getMainPanel() {
        	return null;
		}
        @Override
        public int getGameAreaMaxX() {
        	return 800;
		}
        @Override
        public int getGameAreaMaxY() {
        	return 600;
		}

		@Override
		public void notifyUser(String message,int theTime) {
			System.out.println(message);
			
		}
		@Override
		public void cancelNotifyUser() {
			
		}

		@Override
		public void updateScore(int theScore) {
			System.out.println("The Score is:"+theScore); 
			
		}

		@Override
		public BufferedImage[] getGameAnimation(EXPLOSIONTYPES thisAnimationType) {
			return null;
		}

		@Override
		public void loadGameAnimations() {
			
		}

		@Override
		public void updateShips(int numShips) {
			
		}

		@Override
		public void updateLevel(int level) {
			System.out.println("The Level is:"+level);
			
		}
		//draws the board as text, then reads one control character from the console
		@Override
		public void getRePaint() {
			  for(int y=0;y < 20;y++)
				for(int x=0;x < 80;x++)
				   gameBoard[x][y ] = '_';
			  
			  for (ISprites thisSprite:theList) {
				  int thisx = ((SmartIcon)thisSprite).getX();
				  int thisy = ((SmartIcon)thisSprite).getY();
				  // Scales the 800 by 600 area down to the grid, so a sprite at (795, 595) lands
				  // in column 79, row 19. A later sprite in the same cell overwrites an earlier
				  // one.
				  thisx = thisx / 10;
				  thisy = thisy / 30 ;
				  gameBoard[thisx][thisy] = thisSprite.toString().charAt(0);
			  }
			
			for(int y=0;y < 20;y++) {
				for(int x=0;x < 80;x++)
					System.out.print(gameBoard[x][y]);
				System.out.println("");
			}
			DataInputStream in = new DataInputStream(System.in);
			
			System.out.println("Enter 0 or more control characters and press enter - or just enter to cycle frames");
			byte b = 0;
			 try {
				    // Reads only the first waiting byte; any further characters and the newline
				    // stay in the stream and are consumed one per later repaint.
				    b = (byte) in.read();
                 } catch (IOException e) {
                	e.printStackTrace();
                }
		     char singleChar = (char) b;
			 switch (singleChar) {
			 case 'w':
				 myGameEngine.ship.moveForward();
				 break;
			 case 'a':
				 // The a and d keys turn the ship by 0.1 radians, and any other character does
				 // nothing.
				 myGameEngine.ship.setRotation(myGameEngine.ship.getRotation() - .1);
				 break;
			 case 'd':
				 myGameEngine.ship.setRotation(myGameEngine.ship.getRotation() + .1);
				 break;
			 case 'e':
				 myGameEngine.addMissile();
				 break;
			 }
		
		}

}
