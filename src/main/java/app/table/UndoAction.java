/*
 * Undoable step that deactivates a node on undo and activates it again on redo.
 */
package app.table;

import app.reflect.Node;

class UndoAction extends Action {
  private Node target;

  UndoAction(final Node target) {
    this.target = target;
  }

  public void undo() {
    target.deactivate( );
  }

  public void redo() {
    target.activate( );
  }
}
