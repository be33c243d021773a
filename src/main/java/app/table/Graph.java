/*
 * Holds a graph's nodes as Labels mapped to their Flags views, together with a Hierarchy for
 * nesting and data providers kept by key. Only createNode records a view, and views, providers and
 * parents are all plain maps. Lookups for an unknown node or key therefore return null rather than
 * throwing.
 */
package app.table;

import app.reflect.DataProvider;
import app.reflect.Label;
import app.reflect.NodeMap;
import app.table.grouping.Hierarchy;
import java.util.HashMap;
import java.util.Map;

public class Graph {
  private final Map views = new HashMap();
  private final Map dataProviders = new HashMap();
  private final Hierarchy hierarchy = new Hierarchy();

  /**
   * The new node is top-level until the hierarchy gives it a parent.
   */
  public Label createNode(final Flags view) {
    final Label node = new Label( );
    views.put( node, view );
    hierarchy.setParent( node, null );
    return node;
  }

  public Flags getView(final Label node) {
    return (Flags) views.get( node );
  }

  public Hierarchy getHierarchy() {
    return hierarchy;
  }

  public NodeMap createNodeMap() {
    return new NodeMap( );
  }

  public void disposeNodeMap(final NodeMap map) {
    // Only clears the given map; the graph keeps no record of the node maps it has handed out.
    map.clear( );
  }

  public DataProvider getDataProvider(final Object key) {
    return (DataProvider) dataProviders.get( key );
  }

  public void addDataProvider(final Object key, final DataProvider provider) {
    dataProviders.put( key, provider );
  }

  public void removeDataProvider(final Object key) {
    dataProviders.remove( key );
  }
}
