/*
 * Lays out the table group nodes of a graph on one shared grid. Each table's row hierarchy and
 * column hierarchy are measured into Extent objects, and their leaves become fixed grid slots:
 * tables sit side by side along one axis and share slots along the other. layout first switches
 * off auto-resize on top-level table views. layoutTree then builds a TableModel, and layoutNodes
 * fills the grid, gives each table node a spanning cell and each leaf descendant the cell at its
 * assigned row and column, and installs grid and cell map as data providers. reset later reads the
 * grid's computed sizes back into the table rows and columns, restores the earlier providers and
 * re-enables auto-resize.
 */
package tree.layout;

import app.geom.Insets;
import app.layout.grid.Grid;
import app.layout.grid.GridCell;
import app.layout.grid.GridColumn;
import app.layout.grid.GridRow;
import app.reflect.CellList;
import app.reflect.DataProvider;
import app.reflect.Label;
import app.reflect.ListCell;
import app.reflect.NodeCursor;
import app.reflect.NodeMap;
import app.table.Flags;
import app.table.Graph;
import app.table.grouping.Hierarchy;
import app.util.DataProviders;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TreeLayout
{
	public boolean getSortChildren() {
		return sortChildren;
	}
	
	public void setSortChildren(boolean sortChildren) {
		this.sortChildren = sortChildren;
	}
	
	public double getLevelSpacing() {
		return levelSpacing;
	}
	
	public void setLevelSpacing(double levelSpacing) {
		this.levelSpacing = levelSpacing;
	}
	
	public boolean getFlipped() {
		return flipped;
	}
	
	public void setFlipped(boolean flipped) {
		this.flipped = flipped;
	}
	
	public boolean getTopDown() {
		return topDown;
	}
	
	public void setTopDown(boolean topDown) {
		this.topDown = topDown;
	}
	
	/**
	 * Defaults: getTopDown() is true and the spacing slot between tables has a minimum of 30;
	 * flipped and sortChildren start false.
	 */
	public TreeLayout() {
		topDown = true;
		levelSpacing = 30;
	}
	
	/**
	 * collectPendingItems must run before layoutTree, so that auto-resize is already off for every
	 * table view the layout will size.
	 */
	public void layout(Graph graph) {
		collectPendingItems(graph);
		layoutTree(graph);
	}
	
	/**
	 * Only direct children of the hierarchy root are checked, and only group nodes whose view is a
	 * TableNodeView with auto-resize on; each one is switched off and remembered so finishPending
	 * can switch it back on.
	 */
	public void collectPendingItems(Graph graph) {
		pendingItems = new HashSet();
		Hierarchy graphNodes = graph.getHierarchy();
		for(NodeCursor it = graphNodes.getChildren(null); it.ok(); it.next()) {
			Label node = it.node();
			if(graphNodes.isGroupNode(node)) {
				Flags view = lookupView(graph, node);
				if(view instanceof TableNodeView) {
					TableNodeView iview = (TableNodeView) view;
					if(iview.isAutoResize()) {
						iview.setAutoResize(false);
						pendingItems.add(iview);
					}
					
				}
			}
		}
	}
	
	/**
	 * If TableModel.create returns null, nothing is placed and model stays null, so releaseModel
	 * later does nothing.
	 */
	public void layoutTree(Graph graph) {
		model = TableModel.create(graph);
		if(model != null) {
			layoutNodes(graph);
		}
	}
	
	/**
	 * Builds the grid in three passes over the tables (measure, place, fill spacing gaps) and then
	 * adds one shared cell for nodes outside any table.
	 */
	private void layoutNodes(Graph graph) {
		nodeBounds = graph.createNodeMap();
		nodeInfo = new HashMap();
		upperExtents = new HashMap();
		lowerExtents = new HashMap();
		Map trunkRoots = new HashMap();
		// This local shadows the topDown field: orientation here comes only from flipped, while
		// the field only picks which size placeChildren and placeNode take.
		boolean topDown = !getFlipped();
		int treeCount = 0;
		int trunkSize = 0;
		int branchSize = 0;
		int position = 0;
		double pad = 0.0D;
		double gap = 0.0D;
		// The first pass measures each table and reserves its run of slots along the trunk axis;
		// the order here, sorted or not, fixes the table positions.
		ArrayList treeRoots = new ArrayList(model.getTables());
		if(sortChildren) 
			Collections.sort(treeRoots, new TableComparator(topDown, model, graph));
		
		for(Iterator it = treeRoots.iterator(); it.hasNext();)
		{
			Table root = (Table)it.next();
			Extent upperExtent = new Extent();
			Measurer upperMeasurer = new RowMeasurer(null, upperExtent);
			measureSiblings(root.getRows(), upperMeasurer, upperExtent);
			upperExtents.put(root, upperExtent);
			Extent lowerExtent = new Extent();
			Measurer lowerMeasurer = new ColumnMeasurer(null, lowerExtent);
			measureSiblings(root.getColumns(), lowerMeasurer, lowerExtent);
			lowerExtents.put(root, lowerExtent);
			treeCount++;
			Extent theTrunk;
			Measurer trunkMeasurer;
			// Top-down, rows are shared, so trunkSize is the largest row-leaf count of any table,
			// while columns are stacked, so branchSize sums the column-leaf counts; flipped swaps
			// the two.
			if(topDown) {
				if(trunkSize < upperExtent.leaves.size())
					trunkSize = upperExtent.leaves.size();
				branchSize += lowerExtent.leaves.size();
				theTrunk = lowerExtent;
				trunkMeasurer = upperMeasurer;
			} else {
				if(branchSize < lowerExtent.leaves.size())
					branchSize = lowerExtent.leaves.size();
				trunkSize += upperExtent.leaves.size();
				theTrunk = upperExtent;
				trunkMeasurer = lowerMeasurer;
			}
			// Example: two tables with 2 and 3 trunk leaves get positions 0 and 5, so the second
			// starts after border, 2 leaves, border and spacing slot.
			trunkRoots.put(root, new Integer(position));
			// each table takes its leaves plus two border slots and one spacing slot
			position += theTrunk.leaves.size() + 3;
			// pad and gap keep the largest leading and trailing depth of any table, since all
			// tables share the first and last slot on the shared axis.
			if(pad < theTrunk.depthBefore + trunkMeasurer.getBefore(root.getInsets()))
				pad = theTrunk.depthBefore + trunkMeasurer.getBefore(root.getInsets());
			if(gap < theTrunk.depthAfter + trunkMeasurer.getAfter(root.getInsets()))
				gap = theTrunk.depthAfter + trunkMeasurer.getAfter(root.getInsets());
		}		
		
		if(topDown){
			// The stacked axis needs leaves plus 3 slots per table minus the unused spacing slot
			// after the last one; for the example, 5 + 3*2 - 1 = 10 columns, ending with the
			// second table's closing border at 9. The shared axis gets its leaves plus a fixed
			// opening and closing slot.
			grid = new Grid(trunkSize + 2, branchSize + 3 * treeCount - 1);
			GridRow rs = grid.getRow(0);
			rs.setMinimumHeight(pad);
			rs.setFixed(true);
			rs = grid.getRow(trunkSize + 1);
			rs.setMinimumHeight(gap);
			rs.setFixed(true);
		}else {
			grid = new Grid(trunkSize + 3 * treeCount - 1, branchSize + 2);
			GridColumn rs = grid.getColumn(0);
			rs.setMinimumWidth(pad);
			rs.setFixed(true);
			rs = grid.getColumn(branchSize + 1);
			rs.setMinimumWidth(gap);
			rs.setFixed(true);
		}
		
		treeRoots = new ArrayList(model.getTables());
		// The second pass places tables in the order given by TableIndexComparator, but each one
		// still uses the position stored for it in the first pass.
		Collections.sort(treeRoots, new TableIndexComparator(this, topDown));
		for(Iterator it = treeRoots.iterator(); it.hasNext();)
		{
			Table root = (Table)it.next();
			position = ((Integer)trunkRoots.get(root)).intValue();
			// Position 0 has no spacing slot in front of it; any later table gives the slot just
			// before its opening border the level spacing as a minimum.
			if(position > 0)
			{
				if(topDown)
				{
					GridColumn rs = grid.getColumn(position - 1);
					rs.setMinimumWidth(getLevelSpacing());
				} else
				{
					GridRow rs = grid.getRow(position - 1);
					rs.setMinimumHeight(getLevelSpacing());
				}
			}

			Label topNode = model.getNode(root);
			ArrayList branchNodes = new ArrayList();
			// Leaf descendants are collected recursively and then sorted by row position and by
			// column position in turn, because placeChildren and placeNode assign them to slots by
			// walking a sorted list.
			collectChildren(graph.getHierarchy(), topNode, branchNodes);
			Flags topView = graph.getView(topNode);
			Rectangle2D.Double topBox = new Rectangle2D.Double(topView.getX(), topView.getY(), topView.getWidth(), topView.getHeight());
			Extent upper = (Extent)upperExtents.get(root);
			Extent lower = (Extent)lowerExtents.get(root);
			Collections.sort(branchNodes, new RowPositionComparator(this, graph));
			Map leftResult = new HashMap();
			RowMeasurer upperPlacer = new RowMeasurer(topBox, upper);
			// On the shared axis, placeChildren fits this table's leaves into slots sized for all
			// tables. On the stacked axis, placeNode writes the table's own opening, leaf and
			// closing slots starting at position.
			if(topDown){
				GridAxis leftPlacer = new RowAxis(grid);
				double leftWrap = root.getInsets().top + lower.depthBefore;
				placeChildren(upperPlacer, leftPlacer, leftWrap, branchNodes, leftResult, graph);
			}else {
				GridAxis leftPlacer = new RowAxis(grid);
				placeNode(upperPlacer, leftPlacer, root, position, branchNodes, lower, leftResult, graph);
			}
			Collections.sort(branchNodes, new ColumnPositionComparator(this, graph));
			Map rightResult = new HashMap();
			ColumnMeasurer lowerPlacer = new ColumnMeasurer(topBox, lower);
			if(topDown){
				GridAxis rightPlacer = new ColumnAxis(grid);
				placeNode(lowerPlacer, rightPlacer, root, position, branchNodes, upper, rightResult, graph);
			}else {
				GridAxis rightPlacer = new ColumnAxis(grid);
				double rightWrap = root.getInsets().left + upper.depthBefore;
				placeChildren(lowerPlacer, rightPlacer, rightWrap, branchNodes, rightResult, graph);
			}
			if(topDown){
				// The table node spans from the shared opening slot to the shared closing slot and
				// from its own opening border to its own closing border.
				GridCell topRect = grid.createCellSpan(0, position, trunkSize + 1, position + lower.leaves.size() + 1);
				nodeBounds.set(topNode, topRect);
			}else {
				GridCell topRect = grid.createCellSpan(position, 0, position + upper.leaves.size() + 1, branchSize + 1);
				nodeBounds.set(topNode, topRect);
			}
			
			// Each leaf node gets the single cell where its assigned row and column meet.
			for(Iterator btit = branchNodes.iterator(); btit.hasNext();){
				Label node = (Label)btit.next();
				GridRow rs = (GridRow)leftResult.get(node);
				GridColumn rs2 = (GridColumn)rightResult.get(node);
				GridCell rosybox = grid.createCell(rs, rs2);
				nodeBounds.set(node, rosybox);
			}

		}
		
		// The third pass gives each spacing slot (pos - 1) an original position at the end of slot
		// pos - 2 and an original size reaching to the start of slot pos, never below zero; tables
		// at pos 0 or 1 are skipped.
		int pos = 0;
		for(Iterator it = treeRoots.iterator(); it.hasNext();)
		{
			Table root = (Table)it.next();
			pos = ((Integer)trunkRoots.get(root)).intValue();
			if(pos > 1)
				if(topDown){
					GridColumn rs = grid.getColumn(pos - 2);
					double a1 = rs.getOriginalPosition() + rs.getOriginalWidth();
					double a2 = grid.getColumn(pos).getOriginalPosition();
					rs = grid.getColumn(pos - 1);
					rs.setOriginalPosition(a1);
					rs.setOriginalWidth(Math.max(0.0D, a2 - a1));
				}else {
					GridRow rs = grid.getRow(pos - 2);
					double a1 = rs.getOriginalPosition() + rs.getOriginalHeight();
					double a2 = grid.getRow(pos).getOriginalPosition();
					rs = grid.getRow(pos - 1);
					rs.setOriginalPosition(a1);
					rs.setOriginalHeight(Math.max(0.0D, a2 - a1));
				}
		}

		if(!model.getOtherNodes().isEmpty())
		{
			// two extra slots: a spacing slot and one holding the nodes outside of tables
			if(topDown){
				// Every node outside the tables shares one cell, placed in the new last slot
				// against slot 1 on the other axis; restoreState removes both added slots again.
				grid.addRow().setMinimumHeight(getLevelSpacing());
				GridCell rosybox = grid.createCell(grid.addRow(), grid.getColumn(1));
				for(Iterator it = model.getOtherNodes().iterator(); it.hasNext(); nodeBounds.set(it.next(), rosybox));
			}else {
				grid.addColumn().setMinimumWidth(getLevelSpacing());
				GridCell rosybox = grid.createCell(grid.getRow(1), grid.addColumn());
				for(Iterator it = model.getOtherNodes().iterator(); it.hasNext(); nodeBounds.set(it.next(), rosybox));
			}
		}
		
		// The previous grid and cell providers are kept so restoreState can put them back after
		// removing these.
		savedGridProvider = graph.getDataProvider(Grid.GRID_KEY);
		graph.addDataProvider(Grid.GRID_KEY, DataProviders.constant(grid));
		savedCellProvider = graph.getDataProvider(Grid.CELL_KEY);
		graph.addDataProvider(Grid.CELL_KEY, nodeBounds);
	}
	
	/**
	 * Fits the measurer's leaves into slots 1..n of a shared axis, whose slot 0 and closing slot
	 * are sized by layoutNodes. cross is this table's own leading depth, and leaves are graph
	 * nodes sorted by position; each one is put into results with the slot covering it.
	 */
	private void placeChildren(Measurer measurer, GridAxis placer, double cross, List leaves, Map results, Graph graph)
	{
		double topPos = measurer.getStart();
		Object rowDescriptor = placer.get(0);
		if(rowDescriptor instanceof GridColumn)
		{
			GridColumn rs = (GridColumn)rowDescriptor;
			rs.setOriginalWidth(rs.getMinimumWidth());
			rs.setOriginalPosition(topPos);
		} else
		{
			GridRow descriptor = (GridRow)rowDescriptor;
			descriptor.setOriginalHeight(descriptor.getMinimumHeight());
			descriptor.setOriginalPosition(topPos);
		}
		
		int leafIndex = 0;
		int pos = 1;
		// pending carries the table's leading depth into the first leaf's offset and is zeroed
		// once used.
		double pending = cross;
		for(Iterator it = measurer.getLeaves().iterator(); it.hasNext();)
		{
			Object node = it.next();
			Object nodeDescriptor = placer.get(pos);
			placer.setFixed(nodeDescriptor, true);
			Insets rec = measurer.getInsets(node);
			double dx = Math.max(measurer.getBefore(rec), 0.0D);
			double dy = Math.max(measurer.getAfter(rec), 0.0D);
			// dx and dy are the leaf's own insets, clamped at zero; the slot must be at least as
			// large as both together.
			double height = Math.max(getTopDown() ? measurer.getMinimumSize(node) : measurer.getSize(node), dx + dy);
			if(!it.hasNext())
			{
				// the last leaf shares its size with the remaining slots before the closing one
				int last = placer.count() - 1;
				for(int i = pos + 1; i < last; i++)
					height -= placer.getMinimumSize(placer.get(i));
			}
			// Slot 0 holds the largest pad of all tables; the first leaf gives up the part of it
			// this table does not need. Example: slot 0 minimum 40 and cross 25 shrink the height
			// by 15.
			if(pos == 1)
				height -= placer.getMinimumSize(placer.get(0)) - cross;
			double before = dx;
			double after = dy;
			Insets extra = measurer.getExtraInsets(node);
			if(extra != null)
			{
				double extraBefore = measurer.getBefore(extra);
				double extraAfter = measurer.getAfter(extra);
				before += extraBefore;
				after += extraAfter;
				height += extraBefore + extraAfter;
				nodeInfo.put(node, new CellInfo(nodeDescriptor, extraBefore, extraAfter));
			} else
			{
				nodeInfo.put(node, new CellInfo(nodeDescriptor, 0.0D, 0.0D));
			}
			// Inset and minimum size only ever grow, because one slot on the shared axis is used
			// by the matching leaf of every table.
			if(placer.getLeadingInset(nodeDescriptor) < before)
				placer.setLeadingInset(nodeDescriptor, before);
			if(placer.getTrailingInset(nodeDescriptor) < after)
				placer.setTrailingInset(nodeDescriptor, after);
			if(placer.getMinimumSize(nodeDescriptor) < height)
				placer.setMinimumSize(nodeDescriptor, height);
			double prevPos = topPos;
			if(it.hasNext())
			{	
				// Because before - dx and after - dy are the extra insets, the advance is pending
				// + extra before + size + extra after. Example: cross 10, start 0, size 20 and no
				// extras give topPos 30 and a slot origin at 10. The last leaf is clamped to the
				// measurer's end.
				topPos += pending + before - dx + measurer.getSize(node) + after - dy;
				pending = 0.0D;
			} else
			{
				topPos = measurer.getEnd();
			}
			if(nodeDescriptor instanceof GridColumn)
			{
				GridColumn rs = (GridColumn)nodeDescriptor;
				double offset = measurer.getSize(node);
				rs.setOriginalWidth(offset);
				// The origin is the end just reached minus the leaf's size and its extra trailing
				// inset.
				rs.setOriginalPosition(topPos - offset - after + dy);
			} else
			{
				GridRow descriptor = (GridRow)nodeDescriptor;
				double offset = measurer.getSize(node);
				descriptor.setOriginalHeight(offset);
				descriptor.setOriginalPosition(topPos - offset - after + dy);
			}
			// assign the leaves whose position lies within this slot
			while(leafIndex < leaves.size())
			{
				Label leaf = (Label)leaves.get(leafIndex);
				double childPos = measurer.getPosition(graph, leaf);
				// Slot 1 accepts leaves regardless of how low their position is, and the last slot
				// accepts them regardless of how high, so every leaf is taken by some slot except
				// ones out of order below prevPos.
				if(pos != 1 && !(prevPos <= childPos) || it.hasNext() && !(childPos < topPos))
					break;
				results.put(leaf, nodeDescriptor);
				leafIndex++;
			}
			pos++;
		}

		// pos now points one past the last leaf slot, which is the closing slot; it starts where
		// the last leaf ends.
		rowDescriptor = placer.get(pos);
		if(rowDescriptor instanceof GridColumn)
		{
			GridColumn rs = (GridColumn)rowDescriptor;
			rs.setOriginalWidth(rs.getMinimumWidth());
			rs.setOriginalPosition(topPos);
		} else
		{
			GridRow descriptor = (GridRow)rowDescriptor;
			descriptor.setOriginalHeight(descriptor.getMinimumHeight());
			descriptor.setOriginalPosition(topPos);
		}
	}

	/**
	 * Writes this table's slots on its stacked axis, starting at pos: an opening slot sized by the
	 * root's leading inset plus trunk depth, one slot per leaf, and a closing slot sized the same
	 * way for the trailing side. No other table uses these slots, so values are set outright
	 * instead of taking a maximum.
	 */
	private void placeNode(Measurer measurer, GridAxis placer, Table root, int pos, List leaves, Extent trunkExt, Map results, Graph graph)
	{
		double pending = measurer.getBefore(root.getInsets()) + trunkExt.depthBefore;
		double topPos = measurer.getStart();
		Object nodeDescriptor = placer.get(pos);
		placer.setMinimumSize(nodeDescriptor, pending);
		placer.setFixed(nodeDescriptor, true);
		if(nodeDescriptor instanceof GridColumn)
		{
			GridColumn rs = (GridColumn)nodeDescriptor;
			rs.setOriginalWidth(pending);
			rs.setOriginalPosition(topPos);
		} else
		{
			GridRow descriptor = (GridRow)nodeDescriptor;
			descriptor.setOriginalHeight(pending);
			descriptor.setOriginalPosition(topPos);
		}
		int leafIndex = 0;
		int npos = pos + 1;
		for(Iterator it = measurer.getLeaves().iterator(); it.hasNext();)
		{
			Object node = it.next();
			Object nodeDescriptor2 = placer.get(npos);
			placer.setFixed(nodeDescriptor2, true);
			Insets rec = measurer.getInsets(node);
			double nodeSize = Math.max(measurer.getBefore(rec), 0.0D);
			double childSize = Math.max(measurer.getAfter(rec), 0.0D);
			double height = Math.max(getTopDown() ? measurer.getMinimumSize(node) : measurer.getSize(node), nodeSize + childSize);
			double before = nodeSize;
			double after = childSize;
			Insets extra = measurer.getExtraInsets(node);
			if(extra != null)
			{
				double dx = measurer.getBefore(extra);
				double dy = measurer.getAfter(extra);
				before += dx;
				after += dy;
				height += dx + dy;
				nodeInfo.put(node, new CellInfo(nodeDescriptor2, dx, dy));
			} else
			{
				nodeInfo.put(node, new CellInfo(nodeDescriptor2, 0.0D, 0.0D));
			}
			placer.setLeadingInset(nodeDescriptor2, before);
			placer.setTrailingInset(nodeDescriptor2, after);
			placer.setMinimumSize(nodeDescriptor2, height);
			double prevPos = topPos;
			if(it.hasNext())
			{
				topPos += pending + before - nodeSize + measurer.getSize(node) + after - childSize;
				pending = 0.0D;
			} else
			{
				topPos = measurer.getEnd();
			}
			if(nodeDescriptor2 instanceof GridColumn)
			{
				GridColumn rs = (GridColumn)nodeDescriptor2;
				double offset = measurer.getSize(node);
				rs.setOriginalWidth(offset);
				rs.setOriginalPosition(topPos - offset - after + childSize);
			} else
			{
				GridRow descriptor2 = (GridRow)nodeDescriptor2;
				double offset = measurer.getSize(node);
				descriptor2.setOriginalHeight(offset);
				descriptor2.setOriginalPosition(topPos - offset - after + childSize);
			}
			// assign the leaves whose position lies within this slot
			while(leafIndex < leaves.size())
			{
				Label leaf = (Label)leaves.get(leafIndex);
				double childPos = measurer.getPosition(graph, leaf);
				// The same slot test as in placeChildren: the first slot takes every leaf below
				// its end and the last slot every leaf from its start on.
				if((npos == pos + 1 || prevPos <= childPos) && (!it.hasNext() || childPos < topPos))
				{
					results.put(leaf, nodeDescriptor2);
					leafIndex++;
				} else
				{
					break;
				}
			}

			npos++;
		}

		// npos is one past the last leaf slot here, which is the table's closing border slot laid
		// out by layoutNodes.
		nodeDescriptor = placer.get(npos);
		double height = measurer.getAfter(root.getInsets()) + trunkExt.depthAfter;
		placer.setMinimumSize(nodeDescriptor, height);
		placer.setFixed(nodeDescriptor, true);
		if(nodeDescriptor instanceof GridColumn)
		{
			GridColumn rs = (GridColumn)nodeDescriptor;
			rs.setOriginalWidth(height);
			rs.setOriginalPosition(topPos);
		} else
		{
			GridRow descriptor = (GridRow)nodeDescriptor;
			descriptor.setOriginalHeight(height);
			descriptor.setOriginalPosition(topPos);
		}
	}

	/**
	 * A child is a leaf if it is not a group or is a group with no children; non-empty groups are
	 * searched recursively, so nested groups never appear in the list.
	 */
	private static void collectChildren(Hierarchy graphNodes, Label node, Collection leaves)
	{
		for(NodeCursor it = graphNodes.getChildren(node); it.ok(); it.next()){
			
			Label childNode = it.node();
			if(!graphNodes.isGroupNode(childNode) || !graphNodes.getChildren(childNode).ok())
				leaves.add(childNode);
			else
				collectChildren(graphNodes, childNode, leaves);
		}
	}

	/**
	 * All siblings share one extent, so their leaves are appended in order; the depths are reset
	 * to the largest any sibling reached, since each measureSubtree call overwrites them.
	 */
	private void measureSiblings(Collection siblings, Measurer measurer, Extent extent)
	{
		double treeWidth = 0.0D;
		double treeHeight = 0.0D;
		for(Iterator it = siblings.iterator(); it.hasNext();)
		{
			Object node = it.next();
			measureSubtree(node, measurer, extent);
			if(treeWidth < extent.depthBefore)
				treeWidth = extent.depthBefore;
			if(treeHeight < extent.depthAfter)
				treeHeight = extent.depthAfter;
		}
		extent.depthBefore = treeWidth;
		extent.depthAfter = treeHeight;
	}

	/**
	 * Recursively appends leaves to extent.leaves and records per-leaf offsets. On return,
	 * depthBefore and depthAfter hold this subtree's depth, and the offsets are restored for the
	 * caller.
	 */
	private void measureSubtree(Object node, Measurer measurer, Extent extent)
	{
		Insets rec = measurer.getInsets(node);
		if(measurer.getChildCount(node) == 0)
		{
			// A leaf's offsets are the insets its ancestors put before and after it, accumulated
			// by the callers.
			extent.leaves.add(node);
			extent.leafOffsets.put(node, measurer.createOffsets(extent.offsetBefore, extent.offsetAfter));
			extent.depthBefore = measurer.getDepthBefore(rec);
			extent.depthAfter = measurer.getDepthAfter(rec);
			return;
		}
		double treeWidth = 0.0D;
		double treeHeight = 0.0D;
		double origX = extent.offsetBefore;
		double origY = extent.offsetAfter;
		// index flags the first child; it is set to 0 once that child is seen.
		int index = 1;
		for(Iterator it = measurer.getChildren(node).iterator(); it.hasNext();)
		{
			Object child = it.next();
			// only the first child carries the leading inset, only the last the trailing one
			if(index != 0)
			{
				// Example: a parent with top inset 5 and offset 0 gives its first child
				// offsetBefore 5 and later children 0. Only the last child inherits the parent's
				// trailing offset plus its bottom inset.
				extent.offsetBefore = origX + measurer.getBefore(rec);
				index = 0;
			} else
			{
				extent.offsetBefore = 0.0D;
			}
			if(it.hasNext())
				extent.offsetAfter = 0.0D;
			else
				extent.offsetAfter = origY + measurer.getAfter(rec);
			measureSubtree(child, measurer, extent);
			if(treeWidth < extent.depthBefore)
				treeWidth = extent.depthBefore;
			if(treeHeight < extent.depthAfter)
				treeHeight = extent.depthAfter;
		}

		extent.offsetBefore = origX;
		extent.offsetAfter = origY;
		// The subtree's depth is the deepest child plus this node's own depth.
		extent.depthBefore = treeWidth + measurer.getDepthBefore(rec);
		extent.depthAfter = treeHeight + measurer.getDepthAfter(rec);
	}

	/**
	 * The model must be released before auto-resize is switched back on, so the row and column
	 * sizes are written back while auto-resize is still off.
	 */
	public void reset(Graph graph)
	{
		releaseModel(graph);
		finishPending(graph);
	}

	public void finishPending(Graph graph)
	{
		if(pendingItems != null)
		{
			for(Iterator it = pendingItems.iterator(); it.hasNext(); ((TableNodeView)it.next()).setAutoResize(true));
		}
		pendingItems = null;
	}

	public void releaseModel(Graph graph)
	{
		if(model != null)
		{
			restoreState(graph);
			model = null;
		}
	}

	/**
	 * Copies the grid's computed slot sizes back into each table's leaf rows or columns, widens
	 * the first and last leaf to absorb surplus shared padding, sizes the parents from their
	 * children, and removes the layout's data providers.
	 */
	private void restoreState(Graph graph)
	{
		boolean flipCoords = !getFlipped();
		// The computed size of shared slot 0 is the leading pad every table sat below.
		double leftPos = flipCoords ? grid.getRow(0).getComputedHeight() : grid.getColumn(0).getComputedWidth();
		CellList rowSpacing = flipCoords ? grid.getRows() : grid.getColumns();
		// drop the two slots added for the nodes outside of tables
		if(!model.getOtherNodes().isEmpty())
		{
			rowSpacing.remove(rowSpacing.size() - 1);
			rowSpacing.remove(rowSpacing.size() - 1);
		}
		for(Iterator it = model.getTables().iterator(); it.hasNext();)
		{
			Table tree = (Table)it.next();
			Label head = model.getNode(tree);
			List leaves;
			int leafCount;
			if(flipCoords)
			{
				leaves = ((Extent)upperExtents.get(tree)).leaves;
				leafCount = leaves.size();
				TableNodeView leafItem = findItem(graph, head);
				double topInset = leafItem.getTopInset();
				// If the shared pad exceeds this view's top inset, the first leaf's before is
				// lowered by the difference, so arrangeSubtree makes that leaf taller. Example:
				// pad 40 and inset 25 add 15.
				if(topInset < leftPos)
				{
					TableRow firstLeaf = (TableRow)leaves.get(0);
					CellInfo info = (CellInfo)nodeInfo.get(firstLeaf);
					nodeInfo.put(firstLeaf, new CellInfo(info.descriptor, info.before - leftPos + topInset, info.after));
				}
				ListCell corner = rowSpacing.firstCell();
				int leafNum = 0;
				// Starting at slot 0 and stepping leafCount + 1 times lands on the first slot
				// after this table's leaves. Every slot from there to the end counts as trailing
				// space that the last leaf can absorb beyond the view's bottom inset.
				int pastEnd = leafCount + 1;
				do
				{
					if(leafNum >= pastEnd)
						break;
					corner = corner.next();
					leafNum++;
				} while(true);
				double trailingHeight = 0.0D;
				for(; corner != null; corner = corner.next())
					trailingHeight += ((GridRow)corner.getValue()).getComputedHeight();

				double bottomInset = leafItem.getBottomInset();
				if(bottomInset < trailingHeight)
				{
					TableRow lastLeaf = (TableRow)leaves.get(leafCount - 1);
					CellInfo info = (CellInfo)nodeInfo.get(lastLeaf);
					nodeInfo.put(lastLeaf, new CellInfo(info.descriptor, info.before, (info.after - trailingHeight) + bottomInset));
				}
			} else
			{
				leaves = ((Extent)lowerExtents.get(tree)).leaves;
				leafCount = leaves.size();
				TableNodeView leafItem = findItem(graph, head);
				double leftInset = leafItem.getLeftInset();
				if(leftInset < leftPos)
				{
					TableColumn firstLeaf = (TableColumn)leaves.get(0);
					CellInfo info = (CellInfo)nodeInfo.get(firstLeaf);
					nodeInfo.put(firstLeaf, new CellInfo(info.descriptor, (info.before - leftPos) + leftInset, info.after));
				}
				ListCell corner = rowSpacing.firstCell();
				int leafNum = 0;
				int pastEnd = leafCount + 1;
				do
				{
					if(leafNum >= pastEnd)
						break;
					corner = corner.next();
					leafNum++;
				} while(true);
				double trailingWidth = 0.0D;
				for(; corner != null; corner = corner.next())
					trailingWidth += ((GridColumn)corner.getValue()).getComputedWidth();

				double rightInset = leafItem.getRightInset();
				if(rightInset < trailingWidth)
				{
					TableColumn lastLeaf = (TableColumn)leaves.get(leafCount - 1);
					CellInfo info = (CellInfo)nodeInfo.get(lastLeaf);
					nodeInfo.put(lastLeaf, new CellInfo(info.descriptor, info.before, (info.after - trailingWidth) + rightInset));
				}
			}
			// Both hierarchies are resized for each table: a leaf takes its slot's computed size
			// minus its recorded extra insets, and a parent takes the sum of its children plus its
			// own insets.
			for(Iterator treeit = tree.getRows().iterator(); treeit.hasNext(); arrangeSubtree((TableRow)treeit.next()));
			for(Iterator treeit = tree.getColumns().iterator(); treeit.hasNext(); arrangeSubtree((TableColumn)treeit.next()));
		}

		lowerExtents = null;
		upperExtents = null;
		// The layout's providers are always removed, and an earlier provider is put back only if
		// one was saved.
		graph.removeDataProvider(Grid.GRID_KEY);
		if(savedGridProvider != null)
		{
			graph.addDataProvider(Grid.GRID_KEY, savedGridProvider);
			savedGridProvider = null;
		}
		graph.removeDataProvider(Grid.CELL_KEY);
		graph.disposeNodeMap(nodeBounds);
		nodeBounds = null;
		if(savedCellProvider != null)
		{
			graph.addDataProvider(Grid.CELL_KEY, savedCellProvider);
			savedCellProvider = null;
		}
	}

	/**
	 * Recurses to the leaves first, so each parent height is built from children that are already
	 * set.
	 */
	private void arrangeSubtree(TableRow root)
	{
		if(root.getChildCount() == 0)
		{
			CellInfo info = (CellInfo)nodeInfo.get(root);
			root.setHeight(((GridRow)info.descriptor).getComputedHeight() - info.before - info.after);
			return;
		}
		double x = 0.0D;
		for(Iterator it = root.getChildren().iterator(); it.hasNext();)
		{
			TableRow child = (TableRow)it.next();
			arrangeSubtree(child);
			x += child.getHeight();
		}

		root.setHeight(root.getInsets().top + x + root.getInsets().bottom);
	}

	private void arrangeSubtree(TableColumn root)
	{
		if(root.getChildCount() == 0)
		{
			CellInfo info = (CellInfo)nodeInfo.get(root);
			root.setWidth(((GridColumn)info.descriptor).getComputedWidth() - info.before - info.after);
			return;
		}
		double y = 0.0D;
		for(Iterator it = root.getChildren().iterator(); it.hasNext();)
		{
			TableColumn child = (TableColumn)it.next();
			arrangeSubtree(child);
			y += child.getWidth();
		}

		root.setWidth(root.getInsets().left + y + root.getInsets().right);
	}

	private static TableNodeView findItem(Graph graph, Label node)
	{
		return (TableNodeView)lookupView(graph, node);
	}

	private static Flags lookupView(Graph graph, Label node)
	{
		return graph.getView(node);
	}

	/**
	 * Static accessors that give code outside this class read access to the per-table extent maps
	 * while a layout is active.
	 */
	static Map getUpperExtents(TreeLayout layout)
	{
		return layout.upperExtents;
	}

	static Map getLowerExtents(TreeLayout layout)
	{
		return layout.lowerExtents;
	}

	static Flags findNodeView(Graph graph, Label node)
	{
		return lookupView(graph, node);
	}

	/**
	 * Non-null from a successful layoutTree until releaseModel; restoreState needs it to find the
	 * tables again.
	 */
	private TableModel model;
	private NodeMap nodeBounds;
	private DataProvider savedGridProvider;
	private DataProvider savedCellProvider;
	/**
	 * Maps each leaf row or column to a CellInfo holding its grid slot and the extra insets to
	 * subtract from the slot's computed size.
	 */
	private Map nodeInfo;
	/**
	 * Chooses minimum size over plain size for leaf slots; layout orientation comes from flipped
	 * instead.
	 */
	private boolean topDown;
	private Grid grid;
	private Map upperExtents;
	private Map lowerExtents;
	private boolean flipped;
	private boolean sortChildren = false;
	private double levelSpacing;
	/**
	 * Table views whose auto-resize was switched off; null outside a layout run.
	 */
	private HashSet pendingItems;
}
