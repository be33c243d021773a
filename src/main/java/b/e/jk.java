/*
 * jk declares no methods; RoutingProfile holds one in its searchStrategy field.
 */
package b.e;

public interface jk {
}
