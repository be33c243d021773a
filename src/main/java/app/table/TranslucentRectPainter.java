/*
 * Paints a filled semi-transparent grey rectangle and answers hit tests and bounds for it;
 * setBounds moves the same rectangle that paint fills.
 */
package app.table;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

class TranslucentRectPainter implements Paintable {
  private Rectangle2D.Double bounds;
  private Color color;

  private TranslucentRectPainter() {
    bounds = new Rectangle2D.Double( );
    // Alpha 100 out of 255 makes the grey fill about 39 percent opaque.
    color = new Color( 100, 100, 100, 100 );
  }

  public void setBounds(final double x, final double y, final double width, final double height) {
    bounds.setRect( x, y, width, height );
  }

  public void paint(final Graphics2D graphics) {
    final Color oldColor = graphics.getColor( );
    graphics.setColor( color );
    graphics.fill( bounds );
    // Restoring the previous colour keeps the fill colour out of later drawing on the same
    // Graphics2D.
    graphics.setColor( oldColor );
  }

  public boolean containsPoint(final double x, final double y) {
    return bounds.contains( x, y );
  }

  public Rectangle getBounds() {
    // Integer bounds enclose the double rectangle, so x 0.5 with width 1 becomes x 0 with width 2.
    return bounds.getBounds( );
  }

TranslucentRectPainter(SyntheticMarker m) {
    this();
  }

   /**
    * Returns the field itself, so changes made through it alter what paint fills.
    */
   static Rectangle2D.Double getBoundsRect(TranslucentRectPainter c) {
    return c.bounds;
  }
}
