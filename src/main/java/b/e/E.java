/*
 * E declares no methods; RoutingProfile holds one in its nodeModel field.
 */
package b.e;

public interface E {
}
