/*
 * Stand-in for the IDE platform's class of this name, which no reachable registry serves: just
 * what this library's code calls.
 */
package com.intellij.ui;

public interface AnActionButtonRunnable {
  void run(AnActionButton button);
}
