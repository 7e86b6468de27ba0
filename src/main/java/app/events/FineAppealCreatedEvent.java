/*
 * Keeps the FineAppealRequest as BaseEvent's source, so a subscriber can link the created appeal
 * back to its request.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.FineAppeal;

/**
 * Fine-appeal result, built from the lookup event with the value 2 in the base class.
 */
public final class FineAppealCreatedEvent extends BaseEvent {

    /**
     * Stored without a copy or a null check.
     */
    public final FineAppeal appeal;

    public FineAppealCreatedEvent(FineAppealRequest appealBody, FineAppeal fineAppeal) {
        super(appealBody, 2);
        this.appeal = fineAppeal;
    }

}
