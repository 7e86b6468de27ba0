/*
 * Key into the values map of RenderProps. Equality and hashing use only the name, so separate
 * instances with the same name read and write the same entry. getValue and setValue are the
 * accessors, and storing null removes the key.
 */
package text.spans;

import com.google.protobuf.n7_2;

import java.util.HashMap;

import io.noties.markwon.RenderProps;

public final class RenderProp {
  public final String name;

  public RenderProp(String name) {
    this.name = name;
  }

  public final Object getValue(RenderProps props) {
    Object obj = props.values.get(this);
    // When no value is stored, the name is passed to n7_2.p and the method returns null.
    if (obj != null) {
      return obj;
    }
    n7_2.p(this.name);
    return null;
  }

  public final void setValue(RenderProps props, Object obj) {
    HashMap map = props.values;
    // A null value deletes the entry instead of storing null, so absence and null mean the same
    // thing.
    if (obj == null) {
      map.remove(this);
    } else {
      map.put(this, obj);
    }
  }

  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    return this.name.equals(((RenderProp) obj).name);
  }

  public final int hashCode() {
    return this.name.hashCode();
  }

  public final String toString() {
    return com.google.android.libraries.places.internal.a_2.q(
        new StringBuilder("Prop{name='"), this.name, "'}");
  }
}
