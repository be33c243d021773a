/*
 * aH declares no methods; RoutingProfile holds one in its searchListener field.
 */
package b.e;

public interface aH {
}
