/*
 * Builds a NodeShape from a position, a shape type and a flag.
 */
package app.table;

public interface NodeFactory {
  NodeShape createNode(final double x, final double y, final int shapeType, final boolean flag);
}
