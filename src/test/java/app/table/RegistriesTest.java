/*
 * Tests two named registries, each reached through a static getter that returns the same instance
 * every time. ProfileRegistry maps profile names to handler maps keyed by class and applies a
 * profile to a RoutingContext. RealizerRegistry maps config names to config maps and applies a
 * config to a NodeRealizer. Because the registries are shared, names registered in one test stay
 * visible to the others.
 */
package app.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import b.e.aZ;
import b.e.eY;
import b.e.gw;
import b.e.v;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class RegistriesTest {
  /**
   * A null message only checks that IllegalArgumentException is thrown; otherwise the message must
   * match exactly.
   */
  private static void assertThrows(final String message, final Runnable call) {
    try {
      call.run( );
      fail( );
    } catch (IllegalArgumentException e) {
      if (message != null) {
        assertEquals( message, e.getMessage( ) );
      }
    }
  }

  @Test
  public void registersLooksUpAndUnregistersProfiles() {
    final ProfileRegistry registry = RoutingContext.getRegistry( );
    assertSame( registry, RoutingContext.getRegistry( ) );
    final eY smoother = context -> { };
    // defaultHandlers comes pre-filled; the gw entry below resolves to DefaultBendHandler without
    // being put here.
    final Map components = registry.defaultHandlers( );
    components.put( eY.class, smoother );
    registry.register( "fast", components );
    assertSame( smoother, registry.getComponent( "fast", eY.class ) );
    assertTrue( registry.getComponent( "fast", gw.class ) instanceof DefaultBendHandler );
    // An unregistered class and an unknown profile both give null rather than throwing.
    assertNull( registry.getComponent( "fast", v.class ) );
    assertNull( registry.getComponent( "slow", eY.class ) );
    assertTrue( registry.getProfileNames( ).contains( "fast" ) );

    // Registration checks for an aZ entry first and then for a gw entry; a failed registration
    // leaves no profile behind.
    assertThrows( "Need PathCalculator instance!", () -> registry.register( "bad", new HashMap( ) ) );
    final Map onlyCalculator = new HashMap( );
    onlyCalculator.put( aZ.class, new DefaultPathCalculator( ) );
    assertThrows( "Need BendHandler instance!", () -> registry.register( "bad", onlyCalculator ) );
    assertFalse( registry.getProfileNames( ).contains( "bad" ) );

    registry.unregister( "fast" );
    assertFalse( registry.getProfileNames( ).contains( "fast" ) );
    assertNull( registry.getComponent( "fast", eY.class ) );
  }

  @Test
  public void attachSwitchesTheProfileOnceAndSmoothsWithTheContext() {
    final ProfileRegistry registry = RoutingContext.getRegistry( );
    final List seen = new ArrayList( );
    final Map components = registry.defaultHandlers( );
    // The handler records the context's profile name at call time, which shows whether the profile
    // was switched before smoothing ran.
    components.put( eY.class, (eY) context -> seen.add( RoutingContext.getProfile( context ).name ) );
    registry.register( "smooth", components );
    final RoutingContext context = new RoutingContext( );
    assertSame( registry.getDefaultProfile( ), RoutingContext.getProfile( context ) );

    registry.attach( context, "smooth" );
    // Attaching the same profile twice runs the handler and counts a change only once.
    registry.attach( context, "smooth" );
    assertEquals( 1, seen.size( ) );
    assertEquals( "smooth", seen.get( 0 ) );
    assertEquals( 1, context.getChangeCount( ) );
    // An unknown profile name throws IllegalArgumentException; the message is not checked.
    assertThrows( null, () -> registry.attach( context, "unknown" ) );
  }

  @Test
  public void addsLooksUpAndRemovesConfigs() {
    final RealizerRegistry registry = NodeRealizer.getRegistry( );
    assertSame( registry, NodeRealizer.getRegistry( ) );
    final LabelConfig label = new LabelConfig() { };
    final Map map = registry.newConfigMap( );
    map.put( LabelConfig.class, label );
    registry.addConfig( "box", map );
    // The test expects addConfig to keep only the entries present at registration, so this later
    // EdgeConfig is not found.
    map.put( EdgeConfig.class, new EdgeConfig() { } );
    assertSame( label, registry.lookupByType( "box", LabelConfig.class ) );
    assertNull( registry.lookupByType( "box", EdgeConfig.class ) );
    assertNull( registry.lookupByType( "circle", LabelConfig.class ) );
    assertTrue( registry.getConfigNames( ).contains( "box" ) );
    registry.removeConfig( "box" );
    assertFalse( registry.getConfigNames( ).contains( "box" ) );
  }

  @Test
  public void applyConfigAppliesTheOutlineThenRefreshesOnce() {
    final RealizerRegistry registry = NodeRealizer.getRegistry( );
    final List refreshesSeenByOutline = new ArrayList( );
    final Map map = registry.newConfigMap( );
    // The outline records the total refresh count it sees, proving it runs before any refresh
    // happens.
    map.put( OutlineConfig.class, (OutlineConfig) realizer -> refreshesSeenByOutline.add( realizer.configRefreshes + realizer.viewRefreshes ) );
    registry.addConfig( "outlined", map );
    final NodeRealizer realizer = new NodeRealizer( );
    assertSame( registry.getDefaultConfig( ), realizer.viewConfig );

    registry.applyConfig( realizer, "outlined" );
    // A repeated apply of the same config changes nothing: one outline call and one refresh of
    // each kind.
    registry.applyConfig( realizer, "outlined" );
    assertEquals( 1, refreshesSeenByOutline.size( ) );
    assertEquals( 0, refreshesSeenByOutline.get( 0 ) );
    assertEquals( 1, realizer.configRefreshes );
    assertEquals( 1, realizer.viewRefreshes );
    assertThrows( null, () -> registry.applyConfig( realizer, "unknown" ) );

    // setNodeConfig gives the realizer its own named config without registering it, and it counts
    // a second config refresh.
    RealizerRegistry.setNodeConfig( realizer, "own", map );
    assertEquals( "own", realizer.viewConfig.name );
    assertFalse( registry.getConfigNames( ).contains( "own" ) );
    assertEquals( 2, realizer.configRefreshes );
  }
}
