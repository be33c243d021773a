/*
 * Registers a listener for the manager's permanentFocusOwner property as soon as a router is
 * constructed. The static package-level setFocusOwner stores a component in the router's
 * focusOwner field.
 */
package app.table;

import java.awt.Component;
import java.awt.KeyboardFocusManager;

/**
 * Keeps the permanent focus owner that the manager reports.
 */
class FocusRouter {
  Component focusOwner;

  FocusRouter(final KeyboardFocusManager manager) {
    manager.addPropertyChangeListener( "permanentFocusOwner", new FocusOwnerListener( this, manager ) );
  }

  static void setFocusOwner(final FocusRouter router, final Component focusOwner) {
    router.focusOwner = focusOwner;
  }
}
