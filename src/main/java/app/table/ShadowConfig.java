/*
 * Declares no methods; ViewConfig holds one in its shadowConfig field.
 */
package app.table;

public interface ShadowConfig {
}
