/*
 * Keeps the context, position, flag and shape list that a factory produced. The varargs
 * constructor stores the int array it receives without copying it.
 */
package app.table;

public class NodeShape {
  public final NodeContext context;
  public final double x;
  public final double y;
  public final boolean flag;
  public final int[] shapes;

  public NodeShape(final NodeContext context, final double x, final double y, final boolean flag, final int... shapes) {
    this.context = context;
    this.x = x;
    this.y = y;
    this.flag = flag;
    this.shapes = shapes;
  }
}
