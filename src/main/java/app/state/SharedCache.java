/*
 * Process-wide raw HashMap, reachable through a single static field.
 */
package app.state;

import java.util.HashMap;

public abstract class SharedCache {
    public static final HashMap cache = new HashMap();
}
