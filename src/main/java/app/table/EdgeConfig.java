/*
 * Declares no methods; ViewConfig holds one in its edgeConfig field.
 */
package app.table;

public interface EdgeConfig {
}
