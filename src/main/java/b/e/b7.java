/*
 * b7 declares no methods; RoutingProfile holds one in its heuristic field.
 */
package b.e;

public interface b7 {
}
