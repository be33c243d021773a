/*
 * Chain step over nodes: canHandle tests, handle processes, next picks the following handler.
 */
package app.table;

import app.reflect.Node;

interface Handler {
  boolean canHandle(final Node n);

  void handle(final Node n);

  Handler next(final Node n);
}
