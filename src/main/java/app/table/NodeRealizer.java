package app.table;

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

  /**
   * Stands in for the drawing side, which this library does not have: it only counts the calls.
   */
  void refreshConfig() {
    configRefreshes++;
  }

  /**
   * Stands in for the drawing side, which this library does not have: it only counts the calls.
   */
  void refreshView() {
    viewRefreshes++;
  }
}
