/*
 * Adapts a toolbar button callback so that pressing the button removes the entries currently
 * selected in the held dialog.
 */
package com.intellij.webcore.libraries.ui;

import com.intellij.ui.AnActionButton;
import com.intellij.ui.AnActionButtonRunnable;

class EditLibraryDialogButtonRunnable implements AnActionButtonRunnable {
  final EditLibraryDialog dialog;

  EditLibraryDialogButtonRunnable(EditLibraryDialog dialog) {
    super();
    this.dialog = dialog;
  }

  @Override
  public void run(AnActionButton button) {
    // The clicked button is ignored; only the dialog's current selection decides what gets
    // removed.
    dialog.removeSelectedEntries();
  }
}
