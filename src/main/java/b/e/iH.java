/*
 * iH declares no methods; RoutingProfile holds one in its expansionPolicy field.
 */
package b.e;

public interface iH {
}
