/*
 * en declares no methods; RoutingProfile holds one in its tracer field.
 */
package b.e;

public interface en {
}
