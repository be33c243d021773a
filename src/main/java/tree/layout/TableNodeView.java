/*
 * Extends the node view Flags with the Table it shows, its insets and an auto-resize switch. The
 * tree layout test shows layout turning the switch off and reset turning it back on.
 */
package tree.layout;

import app.geom.Insets;
import app.table.Flags;

/**
 * The view of a table node. Auto-resize is on until a layout switches it off.
 */
public class TableNodeView extends Flags {
	private final Table table;
	private final Insets insets;
	private boolean autoResize = true;

	public TableNodeView(double x, double y, double width, double height, Table table, Insets insets) {
		super(x, y, width, height);
		this.table = table;
		this.insets = insets;
	}

	public Table getTable() {
		return table;
	}

	public boolean isAutoResize() {
		return autoResize;
	}

	public void setAutoResize(boolean autoResize) {
		this.autoResize = autoResize;
	}

	/**
	 * The inset getters read the Insets fields on each call, so a null insets fails here rather
	 * than in the constructor.
	 */
	public double getTopInset() {
		return insets.top;
	}

	public double getBottomInset() {
		return insets.bottom;
	}

	public double getLeftInset() {
		return insets.left;
	}

	public double getRightInset() {
		return insets.right;
	}
}
