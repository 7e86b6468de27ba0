/*
 * Deletes the given alarm inside the Realm write transaction that runs execute, as deleteFromRealm
 * requires.
 */
package app.util2

import br.com.dormerix.zonaazul.model.Alarm
import io.realm.Realm

/** Removes the stored alarm of a stopped activation (ActivationDetailActivity), so its timer no longer fires. */
class SmoothAlarmTransaction(private val alarm: Alarm) : Realm.Transaction {
    override fun execute(realm: Realm) {
        alarm.deleteFromRealm()
    }
}
