/*
 * Realm write transaction that replaces a stored payment method. Every saved entry that matches
 * the new one on type, last digits, expiration month and expiration year is deleted. The new
 * method is then copied in, or updated by primary key if it already exists.
 */
package app.listeners2;

import br.com.dormerix.zonaazul.model.PaymentMethod;

import io.realm.Realm;
import io.realm.RealmResults;

public final class ReplacePaymentMethodTransaction implements Realm.Transaction {

    public final RealmResults savedMethods;
    public final PaymentMethod method;

    public ReplacePaymentMethodTransaction(RealmResults savedMethods, PaymentMethod method) {
        this.savedMethods = savedMethods;
        this.method = method;
    }

    @Override
    public final void execute(Realm realm) {

        for (Object obj : savedMethods) {
            PaymentMethod item = (PaymentMethod) obj;

            if (item.getType().equals(method.getType())
                    && item.getLastDigits().equals(method.getLastDigits())
                    && item.getExpirationMonth().equals(method.getExpirationMonth())
                    && item.getExpirationYear().equals(method.getExpirationYear())) {

                item.deleteFromRealm();

            }
        }

        realm.copyToRealmOrUpdate(method);
    }
}
