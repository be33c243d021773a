/*
 * Stores values by key in a HashMap and serves them as a DataProvider. A missing key gives null,
 * and clear empties the whole map.
 */
package app.reflect;

import java.util.HashMap;
import java.util.Map;

public class NodeMap implements DataProvider {
  private final Map values = new HashMap();

  public void set(final Object key, final Object value) {
    values.put( key, value );
  }

  public Object get(final Object key) {
    return values.get( key );
  }

  public void clear() {
    values.clear( );
  }
}
