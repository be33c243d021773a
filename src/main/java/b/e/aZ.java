/*
 * aZ declares no methods; RoutingProfile holds one in pathCalculator, and DefaultPathCalculator
 * implements it.
 */
package b.e;

public interface aZ {
}
