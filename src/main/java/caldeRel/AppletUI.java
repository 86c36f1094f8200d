package caldeRel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;

//Handles all the UI Display tasks - also does logic for rendering objects as sprites
//Animated frames are loaded/called from here.
	public class AppletUI extends JPanel implements IUserInterface 
	{
		JButton startButton;
		JLabel labelLevel;
		JLabel labelUp;
		JLabel labelDown;
		JLabel labelLeft;
		JLabel labelRight;
		JLabel labelControls;
		JLabel labelScore;
		JLabel labelTheScore;
		JLabel labelNumShips;
		JLabel numShips;
		JLabel labelFire;
		/**
		 * True while the engine is running; the start button flips it on each click.
		 */
		boolean animated =false;
		SimpleShapeContainer right;
		SimpleShapeContainer left;
		SimpleShapeContainer p;
		SimpleShapeContainer top;
		SimpleShapeContainer bottom;

		JPanel mainPanel;
		SimpleShape titleIcon;
		GameEngine myGameEngine;
		JLabel labelNotifyUser;
		Timer userNotificationTimer;
		int theNumShips;

		
		//CONSTANT DEFINITIONS - side panel variables, etc.
		public static final int MAIN_WIDTH = 800;
		/**
		 * Game area works out to 800 − 10 − 100 = 690 wide and 600 − 50 − 10 = 540 high.
		 */
		public static final int MAIN_HEIGHT = 600;
		public static final int HEADER_WIDTH = 50;
		public static final int FOOTER_WIDTH = 10;
		public static final int LEFT_WIDTH = 10;
		public static final int RIGHT_WIDTH = 100;
		public static final String MENU = "Menu";
		String thisTitle;

		
		//game animations
		BufferedImage roidBigExplosionFrames[] = new BufferedImage [10];
		BufferedImage roidSmallExplosionFrames[] = new BufferedImage [10];
		BufferedImage shipExplosionFrames[] = new BufferedImage [10];
		
		//game graphics
		BufferedImage titleImg;
		BufferedImage shipImg;
		BufferedImage roidSmallImg;
		BufferedImage roidLargeImg;
		BufferedImage shipThrustImg;
		BufferedImage shipThrust2Img;
		BufferedImage bulletImg;
		BufferedImage shipInvuln;
		
		URL codebase;

	
		//constructor for the applet version
		AppletUI(URL thisCodeBase) {
			codebase = thisCodeBase;
		}
		
	
	  //Create the UI display for the app
	  @Override
	  public void createDisplay()
	  {
		mainPanel = new JPanel();
		mainPanel.setLayout(new BorderLayout());
		// Images load before the panels are built because the title icon below needs titleImg.
		this.loadGameAnimations();
		this.loadGameGraphic();
		// Now create the GUI graphics for the app
		mainPanel.setSize(MAIN_WIDTH,MAIN_HEIGHT);
		mainPanel.setBackground(Color.BLACK);
	
		// create the header panel
		top = new SimpleShapeContainer(MAIN_WIDTH,HEADER_WIDTH);
		top.setBackground(Color.BLACK);
		TitledBorder titleBorder = new TitledBorder(thisTitle);
		titleBorder.setTitlePosition(TitledBorder.TOP);
		titleBorder.setTitleColor(Color.WHITE);
		titleBorder.setTitleFont(new Font ("Arial", Font.BOLD, 14));
		titleBorder.setTitleJustification(TitledBorder.CENTER);
		top.setBorder(titleBorder);
		top.setPreferredSize(new Dimension(MAIN_WIDTH,HEADER_WIDTH));
		
		this.titleIcon = new SmartIcon(titleImg);
		titleIcon.setLocation(15,10);
		top.addShape(titleIcon);
		
		// Create the left hand panel. For now a single vertical spacer.
		left = new SimpleShapeContainer(LEFT_WIDTH,MAIN_HEIGHT-HEADER_WIDTH-FOOTER_WIDTH);
		left.setBackground(Color.BLACK);
		left.setPreferredSize(new Dimension(LEFT_WIDTH,MAIN_HEIGHT-HEADER_WIDTH-FOOTER_WIDTH));	
	
		
		// Create the right hand panel - fixed width with a title
		right = new SimpleShapeContainer(RIGHT_WIDTH,MAIN_HEIGHT-HEADER_WIDTH-FOOTER_WIDTH);
		right.setBackground(Color.BLACK);
		right.setPreferredSize(new Dimension(RIGHT_WIDTH,MAIN_HEIGHT-HEADER_WIDTH-FOOTER_WIDTH));
		TitledBorder rightBorder = new TitledBorder(MENU);
		rightBorder.setTitlePosition(TitledBorder.BELOW_TOP);
		rightBorder.setTitleColor(Color.WHITE);
		rightBorder.setTitleJustification(TitledBorder.CENTER);
		right.setBorder(rightBorder);
		
		//add the start/stop button for the game
		startButton= new JButton(STOPSTART.START.name());
		right.add(startButton);
		// Add the score label and score
		labelScore = new JLabel("SCORE");
		labelScore.setForeground(Color.white);
		labelTheScore = new JLabel("0");
		labelTheScore.setForeground(Color.blue);
		top.add(labelScore);
		top.add(labelTheScore);
		
		
		labelLevel = new JLabel("Level 1");
		labelLevel.setForeground(Color.WHITE);
		top.add(labelLevel);

		labelControls = new JLabel("Controls");
		labelControls.setForeground(Color.RED);
		labelUp = new JLabel("Up-thrust");
		labelUp.setForeground(Color.white);
		labelLeft = new JLabel("Left-left");
		labelLeft.setForeground(Color.white);
		labelRight = new JLabel("Right-right");
		labelRight.setForeground(Color.white);
		labelFire = new JLabel("Fire-space");
		labelFire.setForeground(Color.white);
		labelNumShips = new JLabel("Ships:");
		labelNumShips.setForeground(Color.white);
		numShips = new JLabel("3");
		numShips.setForeground(Color.white);
		right.add(labelNumShips);
		right.add(numShips);
		right.add(labelControls);
		right.add(labelUp);
		right.add(labelLeft);
		right.add(labelRight);
		right.add(labelFire);
		
		// Create the footer panel - a single large vertical spacer
		bottom = new SimpleShapeContainer(MAIN_WIDTH,FOOTER_WIDTH);
		bottom.setBackground(Color.BLACK);
		bottom.setPreferredSize(new Dimension(MAIN_WIDTH,FOOTER_WIDTH));
		
		// Create main "Graphics" area panel
		p = new SimpleShapeContainer (MAIN_WIDTH-LEFT_WIDTH-RIGHT_WIDTH,MAIN_HEIGHT-HEADER_WIDTH-FOOTER_WIDTH);
		p.setLayout(new GridBagLayout());
		p.setBackground(new Color(176,196,222));
		p.setFocusable(true);
		p.setSize(200, 200);
	
		//create the user notifier feature and the timer
		labelNotifyUser = new JLabel("");
		labelNotifyUser.setForeground(Color.white);
		labelNotifyUser.setFont(labelNotifyUser.getFont().deriveFont(24.0f));
		labelNotifyUser.setHorizontalAlignment(SwingConstants.CENTER);
		p.add(labelNotifyUser);
		
		
		//make sure any panel but the game area cannot have focus
		top.setFocusable(false);
		bottom.setFocusable(false);
		right.setFocusable(false);
		left.setFocusable(false);
		mainPanel.setFocusable(false);
		//finally make it so game board responds to key strokes
		p.requestFocus();
		mainPanel.add(BorderLayout.CENTER,p);
		
		//add all the headers and footers/margin to display
		mainPanel.add(BorderLayout.NORTH,top);
		mainPanel.add(BorderLayout.SOUTH,bottom);
		mainPanel.add(BorderLayout.WEST,left);
		mainPanel.add(BorderLayout.EAST,right);
		mainPanel.setVisible(true);
	    }
	    
	   //repaint the UI - Used to update game animation state
	  	 @Override
	  	 public void getRePaint() {
	  		mainPanel.repaint();
	  	}
		  
	  	//addSprite should always use a Simple Shape
		@Override
		public  void addSprite(SimpleShape theShape) {
			    //make sure to link graphics to ship, missiles, etc.
				if (theShape instanceof SimpleShip) {
					((SimpleShip)theShape).image = shipImg;
				}
				else if (theShape instanceof SimpleMissile) {
					((SimpleMissile)theShape).image = bulletImg;
				}
				else if (theShape instanceof AdvancedRoid) {
					// The image depends on roidSize, so the size must be set before the roid is
					// added.
					if (((AdvancedRoid)theShape).roidSize == ROIDSIZES.LARGE)
					          ((AdvancedRoid)theShape).image= roidLargeImg;
					else
					          ((AdvancedRoid)theShape).image= roidSmallImg;
				}
				else if (theShape instanceof SimpleExplosion) {
					// Explosions get the matching still image here, not the frame arrays.
					if (((SimpleExplosion)theShape).thisExplosionType == EXPLOSIONTYPES.SHIP) 
						((SimpleExplosion)theShape).image = shipImg;
					else if (((SimpleExplosion)theShape).thisExplosionType == EXPLOSIONTYPES.BIGROID)
						((SimpleExplosion)theShape).image= roidLargeImg;
					else 
						((SimpleExplosion)theShape).image= roidSmallImg;
				}
				// Sizes the shape to its image. The shape must be a SmartIcon, and a failed image
				// load leaves image null, which makes this throw.
				theShape.setSize(((SmartIcon)theShape).image.getWidth(),((SmartIcon)theShape).image.getHeight());
				p.addShape(theShape);
			}

		//remove a sprite from the game region
		@Override
		public void deleteSprite(SimpleShape theShape) {
			p.removeShape(theShape);
		}

		@Override
		public void linkKeyBoardControl(KeyBoardListener myKeyBoardListener) {
			p.addKeyListener(myKeyBoardListener);	
		}

		 @Override
		 public void linkMouseControl()
		 {
		    MouseListener myListener = new StartStopActionListener();
		    startButton.addMouseListener(myListener);
		 }
		  
		  //inner class for handling mouse clicks (start/stop of game at this time)
		  class StartStopActionListener extends MouseAdapter
		  {
			   //Just keep it simple
		      @Override
		      public void mouseClicked(MouseEvent e)
		      {
		    	  // Clicking the button takes focus, so it is handed back to the game area for key
		    	  // input.
		    	  p.requestFocus();
		    	  if (animated)
		          {
		             myGameEngine.stopGame();
		             startButton.setText("Start");	 
		             animated=false;
		          }
		          else
		          {
		             myGameEngine.startGame();
		             startButton.setText("Pause");			 
		             animated=true;
		             //user might not get the message here
		             cancelNotifyUser();
		          }   
		       } 
		  }
		  
		  @Override
		  public void linkGameEngine(GameEngine thisGameEngine) {
			  myGameEngine = thisGameEngine;
			  
		  }
		  
		  //load direct shape graphics here
		  @Override
		  public void loadGameGraphic() {
			  	//load still images for ships and sprites.
				System.out.println("Loading Still Images:");
				// One IOException skips every load after it, leaving those images null.
				try {
					// Names resolve against the code base, the folder that holds the images.
					URL shipurl = new URL(codebase, "ship.png");
					URL bulleturl = new URL(codebase, "bullet.png");
					URL roidsurl = new URL(codebase, "roidsmall.png");
					URL roidlurl = new URL(codebase, "roidlarge.png");
					URL shipturl = new URL(codebase, "shipthrust.png");
					URL shipt2url = new URL(codebase, "shipthrust2.png");
					URL shipiurl = new URL(codebase, "invulnship.png");
					URL titleurl = new URL(codebase, "Title.png");
					
						shipImg = ImageIO.read(shipurl);
						bulletImg = ImageIO.read(bulleturl);
						roidSmallImg = ImageIO.read(roidsurl);
						roidLargeImg = ImageIO.read(roidlurl);
						shipThrustImg = ImageIO.read(shipturl);
						shipThrust2Img = ImageIO.read(shipt2url);
						shipInvuln = ImageIO.read(shipiurl);
						titleImg = ImageIO.read(titleurl);
						System.out.println("Load still Images - success.");
					} catch (IOException e) {
						e.printStackTrace();
				}
		  }
		  
		 //returns BufferedImage for a game ship, and other single graphics images.
		  @Override
		  public BufferedImage getGameGraphic(GRAPHICTYPES thisGraphicType) {
			  switch (thisGraphicType) {
			  case SHIP:
				  return shipImg;
			  case SHIPINVULN:
				  return shipInvuln;
			  case SMALLROID:
				  return roidSmallImg;
			  case BIGROID:
				  return roidLargeImg;
			  case SHIPTHRUST1:
				  return shipThrustImg;
			  case SHIPTHRUST2:
				  return shipThrust2Img;
			  case MISSILE:
				  return bulletImg;
			  // Every current enum value is mapped; null is returned only for a value without a
			  // case.
			  default:
				  return null;
			  }
		  }
		 
		  @Override
		  public void loadGameAnimations() {
			  	//load images for explosion.
				System.out.println("Loading Animation Graphics - Roid, Explosions.");
				try {
					
					// Expects files numbered 0 to 9, e.g. roidboom0.png to roidboom9.png.
					for (int i=0;i < 10;i++) {
						System.out.println("Loading Graphic Frames:"+i);
						URL roidbigurl = new URL(codebase, "roidboom"+ i +".png");
						URL roidsmallurl = new URL(codebase, "roidsmallboom"+ i + ".png");
						URL shipurl = new URL(codebase, "shipboom"+ i +".png");
						roidBigExplosionFrames[i] = ImageIO.read(roidbigurl);
						roidSmallExplosionFrames[i] = ImageIO.read(roidsmallurl);
						shipExplosionFrames[i] = ImageIO.read(shipurl);
					}
						
						System.out.println("Loaded Animation Graphics - Success.");
					} catch (IOException e) {
						e.printStackTrace();
				}
		  }
		  @Override
		  public BufferedImage[] getGameAnimation(EXPLOSIONTYPES thisAnimationType) {
			  switch (thisAnimationType) {
			  case SHIP:
				  return shipExplosionFrames;
			  case SMALLROID:
				  return roidSmallExplosionFrames;
			  case BIGROID:
				  return roidBigExplosionFrames;
			  default:
				  return null;
			  }
		  }
		  @Override
		  public int getGameAreaMaxX() {
			  // Derived from the panel's current size; at 800 px wide this gives 690. Before
			  // layout the width is 0 and the result is negative.
			  return mainPanel.getWidth()-RIGHT_WIDTH-LEFT_WIDTH;
		  }
		  @Override
		  public int getGameAreaMaxY() {
			  // At 600 px high this gives 540.
			  return mainPanel.getHeight()-FOOTER_WIDTH-HEADER_WIDTH;
		  }

		  //shows a message and optional timer for hiding
		  @Override
		  public void notifyUser(String message, int theTime) {
			// A new message ends the pending timer of the one before.
			cancelNotifyUser();
			labelNotifyUser.setText(message);
			labelNotifyUser.show();
			// A time of 0 leaves the message up until cancelNotifyUser is called.
			if (theTime != 0) {
			       //set a timer if there is one
			    System.out.println("The timer is set");
			    // The time is in seconds, so 3 becomes a 3000 ms delay.
			    userNotificationTimer = new Timer(1000*theTime, new NotifyUserActionListener(this));
				userNotificationTimer.start();
			   }

		}
		  
		  //update the score
		@Override
		public void updateScore(int theScore) {
			labelTheScore.setText(Integer.toString(theScore));	
		}
		//cancel notification
		@Override
		public void cancelNotifyUser() {

			labelNotifyUser.hide();
			// Stays null until the first timed notice.
			if (userNotificationTimer!= null)
				 userNotificationTimer.stop();
		}
		//update lives
		@Override
		public void updateShips(int numberShips)  {
			
			int tempShips = theNumShips;
			theNumShips = numberShips;
			// The label is rewritten only when the count differs from the last value passed in,
			// which starts at 0.
			if (theNumShips != tempShips)
				numShips.setText(Integer.toString(numberShips));
							
		}

		@Override
		public void updateLevel(int level) {
			labelLevel.setText("Level "+Integer.toString(level));
		}
		
		@Override
		public JPanel getMainPanel() {
			return mainPanel;
		}
		
}
