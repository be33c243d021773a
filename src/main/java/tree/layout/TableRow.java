/*
 * Holds one row's height, which setHeight may overwrite, along with its fixed minimum height, its
 * insets and a child list that callers fill directly. The tree layout test shows reset writing
 * computed heights back here.
 */
package tree.layout;

import app.geom.Insets;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of a table; a row with children is the sum of them plus its insets.
 */
public class TableRow {
	/**
	 * getChildren returns this list itself, so what callers add to it is exactly what
	 * getChildCount counts.
	 */
	private final List children = new ArrayList();
	private double height;
	private final double minimumHeight;
	private final Insets insets;

	public TableRow(double height, double minimumHeight, Insets insets) {
		this.height = height;
		this.minimumHeight = minimumHeight;
		this.insets = insets;
	}

	public List getChildren() {
		return children;
	}

	public int getChildCount() {
		return children.size();
	}

	public double getHeight() {
		return height;
	}

	public void setHeight(double height) {
		this.height = height;
	}

	public double getMinimumHeight() {
		return minimumHeight;
	}

	public Insets getInsets() {
		return insets;
	}
}
