package caldeRel;

import java.awt.Graphics2D;

/**
 * Base of every sprite: an integer location and size, and a rotation in radians. Each shape
 * paints itself.
 */
public abstract class SimpleShape {

	private int x;
	private int y;
	private int width;
	private int height;
	private double rotation;

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	// The centre of the shape's box
	public int getCenterX() {
		return x + width / 2;
	}

	public int getCenterY() {
		return y + height / 2;
	}

	public void setLocation(int newX, int newY) {
		x = newX;
		y = newY;
	}

	// Moves the shape by the given amounts
	public void changeLocation(int xChange, int yChange) {
		x += xChange;
		y += yChange;
	}

	public void setSize(int newWidth, int newHeight) {
		width = newWidth;
		height = newHeight;
	}

	public double getRotation() {
		return rotation;
	}

	public void setRotation(double newRotation) {
		rotation = newRotation;
	}

	public abstract void paint(Graphics2D brush);
}
