/*
 * Declares undo and redo for subclasses within app.table to implement.
 */
package app.table;

abstract class Action {
  public abstract void undo();

  public abstract void redo();
}
