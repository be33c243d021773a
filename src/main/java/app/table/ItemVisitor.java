/*
 * Single-method callback taking an Element; implementations decide what accept does with it.
 */
package app.table;

import app.reflect.Element;

public interface ItemVisitor {
  void accept(final Element element);
}
