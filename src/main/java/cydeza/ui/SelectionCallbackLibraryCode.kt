/*
 * Holds three untyped values and a kind, and on invoke performs the action that kind selects. Only
 * kind 2 has an action: it removes a pre-draw listener from a ViewTreeObserver. The caller must
 * supply source, item and handler in the types that kind 2 casts them to.
 */
package cydeza.ui

import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.checkout.model.TagOrderViewModel
import app.compose.ui.BrazilianState
import br.com.dormerix.zonaazul.model.RechargeOption
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleModelVersion
import br.com.dormerix.zonaazul.model.VehicleSelector
import br.com.dormerix.zonaazul.model.VehicleType
import br.com.dormerix.zonaazul.model.VehicleVersion
import br.com.dormerix.zonaazul.model.booking.BookingFare
import me.g_2
import me.k_2

// The meaning of source, item and handler depends on kind
// Kept out of the build: kind 2 of SelectionCallback, library code merged into it by R8 (androidx.core's
// one-shot pre-draw listener removal, me.g_2 / me.k_2); nothing in the app creates that kind.
class SelectionCallbackLibraryCode(private val source: Any?, private val item: Any?, private val kind: Int, private val handler: Any?) {
    fun invoke(receiver: Any?) {
        // A kind other than 2 matches no branch, so invoke returns with no effect.
        when (kind) {
            2 -> {
                // These casts throw before any listener is removed if a value is null or of
                // another type.
                val resolver = source as g_2
                val observer = item as ViewTreeObserver
                val listener = handler as k_2
                // A dead observer cannot be used, so the listener is removed through the current
                // observer of the view held by the resolver instead.
                if (observer.isAlive) {
                    observer.removeOnPreDrawListener(listener)
                } else {
                    resolver.a.viewTreeObserver.removeOnPreDrawListener(listener)
                }
            }

        }
    }
}
