/*
 * Forwards keyboard focus changes to a FocusRouter: on each property change it reads the permanent
 * focus owner from the focus manager and hands it, possibly null, to FocusRouter.setFocusOwner.
 */
package app.table;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class FocusOwnerListener implements PropertyChangeListener {
  private final KeyboardFocusManager focusManager;

  private final FocusRouter router;

  public FocusOwnerListener(FocusRouter router, KeyboardFocusManager focusManager) {
    this.router = router;
    this.focusManager = focusManager;
  }

  public void propertyChange(PropertyChangeEvent e) {
    // The event's own values are ignored; the owner is re-read from the manager so the router gets
    // the permanent owner, not a temporary one.
    Component newFocusOwner = this.focusManager.getPermanentFocusOwner();
    FocusRouter.setFocusOwner(this.router, newFocusOwner);
  }
}
