/*
 * Holds one column's width, which setWidth may overwrite, along with its fixed minimum width, its
 * insets and a child list that callers fill directly. The tree layout test shows reset writing
 * computed widths back here.
 */
package tree.layout;

import app.geom.Insets;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of a table; a column with children is the sum of them plus its insets.
 */
public class TableColumn {
	/**
	 * getChildren returns this list itself, so what callers add to it is exactly what
	 * getChildCount counts.
	 */
	private final List children = new ArrayList();
	private double width;
	private final double minimumWidth;
	private final Insets insets;

	public TableColumn(double width, double minimumWidth, Insets insets) {
		this.width = width;
		this.minimumWidth = minimumWidth;
		this.insets = insets;
	}

	public List getChildren() {
		return children;
	}

	public int getChildCount() {
		return children.size();
	}

	public double getWidth() {
		return width;
	}

	public void setWidth(double width) {
		this.width = width;
	}

	public double getMinimumWidth() {
		return minimumWidth;
	}

	public Insets getInsets() {
		return insets;
	}
}
