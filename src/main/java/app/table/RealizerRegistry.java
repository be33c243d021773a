package app.table;

import b.e.a.Y;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps named ViewConfig objects, each holding one component per type, picked by its Class.
 */
public final class RealizerRegistry {
  private final ViewConfig defaultConfig;
  Map configs;
  Set configNames;
  private static final long keySeed;

  private RealizerRegistry() {
    final long rtAlreadyExistNpe = (RealizerRegistry.keySeed) ^ 0x539B7A8065E0L;
    defaultConfig = new ViewConfig( "DEFAULT");
    configs = new HashMap();
    // A read-only live view of the map's keys, so it follows later addConfig and removeConfig
    // calls without copying.
    configNames = Collections.unmodifiableSet(configs.keySet());
  }

  public Map newConfigMap() {
    return new HashMap();
  }

  /**
   * An existing name is replaced, and later puts into the given map do not change the stored
   * config.
   */
  public void addConfig(final String name, final Map map) {
    final ViewConfig config = createConfig( name, map );
    configs.put( name, config );
  }

  /**
   * Returns null when the name is unknown, when the type is none of the listed classes, or when
   * the config has no entry for it. Types are compared by identity, so a subclass never matches.
   */
  public Object lookupByType(final String name, final Class type) {
    final long rtAlreadyExistNpe = (RealizerRegistry.keySeed) ^ 0x4574CC9B99EAL;
    final ViewConfig config = (ViewConfig) configs.get( name );
    try {
      if (config == null) {
        return null;
      }
    }
    catch(IllegalArgumentException iae) {
      throw iae;
    }

    try {
      if (type == h4.class) {
        return config.labelConfig;
      }
    }
    catch(IllegalArgumentException iae) {
      throw iae;
    }
    try {
      if (type == ag.class) {
        return config.edgeConfig;
      }
    }
    catch(IllegalArgumentException iae) {
      throw iae;
    }
    try {
      if (type == jx.class) {
        return config.portConfig;
      }
    }
    catch(IllegalArgumentException iae) {
      throw iae;
    }
    try {
      if (type == eQ.class) {
        return config.arrowConfig;
      }
    }
    catch(IllegalArgumentException iae) {
      throw iae;
    }
    try {
      if (type == id.class) {
        return config.nodeConfig;
      }
    }
    catch(IllegalArgumentException iae) {
      throw iae;
    }
    try {
      if (type == dE.class) {
        return config.textConfig;
      }
    }
    catch(IllegalArgumentException iae) {
      throw iae;
    }
    try {
      if (type == a_.class) {
        return config.sizeConfig;
      }
    }
    catch(IllegalArgumentException iae) {
      throw iae;
    }
    try {
      if (type == iK.class) {
        return config.realizerStyle;
      }
    }
    catch(IllegalArgumentException iae) {
      throw iae;
    }
    try {
      if (type == hk.class) {
        return config.shadowConfig;
      }
    }
    catch(IllegalArgumentException iae) {
      throw iae;
    }
    try {
      if (type == eW.class) {
        return config.fillConfig;
      }
    }
    catch(IllegalArgumentException iae) {
      throw iae;
    }
    try {
      if (type == fM.class) {
        return config.decorationConfig;
      }
    }
    catch(IllegalArgumentException iae) {
      throw iae;
    }
    try {
      if (type == Y.class) {
        return config.geometryConfig;
      }
    }
    catch(IllegalArgumentException iae) {
      throw iae;
    }
    try {
      if (type == ae.class) {
        return config.borderConfig;
      }
    }
    catch(IllegalArgumentException iae) {
      throw iae;
    }
    try {
      if (type == fW.class) {
        return config.outlineConfig;
      }
    }
    catch(IllegalArgumentException iae) {
      throw iae;
    }
    try {
      if (type == go.class) {
        return config.selectionConfig;
      }
    }
    catch(IllegalArgumentException iae) {
      throw iae;
    }
    try {
      if (type == I.class) {
        return config.styleConfig;
      }
    }
    catch(IllegalArgumentException iae) {
      throw iae;
    }
    try {
      if (type == iG.class) {
        return config.colorConfig;
      }
    }
    catch(IllegalArgumentException iae) {
      throw iae;
    }
    return null;
  }

  ViewConfig getDefaultConfig() {
    return defaultConfig;
  }

  /**
   * Unlike lookupByType, an unknown name throws IllegalArgumentException instead of returning
   * null.
   */
  ViewConfig getConfig(final String name) {
    final long rtAlreadyExistNpe = (RealizerRegistry.keySeed) ^ 0x2FF4AE71AC7EL;
    final ViewConfig config = (ViewConfig) configs.get( name );
    try {
      if (config == null) {
        throw new IllegalArgumentException( new StringBuffer( ).append( "Given configuration for GenericNodeRealizer does not exist: \"" ).append( name ).append( "\"" ).toString( ) );
      }
    }
    catch(IllegalArgumentException iae) {
      throw iae;
    }
    return config;
  }

  public void applyConfig(final NodeRealizer realizer, final String name) {
    final ViewConfig config = getConfig( name );
    try {
      // Identity check, so reapplying the same config skips the refresh.
      if (realizer.viewConfig != config) {
        realizer.viewConfig = config;
        refreshNode( realizer );
      }
    }
    catch(IllegalArgumentException iae) {
      throw iae;
    }
  }

  public Set getConfigNames() {
    return configNames;
  }

  /**
   * Realizers already holding this config keep their reference to it.
   */
  public void removeConfig(final String name) {
    configs.remove( name );
  }

  /**
   * The outline is applied before refreshConfig and refreshView, so both run on the realizer after
   * it has changed.
   */
  static void refreshNode(final NodeRealizer realizer) {
    final fW outline = realizer.viewConfig.outlineConfig;
    try {
      if (outline != null) {
        outline.applyTo( realizer );
      }
    }
    catch(IllegalArgumentException iae) {
      throw iae;
    }
    realizer.refreshConfig( );
    realizer.refreshView( );
  }

  /**
   * This config is not added to the registry, so getConfigNames never lists it.
   */
  static void setNodeConfig(final NodeRealizer realizer, final String name, final Map map) {
    realizer.viewConfig = createConfig( name, map );
    refreshNode( realizer );
  }

  /**
   * A missing key leaves that field null. A value of the wrong type throws ClassCastException.
   */
  private static ViewConfig createConfig(final String name, final Map map) {
    final long rtAlreadyExistNpe = (RealizerRegistry.keySeed) ^ 0xF4954AFB99EL;
    final ViewConfig config = new ViewConfig( name );
    config.labelConfig = (h4) map.get( h4.class );
    config.edgeConfig = (ag) map.get( ag.class );
    config.portConfig = (jx) map.get( jx.class );
    config.arrowConfig = (eQ) map.get( eQ.class );
    config.nodeConfig = (id) map.get( id.class );
    config.textConfig = (dE) map.get( dE.class );
    config.sizeConfig = (a_) map.get( a_.class );
    config.realizerStyle = (iK) map.get( iK.class );
    config.shadowConfig = (hk) map.get( hk.class );
    config.fillConfig = (eW) map.get( eW.class );
    config.decorationConfig = (fM) map.get( fM.class );
    config.geometryConfig = (Y) map.get( Y.class );
    config.borderConfig = (ae) map.get( ae.class );
    config.outlineConfig = (fW) map.get( fW.class );
    config.selectionConfig = (go) map.get( go.class );
    config.styleConfig = (I) map.get( I.class );
    config.colorConfig = (iG) map.get( iG.class );
    return config;
  }
  static {
    keySeed = KeyMap.between( 2729443842839659006L, -2385518234639503330L, null ).advance( 169976875679247L );
  }

RealizerRegistry(SyntheticMarker m) {
    this();
  }
}
