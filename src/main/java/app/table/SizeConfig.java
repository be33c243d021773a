/*
 * Declares no methods; ViewConfig holds one in its sizeConfig field.
 */
package app.table;

public interface SizeConfig {
}
