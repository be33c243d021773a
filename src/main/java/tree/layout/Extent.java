/*
 * A plain holder that gets filled in as an axis is measured. leafOffsets maps each leaf to the
 * Insets that Measurer.getExtraInsets returns, and a leaf with no entry gives null.
 */
package tree.layout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What measuring one axis of a table gives: its leaves in order, the insets each leaf carries from
 * its ancestors, and the deepest nesting before and after.
 */
class Extent {
	List leaves = new ArrayList();
	Map leafOffsets = new HashMap();
	double depthBefore;
	double depthAfter;
	double offsetBefore;
	double offsetAfter;
}
