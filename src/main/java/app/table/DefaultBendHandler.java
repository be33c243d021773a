/*
 * Implements gw, which declares no methods, so the class body stays empty.
 */
package app.table;

import b.e.gw;

class DefaultBendHandler implements gw {
}
