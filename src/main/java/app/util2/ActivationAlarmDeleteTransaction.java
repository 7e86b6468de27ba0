/*
 * Runs inside a Realm write transaction to remove every alarm in the given results whose
 * activation id equals the one supplied. Each matching alarm's scheduled timer is cancelled
 * through AlarmScheduler before its record is deleted.
 */
package app.util2;

import br.com.dormerix.zonaazul.activity.ActivationDetailActivity;
import br.com.dormerix.zonaazul.model.Alarm;

import io.realm.Realm;
import io.realm.RealmResults;

public final class ActivationAlarmDeleteTransaction implements Realm.Transaction {
    public final RealmResults alarms;
    public final long activationId;
    public final ActivationDetailActivity activity;

    public ActivationAlarmDeleteTransaction(RealmResults alarms, long activationId, ActivationDetailActivity activity) {
        this.alarms = alarms;
        this.activationId = activationId;
        this.activity = activity;
    }

    @Override
    public void execute(Realm realm) {
        // Iterates from the end so that, if removing an alarm shrinks the live results, the
        // indices not yet visited stay valid.
        for (int i = alarms.size() - 1; i >= 0; i--) {
            Alarm alarm = (Alarm)alarms.get(i);
            // Alarms with a null activation id are skipped; equals compares the boxed Long with
            // the autoboxed long argument.
            if (alarm != null && alarm.getActivationId() != null && alarm.getActivationId().equals(activationId)) {
                long alarmActivationId = alarm.getActivationId();
                int timerId = alarm.getTimerId();
                AlarmScheduler.cancelTimer(activity, alarmActivationId, timerId, false);
                alarm.deleteFromRealm();
            }
        }
    }
}
