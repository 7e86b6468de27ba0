/*
 * Forwards both arguments to BaseEvent; the raw Map field starts null.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.Map;

public final class MapEvent extends BaseEvent {

    public Map map;

    public MapEvent(Object obj, int i) {
        super(obj, i);
    }
}
