/*
 * Immutable pairing of the fetch request and its timeline; the timeline is exposed as a public
 * final field, while the request is handed up to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.MaintenanceTimeline;

/**
 * Result of a FetchMaintenanceTimelineEvent request carrying the MaintenanceTimeline, state 2.
 */
public final class MaintenanceTimelineEvent extends BaseEvent {
    public final MaintenanceTimeline timeline;
    public MaintenanceTimelineEvent(FetchMaintenanceTimelineEvent source, MaintenanceTimeline timeline) {
        super(source, 2);
        this.timeline = timeline;
    }
}
