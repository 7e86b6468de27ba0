/*
 * Event whose non-final raw list field starts out null and can be set after construction.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

public final class ListEvent22 extends BaseEvent {

    public List list;

    public ListEvent22(Object instance, int cmd) {
        super(instance, cmd);
    }

}
