/*
 * Adapts a Grid's columns to GridAxis, using the GridColumn that get returns as each descriptor;
 * leading means left and trailing means right. Every method except get and count casts its
 * descriptor to GridColumn, so passing a row descriptor throws ClassCastException. The axis keeps
 * no state of its own and reads the grid on every call.
 */
package tree.layout;

import app.layout.grid.Grid;
import app.layout.grid.GridColumn;

class ColumnAxis implements GridAxis {
	private final Grid grid;

	ColumnAxis(Grid grid) {
		this.grid = grid;
	}

	public Object get(int i) {
		// Valid indices run from 0 to count minus one, as set by the grid's column list.
		return grid.getColumn(i);
	}

	public int count() {
		return grid.getColumns().size();
	}

	public double getMinimumSize(Object descriptor) {
		return ((GridColumn) descriptor).getMinimumWidth();
	}

	public void setMinimumSize(Object descriptor, double size) {
		((GridColumn) descriptor).setMinimumWidth(size);
	}

	public void setFixed(Object descriptor, boolean fixed) {
		((GridColumn) descriptor).setFixed(fixed);
	}

	public double getLeadingInset(Object descriptor) {
		return ((GridColumn) descriptor).getLeftInset();
	}

	public void setLeadingInset(Object descriptor, double inset) {
		((GridColumn) descriptor).setLeftInset(inset);
	}

	public double getTrailingInset(Object descriptor) {
		return ((GridColumn) descriptor).getRightInset();
	}

	public void setTrailingInset(Object descriptor, double inset) {
		((GridColumn) descriptor).setRightInset(inset);
	}
}
