package caldeRel;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * A sprite drawn from an image, rotated about its centre by its rotation.
 */
public class SmartIcon extends SimpleShape {

	BufferedImage image;

	public SmartIcon(BufferedImage img) {
		image = img;
	}

	@Override
	public void paint(Graphics2D brush) {
		brush.rotate(getRotation(), getCenterX(), getCenterY());
		brush.drawImage(image, null, getX(), getY());
		// Rotating back leaves the brush unrotated for the next shape.
		brush.rotate(-getRotation(), getCenterX(), getCenterY());
	}
}
