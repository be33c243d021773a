/*
 * Walks a list from index 0. ok compares the index with the current size, next advances it, and
 * node casts the current element to Label.
 */
package app.reflect;

import java.util.List;

public class NodeCursor {
  private final List nodes;
  private int index;

  public NodeCursor(final List nodes) {
    this.nodes = nodes;
  }

  public boolean ok() {
    return index < nodes.size( );
  }

  public void next() {
    index++;
  }

  public Label node() {
    return (Label) nodes.get( index );
  }
}
