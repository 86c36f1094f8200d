/*
 * A missile sprite that travels in a straight line along the heading it was given. On each tick it
 * moves theStep pixels, and it is flagged to blow up once a step would take it outside the
 * engine's game area.
 */
package caldeRel;

import java.awt.Point;
import java.awt.image.BufferedImage;

public class SimpleMissile extends SmartIcon implements ISprites {

  Point theOrigin;
  double theDirection;
  /**
   * The distance in pixels covered on each tick, converted into x and y offsets by moveForward.
   */
  int theStep = 9;
  GameEngine myGameEngine;
  boolean blowUp = false;

  public SimpleMissile(BufferedImage img, Point theStart, double theDirection, GameEngine thisEngine) {
    super(img);

    setLocation(theStart.x, theStart.y);
    // The heading is stored as the sprite's rotation, which is what moveForward reads.
    setRotation(theDirection);
    this.myGameEngine = thisEngine;
  }

  public void setBlowUp(boolean status) {
    this.blowUp = status;
  }

  public boolean getBlowUp() {
    return this.blowUp;
  }

  public void doPoofEvent() {
  }

  // Missile event handling 
  public void doTickLogic() {
    // Once flagged, the missile stays where it is.
    if (getBlowUp() == false) {
      moveForward();
    }
  }

  public double getDirection() {
    return 0;
  }

  public void setDirection(double direction) {

  }

  // Move along the current heading; blow up when leaving the game area
  public void moveForward() {
    Point thisVector = VectorMethods.getXYChange(this.getRotation(), theStep);

    int xChange = thisVector.x;
    int yChange = thisVector.y;

    // The check uses the missile's whole box. For example, x=5 with xChange=-9 gives -4, so the
    // missile blows up rather than crossing the edge.
    if (this.getX() + xChange < 0
        || (this.getX() + this.getWidth() + xChange) > (myGameEngine.getMaxX()))
    {
      setBlowUp(true);

    } else if (this.getY() + yChange < 0 || this.getY() + yChange + this.getHeight() > myGameEngine.getMaxY()) {
      setBlowUp(true);

    } else {
      changeLocation(xChange, yChange);
    }
  }

  public String toString() {
    return "M";
  }
}
