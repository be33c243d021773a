/*
 * Holds a table's top-level rows and columns in two raw lists that callers fill directly through
 * the getters, and keeps the insets fixed at construction.
 */
package tree.layout;

import app.geom.Insets;

import java.util.ArrayList;
import java.util.List;

/**
 * A table's top-level rows and columns, and its insets.
 */
public class Table {
	private final List rows = new ArrayList();
	private final List columns = new ArrayList();
	private final Insets insets;

	public Table(Insets insets) {
		this.insets = insets;
	}

	public List getRows() {
		return rows;
	}

	public List getColumns() {
		return columns;
	}

	public Insets getInsets() {
		return insets;
	}
}
