/*
 * Turns a heading and speed into whole-pixel x/y steps used to move the ship, and tests whether
 * two shapes' bounding boxes overlap.
 */
package caldeRel;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

public class VectorMethods {
	public static Point getXYChange(double theRadians, int speed){
		//Called on get changes to Location for movement of the ship
		theRadians = (theRadians - 4.71238898038469 + Math.PI) % (Math.PI*2);
		float xChange = (float) Math.cos(theRadians);
		float yChange = (float) Math.sin(theRadians);
		// Casting truncates toward zero, so a small component is lost: speed 5 times 0.19 gives
		// 0.95, which becomes 0.
		return new Point((int)(xChange * speed),(int)(yChange * speed));
	}
	
	public static boolean collision(SimpleShape object1, SimpleShape object2){
		Point pointRect1 = new Point(object1.getX(),object1.getY());
		Point pointRect2 = new Point(object2.getX(),object2.getY());
		Dimension dimenRect1 = new Dimension(object1.getWidth(),object1.getHeight());
		Dimension dimenRect2 =new Dimension(object2.getWidth(),object2.getHeight());
		Rectangle rect1 = new Rectangle(pointRect1,dimenRect1);
		Rectangle rect2 = new Rectangle(pointRect2,dimenRect2);
		// Boxes that only share an edge, or have zero width or height, do not count as
		// intersecting.
		return rect2.intersects(rect1);
	}
	
	
}
