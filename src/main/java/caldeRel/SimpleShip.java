package caldeRel;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

//***************************************************************************************
//                                    CLASS DESCRIPTION                                 *
//***************************************************************************************
//This extends the generic sprite class and makes it specific to the ship of my game.
//It contains the ability to change the ship rotation, and use a small finite state
//machine to flicker the thrust effect

public class SimpleShip extends SmartIcon implements ISprites {
	/**
	 * These key flags are static, so every ship shares them; the panel sets them directly.
	 */
	public static boolean upArrow = false;
	public static boolean rightArrow = false;
	public static boolean leftArrow = false;
	public static boolean space = false;
	private boolean thrust = false;
	private boolean destroyed = false;
	private GameEngine myGameEngine; //Reference to the game engine
	private boolean inVuln = false;
	private BufferedImage shipThrust1;
	private BufferedImage shipThrust2;
	private BufferedImage temp;
	private BufferedImage shipInvuln;
	private BufferedImage shipImg;
	private int shipStep;
	public static int thrustCount; // Counts the time the thrust is used in order
									// to flicker the thrust effect

	public SimpleShip(BufferedImage img, int thisStep, GameEngine thisGameEngine) {
		super(img);
		myGameEngine = thisGameEngine;
		shipImg = myGameEngine.fetchGameGraphic(GRAPHICTYPES.SHIP);
		thrustCount = 0;
		shipStep = thisStep;
		shipThrust1 = myGameEngine.fetchGameGraphic(GRAPHICTYPES.SHIPTHRUST1);
		shipThrust2 = myGameEngine.fetchGameGraphic(GRAPHICTYPES.SHIPTHRUST2);
		shipInvuln = myGameEngine.fetchGameGraphic(GRAPHICTYPES.SHIPINVULN);
	}

	public void setInvuln(boolean isInvuln) {
		inVuln = isInvuln;
	}
	
	public boolean checkInvuln() {
		return inVuln;
	}

	public void setThrust(boolean thrusting) {
		thrust = thrusting;
		if (thrusting) {
			thrustCount++;
			moveForward();
		}
		// Keeps thrustCount cycling through 0..19. Paint shows the first thrust image for 0..10
		// and the second for 11..19, which makes the flame flicker.
		thrustCount %= 20;
	}

	public boolean getThrust() {
		return thrust;
	}

	@Override
	public void setBlowUp(boolean blowUp) {
		destroyed = blowUp;
	}

	@Override
	public boolean getBlowUp() {
		return destroyed;
	}

	@Override
	public void moveForward() {
		Point thisVector = VectorMethods.getXYChange(this.getRotation(), shipStep);
		int xChange = thisVector.x;
		int yChange = thisVector.y;
		// If any edge would leave 0..max, the whole step is dropped, not clamped, so the ship
		// halts at the border.
		if (this.getX() + xChange >= 0 && this.getX() + getWidth() + xChange <= myGameEngine.getMaxX()) {
			if (this.getY() + yChange >= 0 && this.getY() + yChange + getHeight() <= myGameEngine.getMaxY()) {
				changeLocation(xChange, yChange);
			}
		}
	}

	@Override
	public double getDirection() {
		return getRotation();
	}

	@Override
	public void setDirection(double direction) {
	}

	@Override
	public void doTickLogic() { // OverRides super
		if (!destroyed) { // I use this set of booleans to move the ship around
							// the panel, it is set in the game panel directly
			if (upArrow) {
				this.setThrust(true);
			}
			if (rightArrow) {
				// Java's % keeps the sign of the dividend, so turning left past 0 gives a negative
				// angle; setRotation folds it back.
				this.setRotation((getRotation() + 0.1) % (Math.PI * 2));
			}
			if (leftArrow) {
				this.setRotation((getRotation() - 0.1) % (Math.PI * 2));
			}
		}
	}

	@Override
	public void doPoofEvent() {
		myGameEngine.addExplosion(EXPLOSIONTYPES.SHIP, new Point(getX() - 21, getY() - 19));
		setBlowUp(true);
	}

	@Override
	public void setRotation(double rotation) {
		// Wraps into (0, 2π]: -0.1 becomes about 6.18, and exactly 0 becomes 2π.
		if (rotation <= 0) {
			rotation = (Math.PI * 2) + rotation;
		}
		super.setRotation(rotation);
	}

	@Override
	public void paint(Graphics2D brush) {
		image = shipImg;
		// Rotates the brush about the ship's centre; the reverse rotate after drawing keeps later
		// sprites on the same brush unrotated.
		if (this.getRotation() != 0) {
			brush.rotate(this.getRotation(), getCenterX(), getCenterY());
		}
		if (SimpleShip.thrustCount <= 10 && thrust == true) {
			image = this.shipThrust1;
			// Clearing thrust on every paint means the flame shows only on frames where a tick set
			// it again.
			setThrust(false);
		} 
		else if (SimpleShip.thrustCount > 10 && thrust == true) {
			image = this.shipThrust2;
			setThrust(false);
		} 
		else {
			image = this.shipImg;
			setThrust(false);
		}
		// The invulnerable image overrides any thrust image.
		if (this.checkInvuln()){
			image = this.shipInvuln;
		}
		if (!destroyed) {
			brush.drawImage(image, null, getX(), getY());
		}
		Toolkit.getDefaultToolkit().sync();
		if (this.getRotation() != 0) {
			brush.rotate(-this.getRotation(), getCenterX(), getCenterY());
		}
	}

	@Override
	public String toString() {
		return "S";
	}
}
