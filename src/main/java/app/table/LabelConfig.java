/*
 * Declares no methods, so an empty anonymous class can implement it.
 */
package app.table;

public interface LabelConfig {
}
