// App code of another version that R8 merged into app.insurer.ThunkAction and that nothing creates: the dismiss
// actions of the date, document and search form fields of another version (dismiss/onAction, app.ui.form.DismissHandler),
// which this version's fields don't have. Moved here unchanged (the when branches of ThunkAction.invoke); the file
// stays out of the build.
package app.insurer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.mutableStateOf
import app.compose.ui.AnchorPoint
import app.listeners2.NotificationPermissionActivity
import app.permissions.PermissionHelper
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteVehicleModelDetailActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.ServicesDetailActivity
import br.com.dormerix.zonaazul.activity.insurer.consortium.ConsortiumFaqActivity
import br.com.dormerix.zonaazul.activity.insurer.equity.MibeLioFaqActivity

/**
 * Each kind names one form field type; the branch casts the target to it, dismisses the field and,
 * for kinds 25, 27 and 28, then runs its onAction. A kind outside 25 to 28 throws
 * IllegalArgumentException, and a target of the wrong type throws ClassCastException before
 * dismiss runs.
 */
class ThunkActionOtherVersion(val target: Any?, val kind: Int) : () -> Any? {

    override operator fun invoke(): Any? = when (kind) {
        25 -> (target as app.ui.form.FieldDate)
            .let { field: app.ui.form.FieldDate ->
                field.dismiss()
                // The field is dismissed before onAction runs; here onAction is called without a
                // null check, unlike the search field.
                field.onAction.invoke()
                // The trailing Unit makes the branch return Unit whatever onAction returns.
                Unit
            }

        26 -> (target as app.ui.form.FieldDocument)
            .let { field: app.ui.form.FieldDocument ->
                field.dismiss()
                // Kind 26 only dismisses the field and never calls any action on it.
                Unit
            }

        27 -> (target as app.ui.form.FieldSearch)
            .let { field: app.ui.form.FieldSearch ->
                field.dismiss()
                // The safe call means a null onAction still leaves the field dismissed and simply
                // skips the action.
                field.onAction?.invoke()
                Unit
            }

        28 -> (target as app.ui.form.DismissHandler)
            .let { field: app.ui.form.DismissHandler ->
                field.dismiss()
                // No trailing Unit here, so this branch returns whatever onAction returns, or null
                // when onAction is null.
                field.onAction?.invoke()
            }
        else -> throw IllegalArgumentException()
    }
}
