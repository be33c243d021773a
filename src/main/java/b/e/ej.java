/*
 * ej declares no methods; RoutingProfile holds one in its graph field.
 */
package b.e;

public interface ej {
}
