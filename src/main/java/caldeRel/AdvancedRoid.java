/*
 * Asteroid sprite driven one tick at a time. Each tick spins its image a little and moves it step
 * pixels along direction, turning the heading back off the edges of the area the GameEngine
 * reports. doPoofEvent asks the same engine to add smaller roids and an explosion at its position.
 */
package caldeRel;

import java.awt.Point;
import java.awt.image.BufferedImage;

public class AdvancedRoid extends SmartIcon implements ISprites {
	
	ROIDSIZES roidSize;
	GameEngine myGameEngine;
	boolean destroyed = false;
	/**
	 * Pixels per move, which VectorMethods.getXYChange combines with direction to give an x and y
	 * change.
	 */
	public int step = 3;
	int signX = 1; //1 or -1
	int signY = 1; //1 or -1
	double direction;//in radians
	
	
	public AdvancedRoid(BufferedImage img,ROIDSIZES thisRoidSize ,GameEngine thisGameEngine) {
		super(img);
		myGameEngine = thisGameEngine;
		roidSize = thisRoidSize;
	}

	@Override
	public void setBlowUp(boolean status) {
		destroyed = status;
		
	}

	@Override
	public boolean getBlowUp() {
		return destroyed;
	}

	@Override
	public void setDirection(double theDirection) {
		direction = theDirection;
		
	}

	@Override
	public double getDirection() {
		return direction;
	}

	//moves the roid one step, bouncing off the edges of the game area
	@Override
	public void moveForward() {
		
		Point thisVector = VectorMethods.getXYChange(direction, step);
		int xChange = thisVector.x;
		int yChange = thisVector.y;
		
		// Only the first edge hit is handled, in the order left, right, top, bottom. After a
		// bounce the roid stays put this call and moves on its new heading next time.
		if (this.getX() + xChange < 0) { //then need to move to the right!
			// Here and at the right edge, both branches give 2π − direction; for example, 5π/4
			// becomes 3π/4.
			if (direction <= (3*Math.PI)/2)
				this.direction = Math.PI - (direction - Math.PI);
			else if (direction > (3*Math.PI)/2)
				this.direction = 2*Math.PI - direction;
			
			thisVector = VectorMethods.getXYChange(this.direction,step);
		}
		else if ((this.getX() +this.getWidth()+ xChange) > (myGameEngine.getMaxX())) {
		 if (direction >= Math.PI/2) 
		    	this.direction = Math.PI + (Math.PI - direction);
		    else if (direction < Math.PI/2)
			 	this.direction = 2*Math.PI - direction;
		    
		    thisVector = VectorMethods.getXYChange(this.direction,step);
		}
		else if (getY() + yChange < 0) {
	        // π/4 becomes 3π/4 and 7π/4 becomes 5π/4, while headings between π/2 and 3π/2 stay as
	        // they are.
	        if (direction <= Math.PI/2) 
	    	    this.direction = Math.PI - direction;
	        else if (direction > (3* Math.PI/2))
		 	    this.direction = Math.PI + (2*Math.PI - direction);

	    thisVector = VectorMethods.getXYChange(this.direction,step);
		}
		else if (getY() + yChange + getHeight() > myGameEngine.getMaxY()) {
	        // 3π/4 becomes π/4 and 5π/4 becomes 7π/4.
	        if (direction >= Math.PI) 
	    	    this.direction = (2* Math.PI) - (direction - Math.PI);
	        else if (direction < Math.PI)
		 	    this.direction = Math.PI - direction;

	    thisVector = VectorMethods.getXYChange(this.direction,step);
		}
		else
			this.changeLocation(xChange, yChange);
    }

	@Override
	public void doTickLogic() {
		// Spins 0.01 radians per tick, and the modulo keeps rotation below 2π.
		this.setRotation((this.getRotation() + .01) % (2*Math.PI));
	    moveForward();
	}

	//a large roid splits into three small ones; every roid leaves an explosion
	@Override
	public void doPoofEvent() {
		if (roidSize ==	ROIDSIZES.LARGE) {
			// The three small roids take random headings and start within 4 pixels of this roid's
			// position.
			myGameEngine.addAdvancedRoid(ROIDSIZES.SMALL, new Point (this.getX(), this.getY() + 4), myGameEngine.getRandomDirection());
			myGameEngine.addAdvancedRoid(ROIDSIZES.SMALL, new Point (this.getX() + 4, this.getY() + 4), myGameEngine.getRandomDirection());
			myGameEngine.addAdvancedRoid(ROIDSIZES.SMALL, new Point (this.getX(), this.getY()), myGameEngine.getRandomDirection());
			myGameEngine.addExplosion(EXPLOSIONTYPES.BIGROID,new Point(this.getX(), this.getY()));
		}
		else if (roidSize == ROIDSIZES.SMALL) {
			myGameEngine.addExplosion(EXPLOSIONTYPES.SMALLROID,new Point(this.getX(), this.getY()));
		}
		
		
	
	}

	@Override
	public String toString() {
		// ConsoleUI prints the first character of this string for each roid.
		return "A";
	}
	
}
