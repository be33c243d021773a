/*
 * Runs TreeLayout on small graphs of table nodes and checks two things. After layout, the Grid and
 * cell assignments are published as graph data providers. After reset, the row and column sizes
 * are written back into the tables. Helpers build tables from {size, minimum} pairs, add each
 * table as a 200 by 120 group node and add each plain node as a 20 by 20 box around a centre.
 */
package tree.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.geom.Insets;
import app.layout.grid.Grid;
import app.layout.grid.GridCell;
import app.reflect.DataProvider;
import app.reflect.Label;
import app.table.Flags;
import app.table.Graph;
import java.util.List;
import org.junit.Test;

public class TreeLayoutTest {
	private static final Insets NONE = new Insets(0, 0, 0, 0);

	private static Table table(Insets insets, double[][] rows, double[][] columns) {
		Table table = new Table(insets);
		for (double[] row : rows)
			table.getRows().add(new TableRow(row[0], row[1], NONE));
		for (double[] column : columns)
			table.getColumns().add(new TableColumn(column[0], column[1], NONE));
		return table;
	}

	private static Label addTable(Graph graph, Table table, double x, double y, Insets viewInsets) {
		Label node = graph.createNode(new TableNodeView(x, y, 200, 120, table, viewInsets));
		graph.getHierarchy().setGroupNode(node, true);
		return node;
	}

	private static Label addNode(Graph graph, Label parent, double centerX, double centerY) {
		Label node = graph.createNode(new Flags(centerX - 10, centerY - 10, 20, 20));
		graph.getHierarchy().setParent(node, parent);
		return node;
	}

	/**
	 * Reads heights from rows and widths from columns, so one helper checks either list.
	 */
	private static double[] sizes(List slots) {
		double[] sizes = new double[slots.size()];
		for (int i = 0; i < sizes.length; i++)
			sizes[i] = slots.get(i) instanceof TableRow ? ((TableRow) slots.get(i)).getHeight() : ((TableColumn) slots.get(i)).getWidth();
		return sizes;
	}

	private static Grid grid(Graph graph) {
		return (Grid) graph.getDataProvider(Grid.GRID_KEY).get(null);
	}

	private static GridCell cell(Graph graph, Label node) {
		return (GridCell) graph.getDataProvider(Grid.CELL_KEY).get(node);
	}

	private static Table exampleTable() {
		return table(new Insets(10, 10, 5, 5), new double[][] {{40, 20}, {60, 30}}, new double[][] {{100, 50}, {80, 50}});
	}

	@Test
	public void layoutPublishesGridAndCellsThenResetWritesSizesBack() {
		Graph graph = new Graph();
		DataProvider earlierGrid = key -> "earlier";
		// A provider already under GRID_KEY must be replaced during layout and restored by reset.
		graph.addDataProvider(Grid.GRID_KEY, earlierGrid);
		Table table = exampleTable();
		Label tableNode = addTable(graph, table, 0, 0, new Insets(10, 10, 5, 5));
		Label inner = addNode(graph, tableNode, 150, 90);
		Label nearBorder = addNode(graph, tableNode, 20, 55);
		TableNodeView view = (TableNodeView) graph.getView(tableNode);
		TreeLayout layout = new TreeLayout();

		layout.layout(graph);
		Grid grid = grid(graph);
		assertEquals(4, grid.getRows().size());
		assertEquals(4, grid.getColumns().size());
		// The centre (150,90) falls in row 2 and column 2, and the node near the left border at
		// (20,55) falls in column 1.
		assertSame(grid.getRow(2), cell(graph, inner).firstRow);
		assertSame(grid.getColumn(2), cell(graph, inner).firstColumn);
		assertSame(grid.getRow(2), cell(graph, nearBorder).firstRow);
		assertSame(grid.getColumn(1), cell(graph, nearBorder).firstColumn);
		GridCell tableCell = cell(graph, tableNode);
		assertSame(grid.getRow(0), tableCell.firstRow);
		assertSame(grid.getColumn(3), tableCell.lastColumn);
		assertFalse(view.isAutoResize());
		// The cell provider is kept so the test can show it answers null once reset has run.
		DataProvider cells = graph.getDataProvider(Grid.CELL_KEY);

		layout.reset(graph);
		assertNull(cells.get(inner));
		// With topDown on by default, reset writes each slot's minimum back: rows get 20 and 30,
		// columns 50 and 50.
		assertEquals(20, sizes(table.getRows())[0], 0);
		assertEquals(30, sizes(table.getRows())[1], 0);
		assertEquals(50, sizes(table.getColumns())[0], 0);
		assertEquals(50, sizes(table.getColumns())[1], 0);
		assertSame(earlierGrid, graph.getDataProvider(Grid.GRID_KEY));
		assertNull(graph.getDataProvider(Grid.CELL_KEY));
		assertTrue(view.isAutoResize());
	}

	@Test
	public void topDownOffKeepsTheActualSizesAndNoTableGivesNoGrid() {
		Graph graph = new Graph();
		Table table = exampleTable();
		addTable(graph, table, 0, 0, new Insets(10, 10, 5, 5));
		TreeLayout layout = new TreeLayout();
		// With topDown off, reset leaves the original sizes 40, 60, 100 and 80 in place.
		layout.setTopDown(false);
		layout.layout(graph);
		layout.reset(graph);
		assertEquals(40, sizes(table.getRows())[0], 0);
		assertEquals(60, sizes(table.getRows())[1], 0);
		assertEquals(100, sizes(table.getColumns())[0], 0);
		assertEquals(80, sizes(table.getColumns())[1], 0);

		Graph plain = new Graph();
		addNode(plain, null, 5, 5);
		// A graph with no table node publishes no grid provider at all.
		layout.layout(plain);
		assertNull(plain.getDataProvider(Grid.GRID_KEY));
	}

	/** The longer table sets the shared rows first; the shorter one's last leaf spans what is left. */
	@Test
	public void tablesShareTheSlotsAcrossTheTrunk() {
		Graph graph = new Graph();
		Table shorter = table(NONE, new double[][] {{25, 25}, {35, 35}}, new double[][] {{50, 50}});
		Table longer = table(NONE, new double[][] {{30, 20}, {30, 20}, {30, 20}}, new double[][] {{50, 50}});
		addTable(graph, shorter, 0, 0, NONE);
		addTable(graph, longer, 300, 0, NONE);
		TreeLayout layout = new TreeLayout();
		layout.setLevelSpacing(12);
		layout.layout(graph);
		Grid grid = grid(graph);
		// Each one-column table takes three column slots, and one spacing column between them
		// makes seven. Its minimum width of 12 comes from setLevelSpacing.
		assertEquals(5, grid.getRows().size());
		assertEquals(7, grid.getColumns().size());
		assertEquals(12, grid.getColumn(3).getMinimumWidth(), 0);
		layout.reset(graph);
		// The shared first row takes the larger minimum, 25 against 20. The longer table keeps 20
		// for its other rows, and the shorter table's last leaf spans both, 20 + 20 = 40.
		assertEquals(25, sizes(longer.getRows())[0], 0);
		assertEquals(20, sizes(longer.getRows())[1], 0);
		assertEquals(20, sizes(longer.getRows())[2], 0);
		assertEquals(25, sizes(shorter.getRows())[0], 0);
		assertEquals(40, sizes(shorter.getRows())[1], 0);
	}

	/** Leading insets go down the first-child chain, trailing insets the last-child chain. */
	@Test
	public void nestedRowsCarryTheirParentsInsets() {
		Graph graph = new Graph();
		Table table = new Table(NONE);
		TableRow parent = new TableRow(50, 0, new Insets(4, 0, 6, 0));
		parent.getChildren().add(new TableRow(20, 10, NONE));
		parent.getChildren().add(new TableRow(30, 15, NONE));
		table.getRows().add(parent);
		TableColumn column = new TableColumn(80, 0, new Insets(0, 3, 0, 2));
		column.getChildren().add(new TableColumn(80, 40, NONE));
		table.getColumns().add(column);
		addTable(graph, table, 0, 0, NONE);
		TreeLayout layout = new TreeLayout();
		layout.layout(graph);
		Grid grid = grid(graph);
		// Row 1 is the child's minimum 10 plus the parent's top inset 4 = 14, and row 2 is 15 plus
		// the bottom inset 6 = 21.
		assertEquals(14, grid.getRow(1).getMinimumHeight(), 0);
		assertEquals(4, grid.getRow(1).getTopInset(), 0);
		assertEquals(21, grid.getRow(2).getMinimumHeight(), 0);
		assertEquals(6, grid.getRow(2).getBottomInset(), 0);
		// The single child column is both first and last, so it carries both insets: 40 + 3 + 2 =
		// 45.
		assertEquals(45, grid.getColumn(1).getMinimumWidth(), 0);
		layout.reset(graph);
		assertEquals(10, sizes(parent.getChildren())[0], 0);
		assertEquals(15, sizes(parent.getChildren())[1], 0);
		// The parent's height is rebuilt from its children plus its insets: 10 + 15 + 4 + 6 = 35.
		assertEquals(35, parent.getHeight(), 0);
		assertEquals(45, column.getWidth(), 0);
	}

	/** Flipped stacks the tables down the rows and shares the columns; sortChildren orders them by y. */
	@Test
	public void flippedStacksTablesAndPutsOtherNodesInAnExtraColumn() {
		Graph graph = new Graph();
		Table lower = exampleTable();
		Table upper = exampleTable();
		Label lowerNode = addTable(graph, lower, 0, 500, new Insets(10, 10, 5, 5));
		Label upperNode = addTable(graph, upper, 0, 0, new Insets(10, 10, 5, 5));
		Label outside = addNode(graph, null, 600, 600);
		TreeLayout layout = new TreeLayout();
		layout.setFlipped(true);
		layout.setSortChildren(true);
		layout.layout(graph);
		Grid grid = grid(graph);
		// Stacked, each table takes four row slots and one spacer separates them, making nine.
		// sortChildren puts the table at y 0 first even though it was added second.
		assertEquals(9, grid.getRows().size());
		assertEquals(6, grid.getColumns().size());
		assertSame(grid.getRow(0), cell(graph, upperNode).firstRow);
		assertSame(grid.getRow(5), cell(graph, lowerNode).firstRow);
		// The top-level node outside any table lands in column 5, past the shared columns.
		assertSame(grid.getColumn(5), cell(graph, outside).firstColumn);
		layout.reset(graph);
		// Reset removes the extra columns from the published grid, leaving the table's four.
		assertEquals(4, grid.getColumns().size());
		assertEquals(20, sizes(lower.getRows())[0], 0);
		assertEquals(50, sizes(lower.getColumns())[1], 0);
	}
}
