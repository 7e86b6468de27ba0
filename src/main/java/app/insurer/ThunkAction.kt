package app.insurer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.SwipeableState
import androidx.compose.runtime.mutableStateOf
import app.callbacks.TypedDelegate
import app.collections.ListHelpers
import app.compose.ui.AnchorPoint
import app.database.DatabaseConfig
import app.database.DatabaseHelper
import app.listeners2.NotificationPermissionActivity
import app.permissions.PermissionHelper
import app.signals.SignalSource
import app.state.StateWrapper
import app.cache.LoadState
import app.typeform.LoadStateType
import app.typeform.RefreshState
import app.typeform.StateFlowHolder
import app.typeform.StateHolder
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteVehicleModelDetailActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.ServicesDetailActivity
import br.com.dormerix.zonaazul.activity.insurer.consortium.ConsortiumFaqActivity
import br.com.dormerix.zonaazul.activity.insurer.equity.MibeLioFaqActivity
import java.io.File
import kotlin.jvm.internal.Ref
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.ws.RealWebSocket
import okhttp3.internal.ws.WebSocketWriter

// Shared callback: kind selects which action runs against target.
@OptIn(ExperimentalMaterialApi::class)
class ThunkAction(val target: Any?, val kind: Int) : () -> Any? {

    override operator fun invoke(): Any? = when (kind) {
        0 -> (target as InsurerQuoteVehicleModelDetailActivity).onBackPressed()

        1 -> (target as ServicesDetailActivity).onBackPressedDispatcher.onBackPressed()

        2 -> (target as DatabaseConfig)
                .let { config ->
                    val name = config.name
                    // A configured name is required for the no-backup path; with no name, the else
                    // branch passes a null name straight through.
                    when {
                        (name != null && config.useNoBackupDirectory) -> {
                            // The file is placed under noBackupFilesDir, so it is left out of
                            // automatic backup, and the helper receives an absolute path rather
                            // than a bare name.
                            DatabaseHelper(
                                config.context,
                                File(
                                    config.context.noBackupFilesDir,
                                    name
                                ).absolutePath,
                                TypedDelegate(2),
                                config.callback,
                                config.allowDataLossOnRecovery
                            )
                        }
                        else -> {
                            DatabaseHelper(
                                config.context,
                                config.name,
                                TypedDelegate(2),
                                config.callback,
                                config.allowDataLossOnRecovery
                            )
                        }
                    }.apply {
                        // Applied after construction on both branches, so write-ahead logging
                        // follows the config whichever path was chosen.
                        setWriteAheadLoggingEnabled(
                            config.writeAheadLoggingEnabled
                        )
                    }
                }

        3 -> (target as ConsortiumFaqActivity).onBackPressedDispatcher.onBackPressed()

        4 -> (target as MibeLioFaqActivity).onBackPressedDispatcher.onBackPressed()

        // A null sheet state yields null rather than false, so callers must tolerate null.
        5 -> (target as ModalBottomSheetState?)?.isVisible

        // Visible fraction of the swipe, measured towards the Start anchor
        6 -> (target as SwipeableState<*>)
            .let { state ->
                val progress = state.progress

                // When from equals to, the swipe is at rest, so the result snaps to 0 at Start and
                // 1 elsewhere, ignoring fraction.
                if (progress.from == progress.to)
                    // Moving away from Start, the fraction is used as is; otherwise it is
                    // inverted, so 0.3 towards Start gives 0.7.
                    if (progress.from == AnchorPoint.Start) 0f
                    else 1f
                else
                    if (progress.from == AnchorPoint.Start) progress.fraction
                    else 1f - progress.fraction
            }

        7 -> ConnectPlan.b(target as Handshake)

        8 -> Http2Connection.v(target as Http2Connection)

        9 -> RealWebSocket.b(target as RealWebSocket)

        10 -> RealWebSocket.a(target as WebSocketWriter)

        11 -> RealWebSocket.c(target as Ref.ObjectRef<*>)

        // Latest load state, only when it is a refresh
        12 -> (ListHelpers.elementOrNull(
            (((target as StateHolder)
                .store.state as StateWrapper)
                .current as StateFlowHolder)
                .events()
        ) as LoadState?)
            ?.let { state ->
                (state as? RefreshState)
                    ?.takeIf { result ->
                        result.type == LoadStateType.REFRESH
                    }
            }

        13 -> {
            (target as SignalSource)
                .updates.emit(Unit)
            // Returns Unit explicitly so the branch does not expose whatever emit returns.
            Unit
        }

        // The data Uri is "package:" plus this app's package name, so the settings screen opened
        // is this app's details page.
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

        // The request code 72 is what the activity's permission result callback receives to
        // identify this request.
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
                activity.startAppNotificationSettings()
                Unit
            }

        17 -> (target as br.com.dormerix.zonaazul.activity.BalanceListActivity)
            .onBackPressed()

        18 -> (target as br.com.dormerix.zonaazul.activity.EstaparPayVehicleValetActivity)
            .let { activity ->
                activity.stopPolling()
                // Polling is stopped before the screen state is reset, so a late poll result
                // cannot overwrite the request-vehicle screen before leaving.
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

        23 -> (target as br.com.dormerix.zonaazul.activity.ValidateDeviceTypeActivity)
            .let { activity ->
                activity.openHelpCenter(
                    "LOGIN",
                    null
                )
                Unit
            }

        // The checkbox text is parsed with toBoolean, so only "true" in any letter case gives
        // true; anything else, including empty, gives false.
        24 -> mutableStateOf(
            (target as app.ui.form.FieldCheckBox)
                .text.toBoolean()
        )

        25 -> (target as app.ui.form.FieldDate)
            .let { field: app.ui.form.FieldDate ->
                field.dismiss()
                // The field is dismissed before onAction runs; here onAction is called without a
                // null check, unlike the search field.
                field.onAction.invoke()
                Unit
            }

        26 -> (target as app.ui.form.FieldDocument)
            .let { field: app.ui.form.FieldDocument ->
                field.dismiss()
                Unit
            }

        27 -> (target as app.ui.form.FieldSearch)
            .let { field: app.ui.form.FieldSearch ->
                field.dismiss()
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

        else -> mutableStateOf(
            (target as app.ui.form.FieldToggle)
                .text.toBoolean()
        )
    }

}
