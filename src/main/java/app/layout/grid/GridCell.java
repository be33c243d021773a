/*
 * Records a block by its corner slots, with the first and last row and column both inside the
 * block. Only code in app.layout.grid can build one, because the constructor is package-private.
 */
package app.layout.grid;

/**
 * The block of slots from the first row and column to the last, both included.
 */
public class GridCell {
  public final GridRow firstRow;
  public final GridColumn firstColumn;
  public final GridRow lastRow;
  public final GridColumn lastColumn;

  GridCell(final GridRow firstRow, final GridColumn firstColumn, final GridRow lastRow, final GridColumn lastColumn) {
    this.firstRow = firstRow;
    this.firstColumn = firstColumn;
    this.lastRow = lastRow;
    this.lastColumn = lastColumn;
  }
}
