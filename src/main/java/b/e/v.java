/*
 * v declares no methods; RoutingProfile holds one in its costModel field.
 */
package b.e;

public interface v {
}
