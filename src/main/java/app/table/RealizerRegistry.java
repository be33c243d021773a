/*
 * Keeps named ViewConfig bundles built from maps keyed by config class, and lets node realizers
 * read, switch to and refresh them. addConfig turns a map into a ViewConfig through createConfig
 * and stores it under a name; lookupByType and getConfig read back a bundle or one of its parts.
 * applyConfig and setNodeConfig assign a bundle to a realizer and then call refreshNode.
 * configNames is a read-only view over the keys of configs, so added or removed names appear in it
 * without rebuilding.
 */
package app.table;

import b.e.a.GeometryConfig;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class RealizerRegistry {
  /**
   * Created once with the name DEFAULT but never put into configs, so getConfig("DEFAULT") throws
   * unless a bundle with that name is added.
   */
  private final ViewConfig defaultConfig;
  Map configs;
  Set configNames;
  private static final long keySeed;

  private RealizerRegistry() {
    final long rtAlreadyExistNpe = (RealizerRegistry.keySeed) ^ 0x539B7A8065E0L;
    defaultConfig = new ViewConfig( "DEFAULT");
    configs = new HashMap();
    configNames = Collections.unmodifiableSet(configs.keySet());
  }

  /**
   * Gives callers a fresh map to fill with class-to-config entries before passing it to addConfig.
   */
  public Map newConfigMap() {
    return new HashMap();
  }

  public void addConfig(final String name, final Map map) {
    final ViewConfig config = createConfig( name, map );
    // Adding under an existing name replaces the earlier bundle; realizers already holding the old
    // ViewConfig keep it until applyConfig runs again.
    configs.put( name, config );
  }

  /**
   * Returns null for an unknown name, for a type not tested below, and when the bundle lacks that
   * part, so callers cannot tell these cases apart.
   */
  public Object lookupByType(final String name, final Class type) {
    final long rtAlreadyExistNpe = (RealizerRegistry.keySeed) ^ 0x4574CC9B99EAL;
    final ViewConfig config = (ViewConfig) configs.get( name );
    if (config == null) {
      return null;
    }

    // Types are compared by class identity, so a subclass of one of these types matches nothing
    // and yields null.
    if (type == LabelConfig.class) {
      return config.labelConfig;
    }
    if (type == EdgeConfig.class) {
      return config.edgeConfig;
    }
    if (type == PortConfig.class) {
      return config.portConfig;
    }
    if (type == ArrowConfig.class) {
      return config.arrowConfig;
    }
    if (type == NodeConfig.class) {
      return config.nodeConfig;
    }
    if (type == TextConfig.class) {
      return config.textConfig;
    }
    if (type == SizeConfig.class) {
      return config.sizeConfig;
    }
    if (type == RealizerStyle.class) {
      return config.realizerStyle;
    }
    if (type == ShadowConfig.class) {
      return config.shadowConfig;
    }
    if (type == FillConfig.class) {
      return config.fillConfig;
    }
    if (type == DecorationConfig.class) {
      return config.decorationConfig;
    }
    if (type == GeometryConfig.class) {
      return config.geometryConfig;
    }
    if (type == BorderConfig.class) {
      return config.borderConfig;
    }
    if (type == OutlineConfig.class) {
      return config.outlineConfig;
    }
    if (type == SelectionConfig.class) {
      return config.selectionConfig;
    }
    if (type == StyleConfig.class) {
      return config.styleConfig;
    }
    if (type == ColorConfig.class) {
      return config.colorConfig;
    }
    return null;
  }

  ViewConfig getDefaultConfig() {
    return defaultConfig;
  }

  ViewConfig getConfig(final String name) {
    final long rtAlreadyExistNpe = (RealizerRegistry.keySeed) ^ 0x2FF4AE71AC7EL;
    final ViewConfig config = (ViewConfig) configs.get( name );
    // Unlike lookupByType, an unknown name here is an error rather than null.
    if (config == null) {
      throw new IllegalArgumentException( "Given configuration for GenericNodeRealizer does not exist: \"" + name + "\"" );
    }
    return config;
  }

  public void applyConfig(final NodeRealizer realizer, final String name) {
    final ViewConfig config = getConfig( name );
    // The identity check skips the refresh when the realizer already holds this exact bundle;
    // re-adding a name makes a new object, so the refresh then runs.
    if (realizer.viewConfig != config) {
      realizer.viewConfig = config;
      refreshNode( realizer );
    }
  }

  public Set getConfigNames() {
    return configNames;
  }

  public void removeConfig(final String name) {
    configs.remove( name );
  }

  static void refreshNode(final NodeRealizer realizer) {
    // realizer.viewConfig must already be set; if it is null this line throws
    // NullPointerException.
    final OutlineConfig outline = realizer.viewConfig.outlineConfig;
    if (outline != null) {
      outline.applyTo( realizer );
    }
    realizer.refreshConfig( );
    realizer.refreshView( );
  }

  static void setNodeConfig(final NodeRealizer realizer, final String name, final Map map) {
    // The bundle built here is never stored in configs, so it is absent from getConfigNames and
    // cannot be found by name.
    realizer.viewConfig = createConfig( name, map );
    refreshNode( realizer );
  }

  private static ViewConfig createConfig(final String name, final Map map) {
    final long rtAlreadyExistNpe = (RealizerRegistry.keySeed) ^ 0xF4954AFB99EL;
    // Each part is read by its class key; a missing key leaves that part null, and a value of
    // another type throws ClassCastException.
    final ViewConfig config = new ViewConfig( name );
    config.labelConfig = (LabelConfig) map.get( LabelConfig.class );
    config.edgeConfig = (EdgeConfig) map.get( EdgeConfig.class );
    config.portConfig = (PortConfig) map.get( PortConfig.class );
    config.arrowConfig = (ArrowConfig) map.get( ArrowConfig.class );
    config.nodeConfig = (NodeConfig) map.get( NodeConfig.class );
    config.textConfig = (TextConfig) map.get( TextConfig.class );
    config.sizeConfig = (SizeConfig) map.get( SizeConfig.class );
    config.realizerStyle = (RealizerStyle) map.get( RealizerStyle.class );
    config.shadowConfig = (ShadowConfig) map.get( ShadowConfig.class );
    config.fillConfig = (FillConfig) map.get( FillConfig.class );
    config.decorationConfig = (DecorationConfig) map.get( DecorationConfig.class );
    config.geometryConfig = (GeometryConfig) map.get( GeometryConfig.class );
    config.borderConfig = (BorderConfig) map.get( BorderConfig.class );
    config.outlineConfig = (OutlineConfig) map.get( OutlineConfig.class );
    config.selectionConfig = (SelectionConfig) map.get( SelectionConfig.class );
    config.styleConfig = (StyleConfig) map.get( StyleConfig.class );
    config.colorConfig = (ColorConfig) map.get( ColorConfig.class );
    return config;
  }
  static {
    keySeed = KeyMap.between( 2729443842839659006L, -2385518234639503330L, null ).advance( 169976875679247L );
  }

RealizerRegistry(SyntheticMarker m) {
    this();
  }
}
