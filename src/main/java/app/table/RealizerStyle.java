/*
 * Declares no methods; ViewConfig holds one in its realizerStyle field.
 */
package app.table;

public interface RealizerStyle {
}
