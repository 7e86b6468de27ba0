/*
 * Suspend block that shows ConfigurationAlertsActivity's modal bottom sheet for variant 0 and
 * hides it for any other value; the scope argument is not used.
 */
package app.listeners2

import androidx.compose.material.ExperimentalMaterialApi
import br.com.dormerix.zonaazul.activity.ConfigurationAlertsActivity
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class ModalSheetToggleCoroutine(
    val activity: ConfigurationAlertsActivity,
    val variant: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> activity.modalBottomSheetState.show()
            else -> activity.modalBottomSheetState.hide()
        }
    }
}
