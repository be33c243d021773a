/*
 * eY takes a RoutingContext in apply; RoutingProfile holds one in pathSmoother.
 */
package b.e;

import app.table.RoutingContext;

public interface eY {
  void apply(RoutingContext context);
}
