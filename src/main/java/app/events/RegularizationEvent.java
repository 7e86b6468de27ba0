/*
 * BaseEvent owned by a RegularizationLookupRequest, passed with constant 2, keeping a
 * Regularization in a final field.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.Regularization;

public final class RegularizationEvent extends BaseEvent {
    public final Regularization regularization;

    public RegularizationEvent(RegularizationLookupRequest owner, Regularization regularization) {
        super(owner, 2);
        this.regularization = regularization;
    }
}
