/*
 * Declares no methods; ViewConfig holds one in its selectionConfig field.
 */
package app.table;

public interface SelectionConfig {
}
