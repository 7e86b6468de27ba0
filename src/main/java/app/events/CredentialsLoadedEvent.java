/*
 * Hands the CredentialsHolder and the constant 2 to BaseEvent and keeps the CredentialsLoaded
 * value in a final field set once at construction.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.parking.monthly.CredentialsLoaded;

public final class CredentialsLoadedEvent extends BaseEvent {

    public final CredentialsLoaded credentials;

    public CredentialsLoadedEvent(CredentialsHolder credentialsHolder, CredentialsLoaded credentialsLoaded) {
        super(credentialsHolder, 2);
        this.credentials = credentialsLoaded;
    }
}
