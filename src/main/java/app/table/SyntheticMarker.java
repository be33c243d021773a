/*
 * A final class with no members, so it can be neither subclassed nor extended.
 */
package app.table;

final class SyntheticMarker {
}
