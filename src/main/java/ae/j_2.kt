/*
 * Runs one of five suspend bodies chosen by kind, with the five constructor slots cast to whatever
 * that body expects: an image-request builder, a back-navigation gesture handler, a bottom-sheet
 * state watcher, a looping bullet ticker and a credential sign-in handler. Each caller must fill
 * owner, record, request, holder and collector with the types its kind casts them to, or the cast
 * fails with a ClassCastException at invoke time. Only the secondary constructor fixes a kind; the
 * others pass it explicitly.
 */
package ae

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import br.com.dormerix.zonaazul.view.animation.model.LoadingBullet
import java.util.concurrent.CancellationException
import app.insurer.SheetStateReader
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import app.compose.ui.SheetStateCollector
import app.listeners2.ResultCallback

// Body shared by several suspend blocks; [kind] selects the one that runs.
class j_2(
    var owner: Any?,
    val record: Any?,
    val request: Any?,
    val holder: Any?,
    val collector: Any?,
    val kind: Int,
) : suspend (Any?) -> Any? {

    /**
     * Builds kind 1 with owner null, storing navigator, entries, progress and active in record,
     * request, holder and collector.
     */
    constructor(
        navigator: j7.i_2,
        entries: State<*>,
        progress: MutableFloatState,
        active: MutableState<*>,
    ) : this(null, navigator, entries, progress, active, 1)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(argument: Any?): Any? = when (kind) {
        0 -> {
            val imageRequest = owner as le.l_2
            // Passes record's h and whether collector holds a non-null bitmap, then runs h on the
            // same request.
            f0.p1_2(
                imageRequest,
                (record as l_2).h,
                0,
                imageRequest,
                request as me.i_2,
                holder as d_2,
                (collector as Bitmap?) != null,
            ).h(imageRequest)
        }
        1 -> {
            val navigator = record as j7.i_2
            val entries = request as State<List<i7.j_2>>
            val progress = holder as MutableFloatState
            val active = collector as MutableState<Boolean>
            val entry: i7.j_2?
            if (entries.value.size > 1) {
                progress.floatValue = 0f
                entry = entries.value.lastOrNull()
                navigator.g(entry!!)
                navigator.g(entries.value[entries.value.size - 2])
            } else {
                entry = null
            }
            try {
                (argument as Flow<Any?>).collect(a8.l_2(entries, active, 1, progress))
                // After the flow completes normally, only a stack still deeper than one clears
                // active and passes the remembered top entry to navigator.e with false.
                if (entries.value.size > 1) {
                    active.value = false
                    navigator.e(entry!!, false)
                }
            } catch (e: CancellationException) {
                if (entries.value.size > 1) {
                    active.value = false
                }
            }
            Unit
        }
        2 -> {
            val sheetState = owner as ModalBottomSheetState
            // Watches sheetState through SheetStateReader and forwards each change to
            // SheetStateCollector with the focus requester, keyboard controller and both states.
            snapshotFlow(SheetStateReader(sheetState, 5)).collect(
                SheetStateCollector(
                    record as FocusRequester,
                    request as SoftwareKeyboardController,
                    holder as MutableState<*>,
                    collector as MutableState<*>,
                    0,
                )
            )
            Unit
        }
        3 -> {
            val index = holder as MutableIntState
            val bullets = record as List<LoadingBullet>?
            val firstSeconds: Number = owner as Float? ?: 1
            delay((firstSeconds.toDouble() * 1000).toLong())
            // Steps to the next bullet after every interval; wraps around only when looping is enabled.
            while (true) {
                // With three bullets and index 2, looping turns (2 + 1) % 3 into 0; without it
                // index stays at 2. A null or empty list never moves the index but keeps waiting
                // until cancelled.
                if (bullets != null && bullets.isNotEmpty() &&
                    (index.intValue < bullets.size - 1 || request as Boolean? == true)
                ) {
                    index.intValue = (index.intValue + 1) % bullets.size
                    (collector as MutableState<LoadingBullet?>).value = bullets[index.intValue]
                }
                // The interval is read again on every pass, so each wait uses owner's current
                // value.
                val seconds: Number = owner as Float? ?: 1
                delay((seconds.toDouble() * 1000).toLong())
            }
        }
        else -> {
            val onError = collector as ResultCallback
            try {
                val response = suspendCoroutineUninterceptedOrReturn<Any?> {
                    uo.b_2.c(record as Context, request as k3.j_2, it)
                } as k3.k_2
                val credential = response.a
                val isCustom = credential is k3.h_2
                val type = credential.a as String
                // Only a k3.h_2 credential whose type string matches the ID-token constant is
                // parsed; its email, name, token and a fixed provider name go to holder's callback
                // as a map.
                if (isCustom) {
                    if (type == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                        try {
                            val googleCredential = a3.c_2.a(credential.b as Bundle)
                            val map = HashMap<String, Any?>()
                            map["email"] = googleCredential.c
                            map["name"] = googleCredential.e
                            map["token"] = googleCredential.d
                            map["socialProvider"] = "Google"
                            (holder as ResultCallback).invoke(map)
                        } catch (e: yk.c_2) {
                            // A parse failure goes to the error callback instead of holder.
                            onError.invoke("${e.message}, cause=${e.cause}")
                        }
                    } else {
                        onError.invoke("Unrecognized credential type: $type")
                    }
                } else {
                    onError.invoke("Unrecognized credential result: $type")
                }
            } catch (e: l3.e_2) {
                val message = "GetCredentialException: message=${e.message}, type=${e.a()}, cause=${e.cause}"
                // A request the user cancelled ends silently; any other GetCredentialException
                // goes to the error callback.
                if (e.a() != "android.credentials.GetCredentialException.TYPE_USER_CANCELED") {
                    onError.invoke(message)
                }
            } catch (e: Exception) {
                onError.invoke("Unexpected error: " + e.message)
            }
            Unit
        }
    }
}
