/*
 * Looks up one value by key; having a single method, it can be written as a lambda.
 */
package app.reflect;

public interface DataProvider {
  Object get(final Object key);
}
