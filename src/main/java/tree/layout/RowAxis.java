/*
 * Adapts a Grid's rows to GridAxis, using the GridRow that get returns as each descriptor; leading
 * means top and trailing means bottom. Every method except get and count casts its descriptor to
 * GridRow, so passing a column descriptor throws ClassCastException. The axis keeps no state of
 * its own.
 */
package tree.layout;

import app.layout.grid.Grid;
import app.layout.grid.GridRow;

class RowAxis implements GridAxis {
	private final Grid grid;

	RowAxis(Grid grid) {
		this.grid = grid;
	}

	public Object get(int i) {
		// Valid indices run from 0 to count minus one, as set by the grid's row list.
		return grid.getRow(i);
	}

	public int count() {
		return grid.getRows().size();
	}

	public double getMinimumSize(Object descriptor) {
		return ((GridRow) descriptor).getMinimumHeight();
	}

	public void setMinimumSize(Object descriptor, double size) {
		((GridRow) descriptor).setMinimumHeight(size);
	}

	public void setFixed(Object descriptor, boolean fixed) {
		((GridRow) descriptor).setFixed(fixed);
	}

	public double getLeadingInset(Object descriptor) {
		return ((GridRow) descriptor).getTopInset();
	}

	public void setLeadingInset(Object descriptor, double inset) {
		((GridRow) descriptor).setTopInset(inset);
	}

	public double getTrailingInset(Object descriptor) {
		return ((GridRow) descriptor).getBottomInset();
	}

	public void setTrailingInset(Object descriptor, double inset) {
		((GridRow) descriptor).setBottomInset(inset);
	}
}
