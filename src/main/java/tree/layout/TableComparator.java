/*
 * Orders Table objects by where their nodes sit. Each table maps to its node through the
 * TableModel and the node to its view in the Graph, whose x is compared when topDown and whose y
 * otherwise.
 */
package tree.layout;

import app.table.Flags;
import app.table.Graph;

import java.util.Comparator;

/**
 * Orders tables by their node's view: by x when topDown, else by y.
 */
class TableComparator implements Comparator {
	private final boolean topDown;
	private final TableModel model;
	private final Graph graph;

	TableComparator(boolean topDown, TableModel model, Graph graph) {
		this.topDown = topDown;
		this.model = model;
		this.graph = graph;
	}

	public int compare(Object a, Object b) {
		// Both arguments are cast to Table, so any other element type throws ClassCastException.
		return Double.compare(position((Table) a), position((Table) b));
	}

	private double position(Table table) {
		Flags view = graph.getView(model.getNode(table));
		return topDown ? view.getX() : view.getY();
	}
}
