/*
 * Realm transaction that stores the payment method carried by a PaymentMethodUpdateSuccess event,
 * casting its result to PaymentMethod; copyToRealm must run inside a write transaction, which
 * execute provides.
 */
package app.listeners2;

import app.events.PaymentMethodUpdateSuccess;

import br.com.dormerix.zonaazul.model.PaymentMethod;
import io.realm.Realm;

public final class RealmCopyTransaction implements Realm.Transaction {
    public final PaymentMethodUpdateSuccess model;

    public RealmCopyTransaction(PaymentMethodUpdateSuccess paymentMethodUpdateSuccess) {
        this.model = paymentMethodUpdateSuccess;
    }

    @Override
    public final void execute(Realm realm) {
        realm.copyToRealm((PaymentMethod) this.model.result);
    }
}
