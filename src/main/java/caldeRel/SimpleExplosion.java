/*
 * A sprite that plays a ten-frame explosion and then marks itself destroyed. The frames come from
 * the game engine by type. doTickLogic advances the frame, and paint draws whichever frame is
 * current. It does not move, so the direction and movement methods do nothing.
 */
package caldeRel;

import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.image.BufferedImage;

public class SimpleExplosion extends SmartIcon implements ISprites {

  GameEngine myGameEngine;
  private boolean destroyed = false;
  BufferedImage[] thisExplosionFrames;
  int frameCount = 0;
  int tickCount = 0;

  public static final int MAXFRAMES = 60;
  EXPLOSIONTYPES thisExplosionType;

  // Attach GFX to explosion sprite
  public SimpleExplosion(BufferedImage img, EXPLOSIONTYPES thisExplosion, GameEngine thisGameEngine) {
    super(img);

    myGameEngine = thisGameEngine;
    frameCount = 0;
    thisExplosionType = thisExplosion;
    // The image passed to the constructor is only a placeholder, because paint replaces it with
    // one of these frames on every draw.
    thisExplosionFrames = myGameEngine.fetchAnimationFrames(thisExplosion);
  }

  // Control Explosion Sprites
  public void setBlowUp(boolean status) {
    this.destroyed = status;
  }

  public boolean getBlowUp() {
    return this.destroyed;
  }

  public double getDirection() {
    return 0;
  }

  public void setDirection(double direction) {

  }

  public void moveForward() {

  }

  // Tick through each frame of the explosion animation
  public void doTickLogic() {

    tickCount++;
    // Moves to the next frame every 6 ticks. Tick 54 reaches frame 9, and at tick 60 the count
    // becomes 10, which sets destroyed and clamps back to 9. That keeps paint's index inside the
    // array of 10 frames.
    if (tickCount % 6 == 0) {

      frameCount++;

      // Trigger cleanup
      if (frameCount > 9) {
        this.setBlowUp(true);
        frameCount = 9;
      }
    }

  }

  // Assign explosion graphic frames to sprite
  public void paint(Graphics2D brush) {

    // Assigning to image also keeps the sprite's image in step with the frame on screen.
    image = thisExplosionFrames[frameCount];
    brush.drawImage(image, null, getX(), getY());
    Toolkit.getDefaultToolkit().sync();

    // Rotate the brush back by the sprite's rotation
    if (this.getRotation() != 0) {
      brush.rotate(-this.getRotation(), getCenterX(), getCenterY());
    }
  }

  public void doPoofEvent() {
  }

  public String toString() {

    return "E";
  }
}
