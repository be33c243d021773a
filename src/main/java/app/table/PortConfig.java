/*
 * Declares no methods; ViewConfig holds one in its portConfig field.
 */
package app.table;

public interface PortConfig {
}
