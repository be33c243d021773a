/*
 * Declares no methods; ViewConfig holds one in its styleConfig field.
 */
package app.table;

public interface StyleConfig {
}
