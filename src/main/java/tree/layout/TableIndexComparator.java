/*
 * Orders tables by the number of leaves in their Extent, most first. The extents are read from
 * TreeLayout's upper map when topDown, else from its lower map.
 */
package tree.layout;

import java.util.Comparator;
import java.util.Map;

/**
 * Orders tables by their leaf count on the axis they share, most first: rows when topDown, else
 * columns.
 */
class TableIndexComparator implements Comparator {
	private final TreeLayout layout;
	private final boolean topDown;

	TableIndexComparator(TreeLayout layout, boolean topDown) {
		this.layout = layout;
		this.topDown = topDown;
	}

	public int compare(Object a, Object b) {
		// b is measured before a to reverse the order: leaf counts of 2 and 3 put the 3-leaf table
		// first.
		return Integer.compare(leafCount(b), leafCount(a));
	}

	private int leafCount(Object table) {
		Map extents = topDown ? TreeLayout.getUpperExtents(layout) : TreeLayout.getLowerExtents(layout);
		// A table missing from the map gives a null Extent here and so a NullPointerException.
		return ((Extent) extents.get(table)).leaves.size();
	}
}
