package caldeRel;

public interface ISprites {
	// WHAT methods does an Enemy need

	void setBlowUp(boolean blowUp);
	
	/**
	 * The engine removes sprites with this flag set at the next cleanup.
	 */
	boolean getBlowUp();

	double getDirection(); // a radian from 0< 2PI

	void setDirection(double direction);

	// Running this will move the sprite a little further along its direction
	void moveForward();

	// All sprites (and/or CompoundShapes) should update their shape LOCATION in the
	// screen using this method or equivalent

	void doTickLogic();

	/**
	 * The engine calls this on the ship and on roids when they are hit.
	 */
	void doPoofEvent();

}
