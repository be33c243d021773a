/*
 * iX declares no methods; RoutingProfile holds one in its reportSink field.
 */
package b.e;

public interface iX {
}
