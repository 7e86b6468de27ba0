/*
 * Wraps a target and an integer kind into a no-argument callback. Calling it runs the action for
 * that kind. Most kinds go back from a specific activity. Others read bottom-sheet visibility,
 * compute a swipe fraction, open app or notification settings, or request the notification
 * permission. The last two wrap a form field's text in Compose state. Each branch casts target to
 * the type it expects, so a kind paired with the wrong target throws ClassCastException. Kinds not
 * listed, including 2 and 7 through 13, fall to the else branch and expect a FieldToggle.
 */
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

// Shared callback: kind selects which action runs against target.
@OptIn(ExperimentalMaterialApi::class)
class ThunkAction(val target: Any?, val kind: Int) : () -> Any? {

    /**
     * Return types differ by kind (Unit, Boolean?, Float or MutableState<Boolean>), so callers
     * must cast the result to what their kind yields.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> (target as InsurerQuoteVehicleModelDetailActivity).onBackPressed()

        1 -> (target as ServicesDetailActivity).onBackPressedDispatcher.onBackPressed()

        3 -> (target as ConsortiumFaqActivity).onBackPressedDispatcher.onBackPressed()

        4 -> (target as MibeLioFaqActivity).onBackPressedDispatcher.onBackPressed()

        // A null target yields null instead of throwing, because both the cast and the property
        // read are null-safe.
        5 -> (target as ModalBottomSheetState?)?.isVisible

        // Visible fraction of the swipe, measured towards the Start anchor
        6 -> (target as SwipeableState<*>)
            .let { state ->
                val progress = state.progress

                // When settled (from equals to) the result is 0 at Start and 1 at any other
                // anchor. Mid-swipe with fraction 0.3 it is 0.3 when leaving Start and 0.7 when
                // leaving another anchor.
                if (progress.from == progress.to)
                    if (progress.from == AnchorPoint.Start) 0f
                    else 1f
                else
                    if (progress.from == AnchorPoint.Start) progress.fraction
                    else 1f - progress.fraction
            }

        // Opens the system app-details settings screen for this package, using a package: URI
        // built from the activity's package name.
        14 -> (target as br.com.dormerix.zonaazul.activity.ActivationActivity)
            .let { activity ->
                activity.startActivity(
                    Intent(
                        "android.settings.APPLICATION_DETAILS_SETTINGS"
                    ).setData(
                        Uri.fromParts("package", activity.packageName, null)
                    )
                )
            }

        // Asks for POST_NOTIFICATIONS through PermissionHelper with request code 72, and returns
        // Unit rather than the helper's result.
        15 -> (target as Activity)
            .let { activity ->
                PermissionHelper.requestPermissions(
                    activity,
                    arrayOf(
                        "android.permission.POST_NOTIFICATIONS"
                    ),
                    72
                )
                Unit
            }

        16 -> (target as NotificationPermissionActivity)
            .let { activity ->
                activity.openAppNotificationSettings()
                Unit
            }

        17 -> (target as br.com.dormerix.zonaazul.activity.BalanceListActivity)
            .onBackPressed()

        18 -> (target as br.com.dormerix.zonaazul.activity.EstaparPayVehicleValetActivity)
            .let { activity ->
                activity.stopPolling()
                // Polling stops and the screen state is reset to REQUEST_VEHICLE_SCREEN before the
                // back press, so the view model holds that state when the screen is left.
                activity.viewModel.screenState.value = br.com.dormerix.zonaazul.model.ValetStatus.REQUEST_VEHICLE_SCREEN
                activity.onBackPressedDispatcher.onBackPressed()
            }

        19 -> (target as br.com.dormerix.zonaazul.activity.FineAppealCarouselActivity)
            .onBackPressedDispatcher.onBackPressed()

        20 -> (target as br.com.dormerix.zonaazul.activity.ReferralCodeActivity)
            .onBackPressed()

        21 -> (target as br.com.dormerix.zonaazul.activity.SubMenuHelpActivity)
            .onBackPressed()

        22 -> (target as br.com.dormerix.zonaazul.activity.SubMenuPaymentActivity)
            .onBackPressed()

        // Opens the help center with the LOGIN argument and a null second argument.
        23 -> (target as br.com.dormerix.zonaazul.activity.ValidateDeviceTypeActivity)
            .let { activity ->
                activity.openHelpCenter(
                    "LOGIN",
                    null
                )
                Unit
            }

        // toBoolean() gives true only when the text equals "true" ignoring case; each call creates
        // a new MutableState, so state is not shared between invocations.
        24 -> mutableStateOf(
            (target as app.ui.form.FieldCheckBox)
                .text.toBoolean()
        )

        else -> mutableStateOf(
            (target as app.ui.form.FieldToggle)
                .text.toBoolean()
        )
    }

}
