/*
 * Pairs a long timestamp with a raw ArrayList of entries; the list is stored as passed, not
 * copied.
 */
package app.events;

import java.util.ArrayList;

public final class TimedListHolder {

    public final long timestamp;
    public final ArrayList entries;

    public TimedListHolder(long timestamp, ArrayList entries) {
        this.timestamp = timestamp;
        this.entries = entries;
    }

}
