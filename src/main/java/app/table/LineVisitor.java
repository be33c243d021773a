/*
 * Receives one Line2D per visit call; its single method fits a lambda.
 */
package app.table;

import java.awt.geom.Line2D;

interface LineVisitor {
  void visit(final Line2D line);
}
