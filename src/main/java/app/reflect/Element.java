/*
 * Element declares no members and has only the default constructor.
 */
package app.reflect;

public class Element {
}
