/*
 * Builds NodeShape instances at a given position and flag, choosing the shape index passed to
 * NodeShape from bits of shapeType.
 */
package app.table;

public class NodeShapeFactory implements NodeFactory {
  private NodeContext context;
  private static final long configKey;

  public NodeShapeFactory(final NodeContext context) {
    this.context = context;
  }

  public NodeShape createNode(final double x, final double y, final int shapeType, final boolean flag) {
    final long rtAlreadyExistNpe = (NodeShapeFactory.configKey) ^ 0x39A4FEFD1E2EL;
    // The value -1 yields one shape given indexes 0 through 6, passed in the order shown.
    if (shapeType == -1) {
      return new NodeShape( context, x, y, flag, 0, 1, 2, 3, 4, 6, 5 );
    }
    // Bits are tested in the order 4, 8, 32, 2, 1, 16, 64 and the first set one wins, so shapeType
    // 6 (bits 2 and 4) gives index 0.
    if ((shapeType & 4) != 0) {
      return new NodeShape( context, x, y, flag, 0 );
    }
    if ((shapeType & 8) != 0) {
      return new NodeShape( context, x, y, flag, 1 );
    }
    if ((shapeType & 32) != 0) {
      return new NodeShape( context, x, y, flag, 2 );
    }
    if ((shapeType & 2) != 0) {
      return new NodeShape( context, x, y, flag, 3 );
    }
    if ((shapeType & 1) != 0) {
      return new NodeShape( context, x, y, flag, 4 );
    }
    if ((shapeType & 16) != 0) {
      return new NodeShape( context, x, y, flag, 5 );
    }
    if ((shapeType & 64) != 0) {
      return new NodeShape( context, x, y, flag, 6 );
    }
    // Reached only when none of the tested bits is set, for example 0 or 128; a negative value
    // such as -2 still matches bit 2.
    throw new IllegalArgumentException( "unknown types: " + shapeType );
  }
  static {
    configKey = KeyMap.between( -5863429671649742986L, -8697096090172453874L, null ).advance( 95789682390360L );
  }
}
