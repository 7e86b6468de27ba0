/*
 * Wraps a raw HashMap, stored by reference; NetworkEventHandler sends it to updateUser.
 */
package app.events;

import java.util.HashMap;

public final class ValuesEvent  {
    public final HashMap values;
    public ValuesEvent(HashMap body) {
        this.values = body;
    }
}
