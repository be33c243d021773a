/*
 * Label has no members, so nodes are told apart by object identity alone.
 */
package app.reflect;

public class Label {
}
