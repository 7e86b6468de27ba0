/*
 * Success event whose constructor leaves methods null; the creator must assign the
 * InsuranceQuotation list afterwards through the public, mutable field.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.form.InsuranceQuotation;

import java.util.List;

/**
 * Success event for the request; it carries the quotations of the vehicle.
 */
public final class CredentialsListEvent extends BaseEvent {

    public List<InsuranceQuotation> methods;

    public CredentialsListEvent(Object request, int mask) {
        super(request, mask);
    }
}
