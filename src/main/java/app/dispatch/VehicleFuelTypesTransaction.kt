/*
 * Holds the Realm writes behind activation sync and vehicle updates, and the unknown-model form's
 * submit action. execute() runs inside a Realm transaction; since it returns nothing, the merged
 * vehicle goes back through index 0 of the caller's array. onViewClick() ignores kind and reads
 * the slots as activity, vehicle and brand.
 */
package app.dispatch

import android.app.Activity
import android.view.View
import app.ui.components.FormFieldListener
import br.com.dormerix.zonaazul.activity.RegisterUnknownModelActivity
import br.com.dormerix.zonaazul.model.Activation
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleBrand
import io.realm.Realm

/**
 * Realm transactions of the local store and the unknown-model form's submit listener, told apart by [kind]:
 * - 14: activation sync (ActivationSyncHandler): [first] is the id of the activation to delete; with no [first], the
 *   [third] activation is stored (inserted or updated).
 * - 15: VehicleRepository.updateVehicle: the vehicle [first] replaces the stored vehicle [second] (keeping its id and,
 *   when it brings none, its running activation); the stored copy goes back in [third] (an Array<Vehicle?>).
 * - 10: RegisterUnknownModelActivity ([first]) with the vehicle [second] and brand [third]: the typed model is set on
 *   the vehicle as an unknown version and handed back to the screen that asked for it.
 */
class VehicleFuelTypesTransaction(val first: Any?, val second: Any?, val kind: Int, val third: Any?) :
    Realm.Transaction, FormFieldListener {

    @Suppress("UNCHECKED_CAST")
    override fun execute(realm: Realm) {
        when (kind) {
            // A missing row makes findFirst() return null, so the delete is skipped; with neither
            // first nor third set, kind 14 writes nothing.
            14 -> if (first != null) {
                realm.where(Activation::class.java).equalTo("id", first).findFirst()?.deleteFromRealm()
            } else {
                (third as Activation?)?.let { realm.copyToRealmOrUpdate(it) }
            }
            else -> {
                // A null first returns before second is read, so nothing is written and the array
                // keeps its old entry.
                val vehicle = first as Vehicle? ?: return
                val stored = second as Vehicle
                vehicle.id = stored.id
                if (vehicle.activation == null) vehicle.activation = stored.activation
                (third as Array<Vehicle?>)[0] = realm.copyToRealmOrUpdate(vehicle)
            }
        }
    }

    override fun onViewClick(view: View?) {
        val activity = first as RegisterUnknownModelActivity
        val brand = third as VehicleBrand?
        val vehicle = second as Vehicle? ?: Vehicle()
        vehicle.brand = brand?.brand ?: vehicle.brand
        vehicle.model = activity.inputText.getText()
        vehicle.version = null
        vehicle.versionId = "unknown"
        // The result is set before finish() so the calling screen receives the vehicle; the exit
        // transition is applied after finish().
        activity.setResult(Activity.RESULT_OK, activity.intent.putExtra("VEHICLE_EXTRA", vehicle))
        activity.finish()
        activity.applyExitTransition()
    }
}
