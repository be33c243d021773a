/*
 * A raw ArrayList that hands out a ListCell at index 0, or null when the list is empty.
 */
package app.reflect;

import java.util.ArrayList;

public class CellList extends ArrayList {
  public ListCell firstCell() {
    return isEmpty( ) ? null : new ListCell( this, 0 );
  }
}
