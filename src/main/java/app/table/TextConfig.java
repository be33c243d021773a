/*
 * Declares no methods; ViewConfig holds one in its textConfig field.
 */
package app.table;

public interface TextConfig {
}
