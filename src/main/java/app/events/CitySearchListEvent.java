/*
 * Result event that only a CitySearchEvent can source; it passes 2 to BaseEvent and keeps the
 * given list uncopied in a public field.
 */
package app.events;

import app.ui.style.BaseEvent;

import java.util.List;

/**
 * Result list for a city search, tied back to the search event with the value 2.
 */
public final class CitySearchListEvent extends BaseEvent {

    public final List list;

    public CitySearchListEvent(CitySearchEvent event, List participantProcessResult) {
        super(event, 2);
        this.list = participantProcessResult;
    }

}
