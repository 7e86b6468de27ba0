/*
 * Success event carrying CredentialDetails; the CredentialDetailsRequest becomes the BaseEvent
 * data, with flags value 2.
 */
package app.events;

import br.com.dormerix.zonaazul.model.parking.monthly.CredentialDetails;

import app.ui.style.BaseEvent;

public final class CredentialEvent extends BaseEvent {
    public final CredentialDetails credentials;

    public CredentialEvent(CredentialDetailsRequest plate, CredentialDetails credentials) {
        super(plate, 2);
        this.credentials = credentials;
    }
}
