/*
 * Paints onto a Graphics2D, tests whether it contains a point, and reports integer bounds.
 */
package app.table;

import java.awt.Graphics2D;
import java.awt.Rectangle;

interface Paintable {
  void paint(final Graphics2D graphics);

  boolean containsPoint(final double x, final double y);

  Rectangle getBounds();
}
