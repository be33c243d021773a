/*
 * Declares no methods; ViewConfig holds one in its borderConfig field.
 */
package app.table;

public interface BorderConfig {
}
