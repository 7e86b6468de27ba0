/*
 * BaseEvent subtype whose InsuranceHybrid payload is a public non-final field that stays null
 * until it is assigned.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.form.InsuranceHybrid;

public final class InsuranceHybridSuccess extends BaseEvent {
    public InsuranceHybrid insurance;
    public InsuranceHybridSuccess(Object holder, int apiMethodId) {
        super(holder, apiMethodId);
    }
}
