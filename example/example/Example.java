/*
 * Drives the library end to end in one main method and prints what each step gives back. It builds
 * a two-by-two table inside a group node and lays it out, then registers and attaches a routing
 * profile. It then adds and applies a realizer configuration, makes two node shapes and removes
 * entries from a library dialog. The steps share no objects except the two registries.
 * RoutingContext.getRegistry and NodeRealizer.getRegistry each create theirs on first use and
 * return that same one on every later call.
 */
package example;

import app.geom.Insets;
import app.layout.grid.Grid;
import app.layout.grid.GridCell;
import app.reflect.Label;
import app.table.Flags;
import app.table.Graph;
import app.table.LabelConfig;
import app.table.NodeContext;
import app.table.NodeRealizer;
import app.table.NodeShape;
import app.table.NodeShapeFactory;
import app.table.OutlineConfig;
import app.table.ProfileRegistry;
import app.table.RealizerRegistry;
import app.table.RoutingContext;
import b.e.eY;
import com.intellij.ui.AnActionButton;
import com.intellij.webcore.libraries.ui.EditLibraryDialog;
import java.util.Arrays;
import java.util.Map;
import tree.layout.Table;
import tree.layout.TableColumn;
import tree.layout.TableNodeView;
import tree.layout.TableRow;
import tree.layout.TreeLayout;

/**
 * Uses each part of the library as a caller would, and prints what comes back.
 */
public class Example {
  public static void main(String[] args) {
    // Insets has only final fields, so this one object can be shared by all four rows and columns.
    Insets none = new Insets(0, 0, 0, 0);
    Table table = new Table(new Insets(10, 10, 5, 5));
    table.getRows().add(new TableRow(40, 20, none));
    table.getRows().add(new TableRow(60, 30, none));
    table.getColumns().add(new TableColumn(100, 50, none));
    table.getColumns().add(new TableColumn(80, 50, none));
    Graph graph = new Graph();
    Label tableNode = graph.createNode(new TableNodeView(0, 0, 200, 120, table, new Insets(10, 10, 5, 5)));
    // Marking tableNode a group and giving inner that parent makes
    // Hierarchy.getChildren(tableNode) yield inner, because getChildren matches stored parents by
    // identity.
    graph.getHierarchy().setGroupNode(tableNode, true);
    // The inner view spans x 140 to 160 and y 80 to 100, so the row and column measurers place it
    // by its center at (150, 90).
    Label inner = graph.createNode(new Flags(140, 80, 20, 20));
    graph.getHierarchy().setParent(inner, tableNode);

    TreeLayout layout = new TreeLayout();
    layout.layout(graph);
    // Graph.getDataProvider returns null for a key nobody added, so these two lines throw
    // NullPointerException unless both grid providers were registered by the time layout returns.
    Grid grid = (Grid) graph.getDataProvider(Grid.GRID_KEY).get(null);
    GridCell cell = (GridCell) graph.getDataProvider(Grid.CELL_KEY).get(inner);
    // indexOf falls back to identity because GridRow and GridColumn do not override equals, so it
    // finds the exact slots the cell names, or gives -1.
    System.out.println("grid: " + grid.getRows().size() + " rows, " + grid.getColumns().size() + " columns; node in row "
        + grid.getRows().indexOf(cell.firstRow) + ", column " + grid.getColumns().indexOf(cell.firstColumn));
    layout.reset(graph);
    System.out.println("after reset: rows " + ((TableRow) table.getRows().get(0)).getHeight() + ", " + ((TableRow) table.getRows().get(1)).getHeight()
        + "; columns " + ((TableColumn) table.getColumns().get(0)).getWidth() + ", " + ((TableColumn) table.getColumns().get(1)).getWidth());

    ProfileRegistry profiles = RoutingContext.getRegistry();
    Map components = profiles.defaultHandlers();
    // The cast gives the lambda its target type, which is needed because the raw Map accepts any
    // Object; eY can take a lambda because it has the single method apply.
    components.put(eY.class, (eY) context -> System.out.println("path smoother applied"));
    profiles.register("fast", components);
    RoutingContext context = new RoutingContext();
    profiles.attach(context, "fast");
    System.out.println("profiles " + profiles.getProfileNames() + ", change notices: " + context.getChangeCount());

    RealizerRegistry configs = NodeRealizer.getRegistry();
    Map config = configs.newConfigMap();
    config.put(OutlineConfig.class, (OutlineConfig) realizer -> System.out.println("outline applied"));
    config.put(LabelConfig.class, new LabelConfig() { });
    configs.addConfig("box", config);
    configs.applyConfig(new NodeRealizer(), "box");
    // lookupByType's result is only tested against null, so this prints true or false rather than
    // the component itself.
    System.out.println("configs " + configs.getConfigNames() + ", label component: " + (configs.lookupByType("box", LabelConfig.class) != null));

    NodeShapeFactory shapes = new NodeShapeFactory(new NodeContext());
    for (int type : new int[] {6, -1}) {
      NodeShape shape = shapes.createNode(1, 2, type, true);
      // Arrays.toString prints the elements of the shapes array, which NodeShape stores as given,
      // without copying.
      System.out.println("shape type " + type + ": " + Arrays.toString(shape.shapes));
    }

    EditLibraryDialog dialog = new EditLibraryDialog("a.js", "b.js", "c.js");
    // Indices 0 and 2 select a.js and c.js, leaving b.js unselected.
    dialog.list.setSelectedIndices(new int[] {0, 2});
    dialog.removeButtonRunnable.run(new AnActionButton());
    System.out.println("library entries: " + Arrays.toString(dialog.entries.toArray()));
  }
}
