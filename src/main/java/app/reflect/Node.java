/*
 * Keeps a set of labels, where adding the same label twice keeps only one copy, plus an active
 * flag that starts as true. activate and deactivate only flip that flag and leave the labels as
 * they are.
 */
package app.reflect;

import java.util.HashSet;
import java.util.Set;

/**
 * A node holding labels, which can be switched off and on again.
 */
public class Node {
  private final Set labels = new HashSet();
  private boolean active = true;

  public void add(final Label label) {
    labels.add( label );
  }

  public void remove(final Label label) {
    labels.remove( label );
  }

  public boolean contains(final Label label) {
    return labels.contains( label );
  }

  public void activate() {
    active = true;
  }

  public void deactivate() {
    active = false;
  }

  public boolean isActive() {
    return active;
  }
}
