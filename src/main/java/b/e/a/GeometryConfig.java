/*
 * Declares no methods; ViewConfig holds one in its geometryConfig field.
 */
package b.e.a;

public interface GeometryConfig {
}
