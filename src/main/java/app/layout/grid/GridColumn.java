/*
 * Holds one column slot's settings: a minimum width, a fixed flag, left and right insets, and an
 * original width and position that callers set and read back. Every field starts at zero or false,
 * and each setter simply overwrites its field.
 */
package app.layout.grid;

/**
 * A column slot of the grid. Its computed width is what a grid layouter would assign; this library
 * has none, so it stands in with the column's minimum width (every column that TreeLayout reads back
 * is fixed).
 */
public class GridColumn {
  private double minimumWidth;
  private boolean fixed;
  private double leftInset;
  private double rightInset;
  private double originalWidth;
  private double originalPosition;

  /**
   * Package-private, so code outside app.layout.grid gets its columns through Grid.addColumn.
   */
  GridColumn() {
  }

  public double getMinimumWidth() {
    return minimumWidth;
  }

  public void setMinimumWidth(final double minimumWidth) {
    this.minimumWidth = minimumWidth;
  }

  public void setFixed(final boolean fixed) {
    this.fixed = fixed;
  }

  public double getLeftInset() {
    return leftInset;
  }

  public void setLeftInset(final double leftInset) {
    this.leftInset = leftInset;
  }

  public double getRightInset() {
    return rightInset;
  }

  public void setRightInset(final double rightInset) {
    this.rightInset = rightInset;
  }

  public double getOriginalWidth() {
    return originalWidth;
  }

  public void setOriginalWidth(final double originalWidth) {
    this.originalWidth = originalWidth;
  }

  public double getOriginalPosition() {
    return originalPosition;
  }

  public void setOriginalPosition(final double originalPosition) {
    this.originalPosition = originalPosition;
  }

  /**
   * Returns the minimum width unchanged, so it follows every setMinimumWidth call: a column set to
   * 50 reports 50.
   */
  public double getComputedWidth() {
    return minimumWidth;
  }
}
