/*
 * Pairs a boxed Long id with a raw HashMap of parameters, both final.
 */
package app.events;

import java.util.HashMap;

public final class TaggedParams {

  public final Long id;
  public final HashMap params;

  public TaggedParams(Long id, HashMap params) {
    this.id = id;
    this.params = params;
  }
}
