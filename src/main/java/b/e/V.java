/*
 * V declares no methods; RoutingProfile holds one in its weighting field.
 */
package b.e;

public interface V {
}
