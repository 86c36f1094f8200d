package caldeRel;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JPanel;

// Set size and style of the sprite container
public class SimpleShapeContainer extends JPanel {

  /**
   * Shapes are painted in insertion order, so later shapes draw on top.
   */
  private List<SimpleShape> shapes = new LinkedList<SimpleShape>();

  public SimpleShapeContainer() {

  }

  public SimpleShapeContainer(int x, int y) {
    Dimension d = new Dimension(x, y);
    // Sets only the current size. Layout managers use the preferred size, which callers set
    // separately.
    setSize(d);
  }

  public void addShape(SimpleShape shape) {
    shapes.add(shape);
  }

  public void removeShape(SimpleShape shape) {
    // Removes the first equal entry and does nothing if the shape is absent.
    shapes.remove(shape);
  }

  public void paintComponent(Graphics aBrush) {
    super.paintComponent(aBrush);
    Graphics2D aBetterBrush = (Graphics2D) aBrush;
    // Walk through the List of SimpleShapes
    for (SimpleShape s : shapes) {
      // Each shape paints itself
      s.paint(aBetterBrush);
    }
  }
}
