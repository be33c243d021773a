/*
 * Declares no methods; ViewConfig holds one in its nodeConfig field.
 */
package app.table;

public interface NodeConfig {
}
