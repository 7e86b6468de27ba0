package app.events;

import app.ui.style.AbstractConfigurator;
import br.com.dormerix.zonaazul.model.MaintenanceTimeline;

/**
 * Result of a ValueRequest2 request carrying the MaintenanceTimeline, state 2.
 */
public final class MaintenanceTimelineEvent extends AbstractConfigurator {
    public final MaintenanceTimeline timeline;
    public MaintenanceTimelineEvent(ValueRequest2 source, MaintenanceTimeline timeline) {
        super(source, 2);
        this.timeline = timeline;
    }
}
