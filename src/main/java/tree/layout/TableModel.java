/*
 * Splits the graph's top-level nodes into table nodes and everything else. create walks the root
 * children once; each group node whose view is a TableNodeView adds its Table to the list and maps
 * that table back to its node, and every other node is listed separately. Callers then read
 * tables, look up a table's node, or take the leftover nodes.
 */
package tree.layout;

import app.reflect.Label;
import app.reflect.NodeCursor;
import app.table.Flags;
import app.table.Graph;
import app.table.grouping.Hierarchy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The graph's top-level table nodes with their tables, and the other top-level nodes.
 */
class TableModel {
	private final List tables = new ArrayList();
	private final Map nodes = new HashMap();
	private final List otherNodes = new ArrayList();

	/**
	 * Returns null when no top-level group node has a table view.
	 */
	static TableModel create(Graph graph) {
		TableModel model = new TableModel();
		Hierarchy hierarchy = graph.getHierarchy();
		// Only the children of the null parent are visited, so nodes nested inside tables are
		// never collected.
		for(NodeCursor it = hierarchy.getChildren(null); it.ok(); it.next()) {
			Label node = it.node();
			Flags view = graph.getView(node);
			// Both conditions must hold; a group node with a plain view, or a table view on a
			// non-group node, falls into otherNodes.
			if(hierarchy.isGroupNode(node) && view instanceof TableNodeView) {
				Table table = ((TableNodeView) view).getTable();
				model.tables.add(table);
				model.nodes.put(table, node);
			} else {
				model.otherNodes.add(node);
			}
		}
		return model.tables.isEmpty() ? null : model;
	}

	List getTables() {
		return tables;
	}

	Label getNode(Table table) {
		return (Label) nodes.get(table);
	}

	List getOtherNodes() {
		return otherNodes;
	}
}
