/*
 * Declares invalidate for classes within app.table to implement.
 */
package app.table;

interface Owner {
  void invalidate();
}
