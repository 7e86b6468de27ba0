/*
 * Keeps a process-wide singleton and a shared WeakHashMap. An entry in the map drops once nothing
 * else strongly references its key.
 */
package app.process;

import java.util.WeakHashMap;

public final class WeakMapHolder {
    public static final WeakMapHolder INSTANCE;
    public static final WeakHashMap map;

    static {
        WeakMapHolder weakMapHolder = new WeakMapHolder();
        INSTANCE = weakMapHolder;
        map = new WeakHashMap();
    }
}
