/*
 * Points at one index of a CellList. next returns a fresh cell one step further, or null after the
 * last element. getValue reads the list on each call, so it sees later changes.
 */
package app.reflect;

public class ListCell {
  private final CellList list;
  private final int index;

  ListCell(final CellList list, final int index) {
    this.list = list;
    this.index = index;
  }

  public ListCell next() {
    return index + 1 < list.size( ) ? new ListCell( list, index + 1 ) : null;
  }

  public Object getValue() {
    return list.get( index );
  }
}
