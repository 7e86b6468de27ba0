/*
 * Wraps one MigrateConfirmRequest in a public final field, storing the reference as given.
 */
package app.events;

import br.com.dormerix.zonaazul.model.parking.monthly.MigrateConfirmRequest;

public final class MigrateConfirmHolder  {
    public final MigrateConfirmRequest request;
    public MigrateConfirmHolder(MigrateConfirmRequest request) {
        this.request = request;
    }
}
