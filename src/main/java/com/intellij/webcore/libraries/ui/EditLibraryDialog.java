/*
 * Holds file names in a list model that a JList shows and selects from. The constructor adds the
 * files in the order given, and the model and list are public so the host can read and drive them.
 */
package com.intellij.webcore.libraries.ui;

import com.intellij.ui.AnActionButtonRunnable;

import javax.swing.DefaultListModel;
import javax.swing.JList;

/**
 * Edits a library's files, listed as entries that can be selected and removed.
 */
public class EditLibraryDialog {
  public final DefaultListModel<String> entries = new DefaultListModel<>();
  public final JList<String> list = new JList<>(entries);
  /** What the host's toolbar runs when the remove button is pressed. */
  public final AnActionButtonRunnable removeButtonRunnable = new EditLibraryDialogButtonRunnable(this);

  public EditLibraryDialog(String... files) {
    for (String file : files) {
      entries.addElement(file);
    }
  }

  void removeSelectedEntries() {
    int[] selected = list.getSelectedIndices();
    // Removes from the highest selected index down, because each removal shifts the later elements
    // up. With a.js, b.js, c.js and indices 0 and 2, removing index 2 and then 0 leaves b.js.
    // Removing in ascending order would instead ask for index 2 of a two-element model and throw.
    for (int k = selected.length - 1; k >= 0; k--) {
      entries.remove(selected[k]);
    }
  }
}
