/*
 * Turns arrow, space and G key events into changes on one ship and calls on the game engine.
 * Presses set the ship's arrow flags, fire a missile or call godMode, and releases clear the
 * flags. Left rotation is applied here on every press or auto-repeat, while right and up only set
 * flags.
 */
package caldeRel;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public class KeyBoardListener extends KeyAdapter {

  SimpleShip thisShape;
  GameEngine myEngine;

  KeyBoardListener(SimpleShip myShape, GameEngine thisEngine) {
    this.thisShape = myShape;
    this.myEngine = thisEngine;
  }

  public void keyPressed(KeyEvent keyEvent) {
    int keyCode = keyEvent.getKeyCode();
    if (keyCode == KeyEvent.VK_LEFT) {
      // Subtracts 0.1 radian per event. Java's % keeps the sign of the left operand, so 0.05
      // becomes -0.05 rather than wrapping to about 6.23.
      thisShape.setRotation((thisShape.getRotation() - 0.1) % (Math.PI * 2));
      thisShape.leftArrow = true;
    }
    if (keyCode == KeyEvent.VK_UP) {
      thisShape.upArrow = true;
    }
    // Any other key stops thrust
    else {
      // This else belongs only to the UP test, so a LEFT, RIGHT or space press also turns thrust
      // off.
      thisShape.setThrust(false);
    }
    if (keyCode == KeyEvent.VK_RIGHT) {
      thisShape.rightArrow = true;
    }

    if (keyCode == KeyEvent.VK_SPACE) {
      myEngine.addMissile();
    }
    if (keyCode == KeyEvent.VK_G) {
      myEngine.godMode();
    }

  }

  public void keyReleased(KeyEvent keyEvent) {
    int keyCode = keyEvent.getKeyCode();
    if (keyCode == KeyEvent.VK_LEFT) {
      thisShape.leftArrow = false;
    }
    if (keyCode == KeyEvent.VK_UP) {
      thisShape.upArrow = false;
      thisShape.setThrust(false);
    }
    if (keyCode == KeyEvent.VK_RIGHT) {
      thisShape.rightArrow = false;
    }
  }
}
