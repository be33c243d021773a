/*
 * Stand-in for the IDE platform's class of this name, which no reachable registry serves: a
 * toolbar button that this library's code only passes on.
 */
package com.intellij.ui;

/**
 * Empty and instantiable here; the platform class is abstract and extends AnAction.
 */
public class AnActionButton {
}
