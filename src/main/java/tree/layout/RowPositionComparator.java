/*
 * Sorts nodes by the center y of their views, ascending, and nodes with equal centers compare as
 * zero. The measurer is built with a null box and extent, neither of which getPosition reads, and
 * the layout argument is not kept.
 */
package tree.layout;

import app.reflect.Label;
import app.table.Graph;

import java.util.Comparator;

/**
 * Orders nodes by the position a RowMeasurer gives them, the center y of their view.
 */
class RowPositionComparator implements Comparator {
	private final Measurer measurer = new RowMeasurer(null, null);
	private final Graph graph;

	RowPositionComparator(TreeLayout layout, Graph graph) {
		this.graph = graph;
	}

	public int compare(Object a, Object b) {
		return Double.compare(measurer.getPosition(graph, (Label) a), measurer.getPosition(graph, (Label) b));
	}
}
