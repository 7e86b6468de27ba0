package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.MaintenanceTimeline;

/**
 * Result of a ValueRequest2 request carrying the MaintenanceTimeline, state 2.
 */
public final class MaintenanceTimelineEvent extends BaseEvent {
    public final MaintenanceTimeline timeline;
    public MaintenanceTimelineEvent(ValueRequest2 source, MaintenanceTimeline timeline) {
        super(source, 2);
        this.timeline = timeline;
    }
}
