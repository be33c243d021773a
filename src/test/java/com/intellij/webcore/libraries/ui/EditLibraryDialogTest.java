/*
 * Checks the dialog's remove action: with nothing selected it leaves a, b and c alone, and with
 * indices 0 and 2 selected only b remains.
 */
package com.intellij.webcore.libraries.ui;

import static org.junit.Assert.assertArrayEquals;

import com.intellij.ui.AnActionButton;
import org.junit.Test;

public class EditLibraryDialogTest {
  @Test
  public void removeButtonRemovesTheSelectedEntries() {
    EditLibraryDialog dialog = new EditLibraryDialog("a", "b", "c");
    dialog.removeButtonRunnable.run(new AnActionButton());
    assertArrayEquals(new Object[] {"a", "b", "c"}, dialog.entries.toArray());
    dialog.list.setSelectedIndices(new int[] {0, 2});
    dialog.removeButtonRunnable.run(new AnActionButton());
    assertArrayEquals(new Object[] {"b"}, dialog.entries.toArray());
  }
}
