/*
 * gw declares no methods; RoutingProfile holds one in bendHandler, and DefaultBendHandler
 * implements it.
 */
package b.e;

public interface gw {
}
