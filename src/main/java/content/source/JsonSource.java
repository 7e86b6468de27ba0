/*
 * Source that holds JSON text as a string. Equality and hash code use only that string, and
 * toString shows it inline.
 */
package content.source;

public final class JsonSource extends ResultWrapper {
  public final String jsonString;

  public JsonSource(String jsonString) {
    this.jsonString = jsonString;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    return (o instanceof JsonSource) && jsonString.equals(((JsonSource) o).jsonString);
  }

  @Override
  public final int hashCode() {
    return jsonString.hashCode();
  }

  @Override
  public final String toString() {
    // The whole JSON text goes into the result, e.g. "{}" gives "Json(jsonString={})".
    return "Json(jsonString=" + jsonString + ")";
  }
}
