/*
 * Holds a double tied to an owner: the constructor value fixes span, the first setValue stores a
 * clamped result, and each later differing value only calls the owner's invalidate.
 */
package app.table;

final class AnimatedValue {
  final Owner owner;
  final double minValue;
  final double span;
  private double value;
  private boolean initialized;

  AnimatedValue(final Owner owner, final double minValue, final double value) {
    this.owner = owner;
    this.minValue = minValue;
    this.value = value;
    this.span = value - minValue;
  }

  double getValue() {
    return value;
  }

  /**
   * Returns minValue when durationEst has the opposite sign to span, else minValue plus
   * durationEst; with minValue 10 and start 15, input -2 gives 10 and 3 gives 13.
   */
  double clampedValue(final double durationEst) {
    if ((durationEst < 0 && span > 0) || (durationEst > 0 && span < 0)) {
      return minValue;
    }
    return minValue + durationEst;
  }

  void setValue(final double v) {
    final double newValue = clampedValue( v );
    if (initialized) {
      // a second, different value is reported to the owner and not stored
      if (value != newValue) {
        owner.invalidate( );
      }
      return;
    }
    value = newValue;
    initialized = true;
  }
}
