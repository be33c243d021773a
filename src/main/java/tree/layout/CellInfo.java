/*
 * Pairs a slot descriptor with a before amount and an after amount, all fixed at construction.
 */
package tree.layout;

/**
 * A leaf's grid slot and the extra insets that reset takes off its computed size.
 */
class CellInfo {
	final Object descriptor;
	final double before;
	final double after;

	CellInfo(Object descriptor, double before, double after) {
		this.descriptor = descriptor;
		this.before = before;
		this.after = after;
	}
}
