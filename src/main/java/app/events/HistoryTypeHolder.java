/*
 * Pairs a boxed integer identifier with a History.Type; both are set once and cannot be
 * reassigned.
 */
package app.events;

import br.com.dormerix.zonaazul.model.History;

public final class HistoryTypeHolder {
  public HistoryTypeHolder(Integer identifier, History.Type type) {
    this.identifier = identifier;
    this.type = type;
  }

  public final Integer identifier;
  public final History.Type type;
}
