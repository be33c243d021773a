/*
 * Declares no methods; ViewConfig holds one in its decorationConfig field.
 */
package app.table;

public interface DecorationConfig {
}
