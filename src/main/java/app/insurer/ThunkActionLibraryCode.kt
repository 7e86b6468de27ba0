// Library code that R8 merged into app.insurer.ThunkAction (Room/SQLite open helper, OkHttp connection and web
// socket internals, Paging refresh state, a flow signal). Moved here unchanged (the when branches of
// ThunkAction.invoke); nothing in the app creates these kinds, and the file stays out of the build.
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

/**
 * A no-argument function that pairs one target with a kind number; each call of invoke dispatches
 * on kind, casts target to the type that kind expects and returns that branch's value as Any?.
 * Kind 12 yields null when ListHelpers.elementOrNull finds nothing or when the element is not a
 * RefreshState of type REFRESH. A kind with no branch, such as 0 or 3, throws
 * IllegalArgumentException, and a target of the wrong type throws ClassCastException at the cast,
 * before any work is done.
 */
class ThunkActionLibraryCode(val target: Any?, val kind: Int) : () -> Any? {

    override operator fun invoke(): Any? = when (kind) {
        // Kind 2 turns a DatabaseConfig into a DatabaseHelper, choosing between an absolute path
        // and the plain name. Example: with name "app.db" and useNoBackupDirectory true, the
        // helper gets the absolute path of app.db inside noBackupFilesDir; with the flag false, it
        // gets "app.db" unchanged. Both branches pass the same context, TypedDelegate(2), callback
        // and allowDataLossOnRecovery.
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
                            // This branch serves both a null name and a named config whose
                            // useNoBackupDirectory is false. It reads config.name directly, so the
                            // name reaches the helper exactly as configured.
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

        // Kinds 7 to 11 only cast the target and forward it to a static member of the OkHttp class
        // named in the call. invoke returns that member's result, and a target of another type
        // fails at the cast with ClassCastException.
        7 -> ConnectPlan.b(target as Handshake)

        8 -> Http2Connection.v(target as Http2Connection)

        9 -> RealWebSocket.b(target as RealWebSocket)

        10 -> RealWebSocket.a(target as WebSocketWriter)

        // Ref.ObjectRef is the Kotlin box for a captured var; because of type erasure, the cast
        // checks only the box and not what it holds.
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

        // Kind 13 casts the target to SignalSource and emits Unit on its updates, so the emission
        // itself is the signal and it carries no data.
        13 -> {
            (target as SignalSource)
                .updates.emit(Unit)
            // Returns Unit explicitly so the branch does not expose whatever emit returns.
            Unit
        }
        else -> throw IllegalArgumentException()
    }
}
