/*
 * Holds a name string and a value string, both final.
 */
package app.events;

public final class NamedValue {

  public final String name;
  public final String value;

  public NamedValue(String name, String value) {
    this.name = name;
    this.value = value;
  }
}
