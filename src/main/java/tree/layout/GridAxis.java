/*
 * Lets the same code handle rows and columns through opaque descriptors. count gives the valid
 * range for get, 0 to count minus one, and the setters change the grid slot directly.
 */
package tree.layout;

/**
 * The slots of one grid axis, each passed back as the descriptor that get returns. The leading
 * inset is the one before the slot along the axis, the trailing inset the one after it.
 */
interface GridAxis {
	Object get(int i);

	int count();

	double getMinimumSize(Object descriptor);

	void setMinimumSize(Object descriptor, double size);

	void setFixed(Object descriptor, boolean fixed);

	double getLeadingInset(Object descriptor);

	void setLeadingInset(Object descriptor, double inset);

	double getTrailingInset(Object descriptor);

	void setTrailingInset(Object descriptor, double inset);
}
