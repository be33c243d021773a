/*
 * cz declares no methods; RoutingProfile holds one in its nodeFilter field.
 */
package b.e;

public interface cz {
}
