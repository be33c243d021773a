/*
 * Every realizer starts from the registry's default view config. The registry is created lazily,
 * once, under the class lock, so all realizers and callers share a single RealizerRegistry.
 * Constructing a realizer therefore creates that registry if no one has asked for it yet. The two
 * counters only go up, one per refresh call.
 */
package app.table;

/**
 * refreshConfig and refreshView stand in for the drawing side, which this library does not have:
 * each only counts its calls.
 */
public class NodeRealizer {
  private static RealizerRegistry registry;

  ViewConfig viewConfig;
  int configRefreshes;
  int viewRefreshes;

  public NodeRealizer() {
    viewConfig = getRegistry( ).getDefaultConfig( );
  }

  public static synchronized RealizerRegistry getRegistry() {
    if (registry == null) {
      registry = new RealizerRegistry( null );
    }
    return registry;
  }

  void refreshConfig() {
    configRefreshes++;
  }

  void refreshView() {
    viewRefreshes++;
  }
}
