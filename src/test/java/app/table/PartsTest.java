/*
 * Exercises small app.table classes one at a time through their visible members. Each test checks
 * only observable effects: invalidation counts, grown bounds, a router's focus field, shape index
 * arrays, node membership and activity, and painted pixels.
 */
package app.table;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.reflect.Label;
import app.reflect.Node;
import java.awt.Color;
import java.awt.Component;
import java.awt.DefaultKeyboardFocusManager;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import javax.swing.JButton;
import org.junit.Test;

public class PartsTest {
  @Test
  public void animatedValueStoresTheFirstClampedValueAndReportsLaterChanges() {
    final int[] invalidations = new int[1];
    // The lambda counts invalidations, and the range 2 to 7 clamps the first value, -1, up to 2.
    final AnimatedValue value = new AnimatedValue( () -> invalidations[0]++, 2, 7 );
    value.setValue( -1 );
    assertEquals( 2, value.getValue( ), 0 );
    value.setValue( 3 );
    // The value stays at the first stored 2 even after 3 is set; only the invalidation count
    // records that call.
    assertEquals( 2, value.getValue( ), 0 );
    assertEquals( 1, invalidations[0] );
    // The test expects -5, which clamps to 2, to report nothing more, so the count stays 1.
    value.setValue( -5 );
    assertEquals( 1, invalidations[0] );
  }

  @Test
  public void boundsExpanderStartsEmptyBoundsAtTheFirstLineAndGrowsThem() {
    // A width and height of -1 mark the bounds as empty, so the first line replaces them instead
    // of joining them.
    final Rectangle2D bounds = new Rectangle2D.Double( 0, 0, -1, -1 );
    final BoundsExpander expander = new BoundsExpander( new ViewLayer( ), bounds );
    expander.visit( new Line2D.Double( 5, 6, 7, 8 ) );
    assertEquals( new Rectangle2D.Double( 5, 6, 2, 2 ), bounds );
    expander.visit( new Line2D.Double( 1, 10, 2, 9 ) );
    // The union of (5,6)-(7,8) with (1,9)-(2,10) spans x 1 to 7 and y 6 to 10, giving 1, 6, 6, 4.
    assertEquals( new Rectangle2D.Double( 1, 6, 6, 4 ), bounds );
  }

  /**
   * Fires the same property change a focus manager fires, letting the router be driven without
   * real window focus.
   */
  private static final class ReportingFocusManager extends DefaultKeyboardFocusManager {
    private Component owner;

    public Component getPermanentFocusOwner() {
      return owner;
    }

    void report(final Component newOwner) {
      final Component oldOwner = owner;
      owner = newOwner;
      firePropertyChange( "permanentFocusOwner", oldOwner, newOwner );
    }
  }

  @Test
  public void focusRouterFollowsThePermanentFocusOwner() {
    final ReportingFocusManager manager = new ReportingFocusManager( );
    final FocusRouter router = new FocusRouter( manager );
    final JButton button = new JButton( );
    manager.report( button );
    // The router's field follows each reported owner, including a switch back to null.
    assertSame( button, router.focusOwner );
    manager.report( null );
    assertNull( router.focusOwner );
  }

  @Test
  public void nodeShapeFactoryPicksTheFirstMatchingBit() {
    final NodeContext context = new NodeContext( );
    final NodeShapeFactory factory = new NodeShapeFactory( context );
    final NodeShape shape = factory.createNode( 1.5, 2.5, 6, true );
    assertArrayEquals( new int[] {0}, shape.shapes );
    assertSame( context, shape.context );
    assertEquals( 1.5, shape.x, 0 );
    assertEquals( 2.5, shape.y, 0 );
    assertTrue( shape.flag );
    assertArrayEquals( new int[] {3}, factory.createNode( 0, 0, 2, false ).shapes );
    assertArrayEquals( new int[] {5}, factory.createNode( 0, 0, 16, false ).shapes );
    // The expected arrays come from the factory's own mapping; -1 sets every bit and yields all
    // seven indices in the factory's order, which is not ascending.
    assertArrayEquals( new int[] {0, 1, 2, 3, 4, 6, 5}, factory.createNode( 0, 0, -1, false ).shapes );
    // The test expects both 0 and 128 to be rejected, with the mask echoed in the message.
    for (final int unknown : new int[] {0, 128}) {
      try {
        factory.createNode( 0, 0, unknown, false );
        fail( );
      } catch (IllegalArgumentException expected) {
        assertEquals( "unknown types: " + unknown, expected.getMessage( ) );
      }
    }
  }

  @Test
  public void actionsUndoAndRedoOnTheirNode() {
    final Node node = new Node( );
    final Label label = new Label( );
    node.add( label );
    // Undo on the pair removes the label from the node, and redo adds it back.
    final Action paired = new PairedAction( node, label );
    paired.undo( );
    assertFalse( node.contains( label ) );
    paired.redo( );
    assertTrue( node.contains( label ) );

    // Undo here deactivates the node, and redo activates it again.
    final Action undo = new UndoAction( node );
    undo.undo( );
    assertFalse( node.isActive( ) );
    undo.redo( );
    assertTrue( node.isActive( ) );
  }

  @Test
  public void translucentRectPainterFillsOnlyItsBoundsAndKeepsTheCallersColour() {
    final TranslucentRectPainter painter = new TranslucentRectPainter( (SyntheticMarker) null );
    // The bounds cover pixels x 2 to 5 and y 3 to 7.
    painter.setBounds( 2, 3, 4, 5 );
    final BufferedImage image = new BufferedImage( 10, 10, BufferedImage.TYPE_INT_ARGB );
    final Graphics2D graphics = image.createGraphics( );
    graphics.setColor( Color.RED );
    painter.paint( graphics );
    // The painter must restore the caller's colour after filling.
    assertEquals( Color.RED, graphics.getColor( ) );
    final Color painted = new Color( image.getRGB( 3, 4 ), true );
    // The inside pixel carries alpha 100 and a grey whose red equals its blue, within 1 of 100.
    assertEquals( 100, painted.getAlpha( ) );
    assertEquals( 100, painted.getRed( ), 1 );
    assertEquals( painted.getRed( ), painted.getBlue( ) );
    // Pixel (1,4) lies left of the bounds and (3,8) below them, so both stay fully transparent.
    assertEquals( 0, image.getRGB( 1, 4 ) );
    assertEquals( 0, image.getRGB( 3, 8 ) );
    assertTrue( painter.containsPoint( 5.5, 7.5 ) );
    // x 6.5 is past the right edge at 2 + 4 = 6.
    assertFalse( painter.containsPoint( 6.5, 7.5 ) );
    assertEquals( new Rectangle( 2, 3, 4, 5 ), painter.getBounds( ) );
    // getBoundsRect returns the live rectangle, so changing it changes what getBounds reports.
    TranslucentRectPainter.getBoundsRect( painter ).setRect( 0, 0, 1, 1 );
    assertEquals( new Rectangle( 0, 0, 1, 1 ), painter.getBounds( ) );
  }
}
