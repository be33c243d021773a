/*
 * Declares no methods; ViewConfig holds one in its fillConfig field.
 */
package app.table;

public interface FillConfig {
}
