/*
 * Declares no methods; ViewConfig holds one in its arrowConfig field.
 */
package app.table;

public interface ArrowConfig {
}
