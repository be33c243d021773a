/*
 * constant returns a provider that gives back the same value for every key, null included.
 */
package app.util;

import app.reflect.DataProvider;

public final class DataProviders {
  private DataProviders() {
  }

  public static DataProvider constant(final Object value) {
    return key -> value;
  }
}
