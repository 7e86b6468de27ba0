/*
 * Result event carrying a migrate summary response; its source is the MigrateSummaryHolder that
 * asked for it, and its type is always 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateSummaryResponse;

public final class MigrateSummaryEvent extends BaseEvent {
    public final MigrateSummaryResponse summary;

    public MigrateSummaryEvent(MigrateSummaryHolder migrateSummaryHolder, MigrateSummaryResponse
            migrateSummaryResponse) {
        super(migrateSummaryHolder, 2);
        this.summary = migrateSummaryResponse;
    }
}
