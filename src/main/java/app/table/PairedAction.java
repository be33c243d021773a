/*
 * Undoable step that removes a label from a node on undo and adds it back on redo.
 */
package app.table;

import app.reflect.Label;
import app.reflect.Node;

class PairedAction extends Action {
  Label argument;
  Node target;

  PairedAction(final Node target, final Label argument) {
    this.argument = argument;
    this.target = target;
  }

  public void undo() {
    target.remove( argument );
  }

  public void redo() {
    target.add( argument );
  }
}
