/*
 * Builds one Alarm from the stored fields and writes it inside a Realm transaction.
 * copyToRealmOrUpdate overwrites any stored Alarm sharing the new one's primary key rather than
 * adding a duplicate.
 */
package app.util2;

import br.com.dormerix.zonaazul.model.Alarm;

import io.realm.Realm;

import java.util.Date;

public final class AlarmInsertTransaction implements Realm.Transaction {
    public final int alarmId;
    public final long activationId;
    public final Date date;
    public final int timerId;
    public final boolean enabled;

    public AlarmInsertTransaction(int alarmId, long activationId, Date date, int timerId, boolean enabled) {
        this.alarmId = alarmId;
        this.activationId = activationId;
        this.date = date;
        this.timerId = timerId;
        this.enabled = enabled;
    }

    @Override
    public void execute(Realm realm) {
        Alarm alarm = new Alarm(alarmId, activationId, date, timerId, enabled);
        realm.copyToRealmOrUpdate(alarm);
    }
}
