package caldeRel;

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
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;

/**
 * Main game window. Black header, footer and side panels surround the play panel p, where every
 * sprite is painted. It also owns the still images and explosion frames that sprites share.
 */
public class JFrameUI extends JFrame implements IUserInterface {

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
  boolean animated = false;
  SimpleShapeContainer right, left, p, top, bottom;
  SimpleShape titleIcon;
  GameEngine myGameEngine;
  JLabel labelNotifyUser;
  Timer userNotificationTimer;
  int theNumShips;
  
  
  public static final int MAIN_WIDTH = 800;
  public static final int MAIN_HEIGHT = 600;
  public static final int HEADER_WIDTH = 50;
  public static final int FOOTER_WIDTH = 10;
  public static final int LEFT_WIDTH = 10;
  public static final int RIGHT_WIDTH = 100;
  public final static String MENU = "Menu";
  
  String thisTitle;

  // Imagery
  BufferedImage[] roidBigExplosionFrames = new BufferedImage[10];
  BufferedImage[] roidSmallExplosionFrames = new BufferedImage[10];
  BufferedImage[] shipExplosionFrames = new BufferedImage[10];
  BufferedImage titleImg; 
  BufferedImage shipImg;
  BufferedImage roidSmallImg;
  BufferedImage roidLargeImg;
  BufferedImage shipThrustImg;
  BufferedImage shipThrust2Img;
  BufferedImage bulletImg;
  BufferedImage shipInvuln; 

  // thisTitle stores the main window title String
  public JFrameUI(String title) {
    super(title);
    thisTitle = title;
  }

  public void createDisplay() {

    // Images load before any panel is built because the title icon below is made from titleImg. If
    // loading fails, these fields stay null.
    loadGameAnimations();

    loadGameGraphic();

    setSize(JFrameUI.MAIN_WIDTH, JFrameUI.MAIN_HEIGHT);
    setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    
    // JFrameUI background is set to black providing in game graphical backdrop effect
    setBackground(Color.BLACK);
    
    // The top area of the main window displays a title.
    top = new SimpleShapeContainer(MAIN_WIDTH, HEADER_WIDTH);
    // Set title background color to black
    top.setBackground(Color.BLACK);
    
    // Set the title location and color
    TitledBorder titleBorder = new TitledBorder(thisTitle);
    titleBorder.setTitlePosition(TitledBorder.TOP);
    titleBorder.setTitleColor(Color.WHITE);
    titleBorder.setTitleFont(new Font("Arial", Font.BOLD, 14));
    titleBorder.setTitleJustification(TitledBorder.CENTER);
    top.setBorder(titleBorder);
    top.setPreferredSize(new Dimension(MAIN_WIDTH, HEADER_WIDTH));

    // Set the title image
    titleIcon = new SmartIcon(titleImg);
    // Set title image location within display
    titleIcon.setLocation(15, 10);
    // Add the title image to the top container panel
    top.addShape(titleIcon);

    // Set the left sidebar output
    left = new SimpleShapeContainer(LEFT_WIDTH, MAIN_HEIGHT - (HEADER_WIDTH + FOOTER_WIDTH));
    // Set container background color
    left.setBackground(Color.BLACK);
    // Size the left side container panel
    left.setPreferredSize(new Dimension(LEFT_WIDTH, MAIN_HEIGHT - (HEADER_WIDTH + FOOTER_WIDTH)));
    // Set the right sidebar output
    right = new SimpleShapeContainer(RIGHT_WIDTH, MAIN_HEIGHT - (HEADER_WIDTH + FOOTER_WIDTH));
    // Set container background color
    right.setBackground(Color.BLACK);
    // Size the right side container panel
    right.setPreferredSize(new Dimension(RIGHT_WIDTH, MAIN_HEIGHT - (HEADER_WIDTH + FOOTER_WIDTH)));
    
    // Set title color for container area
    TitledBorder rightBorder = new TitledBorder(MENU);
    rightBorder.setTitlePosition(TitledBorder.BELOW_TOP);
    rightBorder.setTitleColor(Color.WHITE);
    rightBorder.setTitleJustification(TitledBorder.CENTER);
    right.setBorder(rightBorder);
    
    // Create stop/start button
    startButton = new JButton(STOPSTART.START.name());
    right.add(startButton);

    // Create user score label and viewable score number
    labelScore = new JLabel("SCORE");
    labelScore.setForeground(Color.white);

    labelTheScore = new JLabel("0");
    labelTheScore.setForeground(Color.blue);

    // Add user score to display
    top.add(labelScore);
    top.add(labelTheScore);

    // Set game level label
    labelLevel = new JLabel("Level 1");
    labelLevel.setForeground(Color.WHITE);

    // Create player help info
    labelControls = new JLabel("Controls");
    labelControls.setForeground(Color.RED);

    labelUp = new JLabel("Up-thrust");
    labelUp.setForeground(Color.WHITE);

    labelLeft = new JLabel("Left-left");
    labelLeft.setForeground(Color.WHITE);

    labelRight = new JLabel("Right-right");
    labelRight.setForeground(Color.WHITE);

    labelFire = new JLabel("Fire-space");
    labelFire.setForeground(Color.WHITE);

    // Add current number of ships info
    labelNumShips = new JLabel("Ships:");
    labelNumShips.setForeground(Color.white);
    numShips = new JLabel("3");
    numShips.setForeground(Color.white);

    // Add current number of ships info to main display
    right.add(labelNumShips);
    right.add(numShips);
    top.add(labelLevel);

    // Add user controls info to main display
    right.add(labelControls);
    right.add(labelUp);
    right.add(labelLeft);
    right.add(labelRight);
    right.add(labelFire);

    // Add footer of JFrameUI and customize its layout
    bottom = new SimpleShapeContainer(MAIN_WIDTH, FOOTER_WIDTH);
    bottom.setBackground(Color.BLACK);
    bottom.setPreferredSize(new Dimension(MAIN_WIDTH, FOOTER_WIDTH));

    // Insert main JFrameUI container area for best game play.
    p = new SimpleShapeContainer(MAIN_WIDTH - LEFT_WIDTH - RIGHT_WIDTH, MAIN_HEIGHT - FOOTER_WIDTH - HEADER_WIDTH);
    // Layout using GridBag layout and set background color
    p.setLayout(new GridBagLayout());
    // At the nominal frame size the play area is 690 x 540: 800 - 10 - 100 wide and 600 - 10 - 50
    // high.
    p.setBackground(new Color(176, 196, 222));
    // The key listener is attached to p, so p must be focusable to receive arrow and space keys.
    p.setFocusable(true);

    // Set parameters for user notification and insert notification into main JFrameUI display
    labelNotifyUser = new JLabel("");
    labelNotifyUser.setForeground(Color.white);
    // Derives a 24 point font from the label's current font, so the family and style are kept.
    labelNotifyUser.setFont(labelNotifyUser.getFont().deriveFont(24.0f));
    labelNotifyUser.setHorizontalAlignment(SwingConstants.CENTER);
    // With GridBagLayout and a single child, the notification label sits centered in the play
    // area. It starts with empty text.
    p.add(labelNotifyUser);

    // Set Panels not on focus
    top.setFocusable(false);
    bottom.setFocusable(false);
    right.setFocusable(false);
    left.setFocusable(false);
    // Focus is only requested here. The start/stop click handler requests it again, so keys keep
    // reaching p.
    p.requestFocus();

    // Under the content pane's BorderLayout, p takes the center and whatever space the four edge
    // panels leave.
    getContentPane().add("Center", p);
    getContentPane().add("North", top);
    getContentPane().add("South", bottom);
    getContentPane().add("East", right);
    getContentPane().add("West", left);
    setVisible(true);
  }

  /**
   * Toggles the game between running and paused. The animated flag holds the current state.
   */
  class StartStopActionListener extends MouseAdapter {

    @Override
    public void mouseClicked(MouseEvent e) {
      // Clicking the button moves focus onto it, so focus is handed back to p or the ship would
      // stop getting key events.
      JFrameUI.this.p.requestFocus();
      if (animated) {
        myGameEngine.stopGame();
        startButton.setText("Start");
        animated = false;
      } else {
        myGameEngine.startGame();
        startButton.setText("Pause");
        animated = true;
        // Starting or resuming hides any message still on screen.
        cancelNotifyUser();
      }
    }
  }

  public void getRePaint() {
    repaint();
  }

  // Assign global GFX to sprite upon creation
  public void addSprite(SimpleShape theShape) {
    
    // Sprites of the same kind share one image. Explosions get a still image here, and their paint
    // method then replaces it with the current animation frame.
    if (theShape instanceof SimpleShip) {
      ((SimpleShip) theShape).image = shipImg;
    } else if (theShape instanceof SimpleMissile) {
      ((SimpleMissile) theShape).image = bulletImg;
    } else if (theShape instanceof AdvancedRoid) {
      if (((AdvancedRoid) theShape).roidSize == ROIDSIZES.LARGE) {
        ((AdvancedRoid) theShape).image = roidLargeImg;
      } else {
        ((AdvancedRoid) theShape).image = roidSmallImg;
      }

    } else if (theShape instanceof SimpleExplosion) {
      
      if (((SimpleExplosion) theShape).thisExplosionType == EXPLOSIONTYPES.SHIP) {
        ((SimpleExplosion) theShape).image = shipImg;
      } else if (((SimpleExplosion) theShape).thisExplosionType == EXPLOSIONTYPES.BIGROID) {
        ((SimpleExplosion) theShape).image = roidLargeImg;
      } else {
        ((SimpleExplosion) theShape).image = roidSmallImg;
      }
    }

    // Every shape passed in must be a SmartIcon with a loaded image. Its size is taken from that
    // image.
    theShape.setSize(((SmartIcon) theShape).image.getWidth(), ((SmartIcon) theShape).image.getHeight());
    p.addShape(theShape);
  }

  public void deleteSprite(SimpleShape theShape) {
    p.removeShape(theShape);
  }

  public JPanel getMainPanel() {
    return null;
  }

  // Receive user key presses
  public void linkKeyBoardControl(KeyBoardListener myKeyBoardListener) {
    // Key events only arrive while p holds focus.
    p.addKeyListener(myKeyBoardListener);
  }

  public void linkMouseControl() {
    MouseListener myListener = new StartStopActionListener();
    // Only mouse clicks on the button toggle the game, because this is a MouseListener rather than
    // an ActionListener.
    startButton.addMouseListener(myListener);
  }

  // Link the game engine driven by user actions
  public void linkGameEngine(GameEngine thisGameEngine) {
    myGameEngine = thisGameEngine;
  }

  public void loadGameGraphic() {
    
    // Load the images into BufferedImage
    System.out.println("Loading Still Images:");
    // Resources are looked up relative to this class's package. The first IOException stops the
    // remaining reads, leaving those images null.
    try {
      // Still image resources
      URL shipurl = this.getClass().getResource("ship.png");
      URL bulleturl = this.getClass().getResource("bullet.png");
      URL roidsurl = this.getClass().getResource("roidsmall.png");
      URL roidlurl = this.getClass().getResource("roidlarge.png");
      URL shipturl = this.getClass().getResource("shipthrust.png");
      URL shipt2url = this.getClass().getResource("shipthrust2.png");
      URL shipiurl = this.getClass().getResource("invulnship.png");
      URL titleurl = this.getClass().getResource("Title.png");
      
      // Fetch the still images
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

  // Fetch the still image for a graphic type
  public BufferedImage getGameGraphic(GRAPHICTYPES thisGraphicType) {

    // Returns null for any graphic type not listed below.
    BufferedImage imageToUse = null;
    switch (thisGraphicType) {
    case SHIP:
      imageToUse = shipImg;
      break;
    case SHIPINVULN:
      imageToUse = shipInvuln;
      break;
    case SMALLROID:
      imageToUse = roidSmallImg;
      break;
    case BIGROID:
      imageToUse = roidLargeImg;
      break;
    case SHIPTHRUST1:
      imageToUse = shipThrustImg;
      break;
    case SHIPTHRUST2:
      imageToUse = shipThrust2Img;
      break;
    case MISSILE:
      imageToUse = bulletImg;
      break;
    }
    return imageToUse;
  }

  // Load Animation frames for explosions
  public void loadGameAnimations() {
    System.out.println("Loading Animation Graphics - Roid, Explosions.");
    try {
      // Ten frames per explosion type, numbered 0 to 9, for example roidboom0.png to
      // roidboom9.png. The count must match the arrays and the last frame index that
      // SimpleExplosion uses.
      for (int y = 0; y < 10; y++) {
        System.out.println("Loading Graphic Frames:" + y);
        URL roidbigurl = this.getClass().getResource("roidboom" + y + ".png");
        URL roidsmallurl = this.getClass().getResource("roidsmallboom" + y + ".png");
        URL shipurl = this.getClass().getResource("shipboom" + y + ".png");
        roidBigExplosionFrames[y] = ImageIO.read(roidbigurl);
        roidSmallExplosionFrames[y] = ImageIO.read(roidsmallurl);
        shipExplosionFrames[y] = ImageIO.read(shipurl);
      }
      System.out.println("Loaded Animation Graphics - Success.");
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  // Fetch explosion frames for the given explosion type
  public BufferedImage[] getGameAnimation(EXPLOSIONTYPES thisAnimationType) {

    // Returns null for any explosion type not listed below.
    BufferedImage[] animationFrames = null;

    switch (thisAnimationType) {
    case SHIP:
      animationFrames = shipExplosionFrames;
      break;
    case SMALLROID:
      animationFrames = roidSmallExplosionFrames;
      break;
    case BIGROID:
      animationFrames = roidBigExplosionFrames;
      break;
    }
    return animationFrames;
  }

  public int getGameAreaMaxX() {
    // Uses the current content pane size, so the limit follows window resizing. For example, a 784
    // pixel wide pane gives 784 - 100 - 10 = 674.
    return getContentPane().getWidth() - RIGHT_WIDTH - LEFT_WIDTH;
  }

  public int getGameAreaMaxY() {
    return getContentPane().getHeight() - FOOTER_WIDTH - HEADER_WIDTH;
  }

  /**
   * theTime is in seconds, so 3 gives a 3000 ms timer. 0 leaves the message up until
   * cancelNotifyUser is called.
   */
  public void notifyUser(String message, int theTime) {
    // A new message ends the pending timer of the one before.
    cancelNotifyUser();
    labelNotifyUser.setText(message);
    labelNotifyUser.show();
    if (theTime != 0) {
      System.out.println("The timer is set");
      userNotificationTimer = new Timer((theTime * 1000), new NotifyUserActionListener(this));
      userNotificationTimer.start();
    }
  }

  public void updateScore(int theScore) {
    labelTheScore.setText(Integer.toString(theScore));
  }

  public void cancelNotifyUser() {
    // notifyUser ends each earlier timer, so the most recent one is the only one pending.
    labelNotifyUser.hide();
    if (userNotificationTimer != null) {
      userNotificationTimer.stop();
    }
  }

  public void updateShips(int numberShips) {
    // The label is rewritten only when the count changes. theNumShips starts at 0 while the label
    // already shows 3, so a first call with 3 still updates it.
    int tempShips = theNumShips;
    theNumShips = numberShips;
    if (theNumShips != tempShips) {
      numShips.setText(Integer.toString(numberShips));
    }
  }

  public void updateLevel(int level) {
    labelLevel.setText("Level " + Integer.toString(level));
  }
}
