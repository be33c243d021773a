/*
 * Has no members and only the default public constructor.
 */
package app.table;

public class ViewLayer {
}
