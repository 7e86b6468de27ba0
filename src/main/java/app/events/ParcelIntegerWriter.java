/*
 * A Realm transaction that looks up one Activation by id and stores the inverse of flag in its
 * canExtend value.
 */
package app.events;

import br.com.dormerix.zonaazul.model.Activation;

import io.realm.Realm;

/**
 * ActivationSyncHandler.setActivationFlag's write: while an extension payment of the stored activation is in
 * flight (flag true) the activation offers no further extension; a failed extension (flag false) offers it again.
 */
public final class ParcelIntegerWriter implements Realm.Transaction {

    public final Long activationId;
    public final boolean flag;

    public ParcelIntegerWriter(Long activationId, boolean flag) {
        this.activationId = activationId;
        this.flag = flag;
    }

    @Override
    public void execute(Realm realm) {
        // findFirst returns null when no row has this id, and the write is then skipped without
        // error.
        Activation activation = realm.where(Activation.class).equalTo("id", activationId).findFirst();
        if (activation != null) {
            // flag true stores canExtend false; flag false stores true.
            activation.setCanExtend(!flag);
        }
    }
}
