/*
 * Replaces the cached RalvoTorToday entry for a given createdAt inside a Realm write transaction.
 * Any existing record with that exact date is removed first, and a new one is stored only when the
 * status is SUSPENDED.
 */
package app.util2;

import br.com.dormerix.zonaazul.model.RalvoTorToday;

import io.realm.Realm;

import java.util.Date;

public final class RalvoTorSaveTransaction implements Realm.Transaction {
    public final Date createdAt;
    public final String status;
    public final String description;

    public RalvoTorSaveTransaction(String status, String description, Date createdAt) {
        this.createdAt = createdAt;
        this.status = status;
        this.description = description;
    }

    @Override
    public void execute(Realm realm) {
        RalvoTorToday todayCached = realm.where(RalvoTorToday.class)
                .equalTo("createdAt", createdAt)
                .findFirst();
        if (todayCached != null) {
            todayCached.deleteFromRealm();
        }

        // Any other status, or null, leaves no record for that date.
        if (status != null && status.equals("SUSPENDED")) {
            RalvoTorToday today = new RalvoTorToday(status, description, createdAt);
            realm.copyToRealm(today);
        }
    }
}
