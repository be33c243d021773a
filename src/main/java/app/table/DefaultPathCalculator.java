/*
 * Implements aZ, which declares no methods, so the class body stays empty.
 */
package app.table;

import b.e.aZ;

class DefaultPathCalculator implements aZ {
}
