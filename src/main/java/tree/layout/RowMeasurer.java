/*
 * Measures a table's vertical axis. Before and after read the top and bottom insets, depth reads
 * left and right, and start and end are the box's top and bottom edges. Nodes are TableRow
 * objects. A graph node's position is the center y of its view, so a view at y 80 with height 20
 * sits at 90.
 */
package tree.layout;

import app.geom.Insets;
import app.reflect.Label;
import app.table.Flags;
import app.table.Graph;

import java.awt.geom.Rectangle2D;
import java.util.List;

class RowMeasurer extends Measurer {
	RowMeasurer(Rectangle2D box, Extent extent) {
		super(box, extent);
	}

	double getBefore(Insets insets) {
		return insets.top;
	}

	double getAfter(Insets insets) {
		return insets.bottom;
	}

	double getDepthBefore(Insets insets) {
		return insets.left;
	}

	double getDepthAfter(Insets insets) {
		return insets.right;
	}

	double getStart() {
		return box.getY();
	}

	double getEnd() {
		return box.getMaxY();
	}

	Insets getInsets(Object node) {
		return ((TableRow) node).getInsets();
	}

	int getChildCount(Object node) {
		return ((TableRow) node).getChildCount();
	}

	List getChildren(Object node) {
		return ((TableRow) node).getChildren();
	}

	double getMinimumSize(Object node) {
		return ((TableRow) node).getMinimumHeight();
	}

	double getSize(Object node) {
		return ((TableRow) node).getHeight();
	}

	double getPosition(Graph graph, Label node) {
		Flags view = TreeLayout.findNodeView(graph, node);
		return view.getY() + view.getHeight() / 2;
	}

	/**
	 * The offsets carry only a top and a bottom amount, with left and right left at zero.
	 */
	Insets createOffsets(double before, double after) {
		return new Insets(before, 0, after, 0);
	}
}
