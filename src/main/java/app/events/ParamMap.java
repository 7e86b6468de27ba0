/*
 * Holds a raw HashMap of parameters; the reference is final but the map's contents stay mutable.
 */
package app.events;

import java.util.HashMap;

public final class ParamMap {
  public ParamMap(HashMap params) {
    this.params = params;
  }

  public final HashMap params;
}
