/*
 * Holds one row slot's settings: a minimum height, a fixed flag, top and bottom insets, and an
 * original height and position that callers set and read back. Every field starts at zero or
 * false, and each setter simply overwrites its field.
 */
package app.layout.grid;

/**
 * A row slot of the grid. Its computed height is what a grid layouter would assign; this library
 * has none, so it stands in with the row's minimum height (every row that TreeLayout reads back
 * is fixed).
 */
public class GridRow {
  private double minimumHeight;
  private boolean fixed;
  private double topInset;
  private double bottomInset;
  private double originalHeight;
  private double originalPosition;

  /**
   * Package-private, so code outside app.layout.grid gets its rows through Grid.addRow.
   */
  GridRow() {
  }

  public double getMinimumHeight() {
    return minimumHeight;
  }

  public void setMinimumHeight(final double minimumHeight) {
    this.minimumHeight = minimumHeight;
  }

  public void setFixed(final boolean fixed) {
    this.fixed = fixed;
  }

  public double getTopInset() {
    return topInset;
  }

  public void setTopInset(final double topInset) {
    this.topInset = topInset;
  }

  public double getBottomInset() {
    return bottomInset;
  }

  public void setBottomInset(final double bottomInset) {
    this.bottomInset = bottomInset;
  }

  public double getOriginalHeight() {
    return originalHeight;
  }

  public void setOriginalHeight(final double originalHeight) {
    this.originalHeight = originalHeight;
  }

  public double getOriginalPosition() {
    return originalPosition;
  }

  public void setOriginalPosition(final double originalPosition) {
    this.originalPosition = originalPosition;
  }

  /**
   * Returns the minimum height unchanged, so it follows every setMinimumHeight call: a row set to
   * 30 reports 30.
   */
  public double getComputedHeight() {
    return minimumHeight;
  }
}
