/*
 * Measures a table's horizontal axis. Before and after read the left and right insets, depth reads
 * top and bottom, and start and end are the box's left and right edges. Nodes are TableColumn
 * objects. A graph node's position is the center x of its view, so a view at x 140 with width 20
 * sits at 150.
 */
package tree.layout;

import app.geom.Insets;
import app.reflect.Label;
import app.table.Flags;
import app.table.Graph;

import java.awt.geom.Rectangle2D;
import java.util.List;

class ColumnMeasurer extends Measurer {
	ColumnMeasurer(Rectangle2D box, Extent extent) {
		super(box, extent);
	}

	double getBefore(Insets insets) {
		return insets.left;
	}

	double getAfter(Insets insets) {
		return insets.right;
	}

	double getDepthBefore(Insets insets) {
		return insets.top;
	}

	double getDepthAfter(Insets insets) {
		return insets.bottom;
	}

	double getStart() {
		return box.getX();
	}

	double getEnd() {
		return box.getMaxX();
	}

	Insets getInsets(Object node) {
		return ((TableColumn) node).getInsets();
	}

	int getChildCount(Object node) {
		return ((TableColumn) node).getChildCount();
	}

	List getChildren(Object node) {
		return ((TableColumn) node).getChildren();
	}

	double getMinimumSize(Object node) {
		return ((TableColumn) node).getMinimumWidth();
	}

	double getSize(Object node) {
		return ((TableColumn) node).getWidth();
	}

	double getPosition(Graph graph, Label node) {
		Flags view = TreeLayout.findNodeView(graph, node);
		return view.getX() + view.getWidth() / 2;
	}

	/**
	 * The offsets carry only a left and a right amount, with top and bottom left at zero.
	 */
	Insets createOffsets(double before, double after) {
		return new Insets(0, before, 0, after);
	}
}
