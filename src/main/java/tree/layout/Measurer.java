/*
 * Gives one axis-neutral view of a table, so rows and columns can be read by the same code.
 * Subclasses map before, after and depth to concrete Insets sides, and the node queries to
 * TableRow or TableColumn. The box and extent are fixed at construction. getLeaves and
 * getExtraInsets read the extent, so a measurer built with a null extent, as the comparators build
 * theirs, throws NullPointerException on either.
 */
package tree.layout;

import app.geom.Insets;
import app.reflect.Label;
import app.table.Graph;

import java.awt.geom.Rectangle2D;
import java.util.List;

/**
 * Reads one axis of a table: "before" and "after" are the insets along the axis, "depth" the
 * insets across it, and the box is the table node's view.
 */
abstract class Measurer {
	final Rectangle2D box;
	private final Extent extent;

	Measurer(Rectangle2D box, Extent extent) {
		this.box = box;
		this.extent = extent;
	}

	List getLeaves() {
		return extent.leaves;
	}

	Insets getExtraInsets(Object node) {
		return (Insets) extent.leafOffsets.get(node);
	}

	abstract double getBefore(Insets insets);

	abstract double getAfter(Insets insets);

	abstract double getDepthBefore(Insets insets);

	abstract double getDepthAfter(Insets insets);

	abstract double getStart();

	abstract double getEnd();

	abstract Insets getInsets(Object node);

	abstract int getChildCount(Object node);

	abstract List getChildren(Object node);

	abstract double getMinimumSize(Object node);

	abstract double getSize(Object node);

	abstract double getPosition(Graph graph, Label node);

	abstract Insets createOffsets(double before, double after);
}
