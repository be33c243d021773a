/*
 * Grows a caller-supplied rectangle in place to enclose each visited line, so visiting all lines
 * yields their joint bounding box.
 */
package app.table;

import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;

class BoundsExpander implements LineVisitor {
  private final Rectangle2D bounds;
  private final ViewLayer viewLayer;

  BoundsExpander(final ViewLayer viewLayer, final Rectangle2D bounds) {
    this.viewLayer = viewLayer;
    this.bounds = bounds;
  }

  public void visit(final Line2D line) {
    // A negative width or height marks the rectangle as empty, so the first line sets its frame
    // instead of adding to it.
    if (bounds.getWidth( ) < 0 || bounds.getHeight( ) < 0) {
      bounds.setFrameFromDiagonal( line.getX1( ), line.getY1( ), line.getX2( ), line.getY2( ) );
    } else {
      bounds.add( line.getX1( ), line.getY1( ) );
      bounds.add( line.getX2( ), line.getY2( ) );
    }
  }
}
