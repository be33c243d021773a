/*
 * Declares no methods; ViewConfig holds one in its colorConfig field.
 */
package app.table;

public interface ColorConfig {
}
