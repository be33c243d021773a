/*
 * ku declares no methods; RoutingProfile holds one in its turnPenalty field.
 */
package b.e;

public interface ku {
}
