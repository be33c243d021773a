/*
 * Keeps a grid's row and column slots in two CellLists, in index order. The constructor appends
 * the requested number of each, and addRow and addColumn append more later. createCell makes a
 * one-slot cell from slot objects. createCellSpan makes a block from indices, which it looks up in
 * the grid's own lists.
 */
package app.layout.grid;

import app.reflect.CellList;

/**
 * Rows and columns of slots, and the cells that cover them.
 */
public class Grid {
  /** Data provider key under which the graph offers the grid. */
  public static final Object GRID_KEY = "Grid.GRID_KEY";
  /** Data provider key under which the graph offers each node's cell. */
  public static final Object CELL_KEY = "Grid.CELL_KEY";

  private final CellList rows = new CellList( );
  private final CellList columns = new CellList( );

  public Grid(final int rows, final int columns) {
    for (int i = 0; i < rows; i++) {
      addRow( );
    }
    for (int i = 0; i < columns; i++) {
      addColumn( );
    }
  }

  public GridRow getRow(final int i) {
    // An index outside 0 to row count minus one throws IndexOutOfBoundsException, as ArrayList.get
    // does.
    return (GridRow) rows.get( i );
  }

  public GridColumn getColumn(final int i) {
    return (GridColumn) columns.get( i );
  }

  public CellList getRows() {
    return rows;
  }

  public CellList getColumns() {
    return columns;
  }

  public GridRow addRow() {
    final GridRow row = new GridRow( );
    rows.add( row );
    return row;
  }

  public GridColumn addColumn() {
    final GridColumn column = new GridColumn( );
    columns.add( column );
    return column;
  }

  public GridCell createCell(final GridRow row, final GridColumn column) {
    // A single-slot cell uses the same row and column as both its first and its last.
    return new GridCell( row, column, row, column );
  }

  public GridCell createCellSpan(final int fromRow, final int fromColumn, final int toRow, final int toColumn) {
    // The indices are not checked for order; on a 2x2 grid, createCellSpan(0, 0, 1, 1) covers all
    // four slots.
    return new GridCell( getRow( fromRow ), getColumn( fromColumn ), getRow( toRow ), getColumn( toColumn ) );
  }
}
