package app.events;

import app.ui.style.AbstractConfigurator;
import java.util.Map;

/**
 * Raw map result. The map is assigned after construction.
 */
public final class MapEvent extends AbstractConfigurator {

    public Map map;

    public MapEvent(Object obj, int i) {
        super(obj, i);
    }
}
