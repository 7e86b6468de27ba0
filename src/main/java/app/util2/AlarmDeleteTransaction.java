/*
 * Cancels the scheduled timer of every non-null alarm in the given results inside a Realm write
 * transaction. It deletes the record when its type is not 0 or when deleteAll is set, so with
 * deleteAll false a type 0 alarm stays stored with its timer cancelled.
 */
package app.util2;

import android.content.Context;

import br.com.dormerix.zonaazul.model.Alarm;

import io.realm.Realm;
import io.realm.RealmResults;

public final class AlarmDeleteTransaction implements Realm.Transaction {
    public final RealmResults alarms;
    public final Context context;
    public final boolean deleteAll;

    public AlarmDeleteTransaction(RealmResults alarms, Context context, boolean deleteAll) {
        this.alarms = alarms;
        this.context = context;
        this.deleteAll = deleteAll;
    }

    @Override
    public void execute(Realm realm) {
        for (int i = alarms.size() - 1; i >= 0; i--) {
            Alarm alarm = (Alarm)alarms.get(i);
            if (alarm != null) {
                long activationId = alarm.getActivationId();
                int timerId = alarm.getTimerId();
                AlarmScheduler.cancelTimer(context, activationId, timerId, false);
                if (alarm.getType() != 0 || deleteAll) {
                    alarm.deleteFromRealm();
                }
            }
        }
    }
}
