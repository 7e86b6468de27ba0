/*
 * Event that carries the BottomSheetInfo for a BillingFirstHolder request and passes BaseEvent the
 * key 2; the info may be null.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.parking.monthly.BottomSheetInfo;

public final class BottomSheetEvent extends BaseEvent {
    public final BottomSheetInfo info;

    public BottomSheetEvent(BillingFirstHolder holder, BottomSheetInfo info) {
        super(holder, 2);
        this.info = info;
    }
}
