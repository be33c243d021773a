/*
 * Keeps each node's parent in a LinkedHashMap and group membership in a HashSet. A node is known
 * once setParent has recorded it, even with a null parent. Calling setParent again replaces the
 * parent but keeps the node's position in the map. getChildren scans every entry on each call, so
 * its cost grows with the whole graph rather than with the number of children.
 */
package app.table.grouping;

import app.reflect.Label;
import app.reflect.NodeCursor;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The graph's nesting: each node's parent, null for a top-level node, and which nodes are groups.
 */
public class Hierarchy {
  // insertion order is the nodes' creation order, which a later setParent keeps
  private final Map parents = new LinkedHashMap();
  private final Set groupNodes = new HashSet();

  public NodeCursor getChildren(final Label parent) {
    final List children = new ArrayList();
    for (Iterator it = parents.entrySet().iterator(); it.hasNext();) {
      final Map.Entry entry = (Map.Entry) it.next();
      // Compares with ==, matching Label's identity equality; passing null returns all top-level
      // nodes.
      if (entry.getValue() == parent) {
        children.add( entry.getKey() );
      }
    }
    return new NodeCursor( children );
  }

  public boolean isGroupNode(final Label node) {
    return groupNodes.contains( node );
  }

  public void setParent(final Label node, final Label parent) {
    parents.put( node, parent );
  }

  public void setGroupNode(final Label node, final boolean group) {
    if (group) {
      groupNodes.add( node );
    } else {
      groupNodes.remove( node );
    }
  }
}
