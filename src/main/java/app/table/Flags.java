/*
 * Holds an immutable view rectangle as a top-left corner plus a size. The measurers derive a
 * node's center from it: x 140 with width 20 gives a center x of 150.
 */
package app.table;

/**
 * A node's view: its position and size.
 */
public class Flags {
  public static boolean active;

  private final double x;
  private final double y;
  private final double width;
  private final double height;

  public Flags(final double x, final double y, final double width, final double height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }

  public double getX() {
    return x;
  }

  public double getY() {
    return y;
  }

  public double getWidth() {
    return width;
  }

  public double getHeight() {
    return height;
  }
}
