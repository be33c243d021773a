/*
 * ih declares no methods; RoutingProfile holds one in its spatialIndex field.
 */
package b.e;

public interface ih {
}
