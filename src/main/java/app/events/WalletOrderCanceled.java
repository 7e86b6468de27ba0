/*
 * Distinct class for bus subscription; obj and i reach BaseEvent as given, without checks.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Result event. The caller chooses both the source object and the case number.
 */
public final class WalletOrderCanceled extends BaseEvent {

    public WalletOrderCanceled(Object obj, int i) {
        super(obj, i);
    }
}
