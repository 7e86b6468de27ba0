package app.events;

import br.com.dormerix.zonaazul.model.parking.monthly.CredentialDetails;

import app.ui.style.AbstractConfigurator;

/**
 * Success event holding credential details, built with the flag value 2.
 */
public final class CredentialEvent extends AbstractConfigurator {
    public final CredentialDetails credentials;

    public CredentialEvent(LongHolder3 plate, CredentialDetails credentials) {
        super(plate, 2);
        this.credentials = credentials;
    }
}
