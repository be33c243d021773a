/*
 * Pairs two longs. between builds a pair and ignores its source argument. advance XORs both longs
 * with the step, so from 6, to 3 and step 1 give 4.
 */
package app.table;

/**
 * Stand-in for the key source of the code's hidden strings. It decodes nothing: it only gives the
 * static initialisers a seed, which feeds locals that are never read.
 */
final class KeyMap {
  private final long from;
  private final long to;

  private KeyMap(final long from, final long to) {
    this.from = from;
    this.to = to;
  }

  static KeyMap between(final long from, final long to, final Object source) {
    return new KeyMap( from, to );
  }

  long advance(final long step) {
    return from ^ to ^ step;
  }
}
