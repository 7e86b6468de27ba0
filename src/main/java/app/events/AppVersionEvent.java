/*
 * Carries an AppVersion for a BookingDashboardScreens source; the constructor's isUpdateNecessary
 * argument is stored as forced, and 2 goes to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.AppVersion;

public final class AppVersionEvent extends BaseEvent {
    public final AppVersion version;
    public final boolean forced;

    public AppVersionEvent(BookingDashboardScreens source, AppVersion version, boolean isUpdateNecessary) {
        super(source, 2);
        this.version = version;
        this.forced = isUpdateNecessary;
    }
}
