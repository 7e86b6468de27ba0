// Library code that R8 merged into app.debits.ui.SwitchedFunction1: Compose animation-core transition effects (kinds
// 4-9), context menu and text selection (10-14), Recomposer (15-16), change-list operations (17), SnapshotStateList
// parcel creator (18), font family resolver and typeface cache (19-20), EditProcessor (21), media3 surface
// workaround (28) and a coroutines channel hand-off (every other kind, after the when). Moved here unchanged;
// nothing in the app creates those kinds, and the file stays out of the build (README).
package app.debits.ui

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.style.URLSpan
import android.view.SurfaceView

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor

import br.com.dormerix.zonaazul.activity.BankSlipActivity
import br.com.dormerix.zonaazul.activity.PixPaymentActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingCodeActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingHomeActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyPaymentHistoryActivity
import br.com.dormerix.zonaazul.model.VehicleTaxes
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessBalance
import br.com.dormerix.zonaazul.model.parking.monthly.CredentialDetails

import app.analytics.AnalyticsTracker
import app.listeners2.BaseActivity
import app.binding.BindingCallback
import app.binding.BindingListener
import app.binding.ViewBinder
import app.support.MultiBuilder
import app.util2.DeepLinkRouter
import app.events.PaymentHistoryRequest
import app.fueling.ViewState
import app.fueling.ui.FuelingHomeSheet
import app.parking.CheckoutModel
import app.parking.ParkingAccessViewModel
import app.results.ResultEvent
import app.rewards.RewardDetailViewModel
import app.surface.SurfaceStateUpdater
import app.flow.SafeRunBlock

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

// One callback class shared by several call sites; [kind] selects the behaviour.
class SwitchedFunction1LibraryCode(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {
    /**
     * Each branch casts target, extra and value to the types its call site passes; a wrong kind
     * for the given arguments fails with ClassCastException rather than a null result.
     */
    override fun invoke(value: Any?): Any? {
        // The when is a statement and every matched branch returns from invoke, so only unmatched
        // kinds reach the shared code after it.
        when (kind) {
            // Kinds 4 and 6 to 9 receive a DisposableEffectScope, so each returns the result a
            // DisposableEffect body must produce, and its two captures are what that effect acts
            // on.
            4 -> {
                return androidx.compose.animation.core.b(
                    target as InfiniteTransition,
                    extra as InfiniteTransition.TransitionAnimationState<*, *>,
                    value as DisposableEffectScope
                )
            }
            // Kind 5 is called with an AnimationScope, with a Function2 and a TwoWayConverter
            // captured to convert between the animated values and their vectors.
            5 -> {
                return androidx.compose.animation.core.c(
                    target as Function2<*, *, *>,
                    extra as TwoWayConverter<*, *>,
                    value as AnimationScope<*, *>
                )
            }
            // Kind 6 captures a CoroutineScope with the Transition, while kinds 7 to 9 capture a
            // Transition first.
            6 -> {
                return Transition.b(
                    target as CoroutineScope,
                    extra as Transition<*>,
                    value as DisposableEffectScope
                )
            }
            // Kind 7 casts both captures to Transition, so swapping them still passes both casts
            // and only changes which transition the callee sees in each position.
            7 -> {
                return androidx.compose.animation.core.e(
                    target as Transition<*>,
                    extra as Transition<*>,
                    value as DisposableEffectScope
                )
            }
            // Kinds 8 and 9 differ only in extra: a DeferredAnimation here, a
            // TransitionAnimationState in kind 9.
            8 -> {
                return androidx.compose.animation.core.h(
                    target as Transition<*>,
                    extra as Transition.DeferredAnimation<*, *>,
                    value as DisposableEffectScope
                )
            }
            9 -> {
                return androidx.compose.animation.core.g(
                    target as Transition<*>,
                    extra as Transition.TransitionAnimationState<*, *>,
                    value as DisposableEffectScope
                )
            }
            // Kind 10 is called with an Offset, so each call carries a position along with the
            // captured ContextMenuState.
            10 -> {
                return androidx.compose.foundation.contextmenu.c(
                    target as Function0<*>,
                    extra as ContextMenuState,
                    value as Offset
                )
            }
            // Kind 11 takes the AnnotatedString as the call argument, with a Clipboard and a
            // CoroutineScope as captures.
            11 -> {
                return androidx.compose.foundation.text.selection.l(
                    target as CoroutineScope,
                    extra as Clipboard,
                    value as AnnotatedString
                )
            }
            // The value is cast to a nullable Selection, so a null argument reaches the callee
            // instead of failing.
            12 -> {
                return androidx.compose.foundation.text.selection.SelectionManager.b(
                    target as SelectionManager,
                    extra as Function1<*, *>,
                    value as Selection?
                )
            }
            // Kinds 13 and 14 both capture the SelectionManager but expect different menu
            // receivers: ContextMenuScope here, and TextContextMenuBuilderScope with a Context in
            // kind 14.
            13 -> {
                return androidx.compose.foundation.text.selection.b(
                    target as SelectionManager,
                    extra as ContextMenuState,
                    value as ContextMenuScope
                )
            }
            14 -> {
                return androidx.compose.foundation.text.selection.h(
                    target as SelectionManager,
                    extra as Context,
                    value as TextContextMenuBuilderScope
                )
            }
            // Both Throwable casts are nullable, so either or both may be null.
            15 -> {
                return androidx.compose.runtime.Recomposer.g(
                    target as Recomposer,
                    extra as Throwable?,
                    value as Throwable?
                )
            }
            // The value is passed on uncast, so any object, including null, reaches the callee.
            16 -> {
                return androidx.compose.runtime.Recomposer.b(
                    target as ControlledComposition,
                    extra as androidx.collection.d1_2,
                    value
                )
            }
            // Kind 17 also passes the value uncast, with a String captured alongside the
            // Operations.
            17 -> {
                return androidx.compose.runtime.changelist.Operations.a(
                    target as Operations,
                    extra as String,
                    value
                )
            }
            // The value is cast to a non-null Int: null throws NullPointerException and a boxed
            // non-Int throws ClassCastException.
            18 -> {
                return `SnapshotStateList$Companion$CREATOR$1`.a(
                    target as Parcel,
                    extra as ClassLoader,
                    value as Int
                )
            }
            // Kind 19 receives a Function1 as the call argument, with the resolver and the request
            // captured.
            19 -> {
                return androidx.compose.ui.text.font.FontFamilyResolverImpl.c(
                    target as FontFamilyResolverImpl,
                    extra as TypefaceRequest,
                    value as Function1<*, *>
                )
            }
            // Kinds 19 and 20 both capture a TypefaceRequest, paired with a resolver in 19 and a
            // cache in 20; kind 20 is called with a TypefaceResult.
            20 -> {
                return androidx.compose.ui.text.font.TypefaceRequestCache.a(
                    target as TypefaceRequestCache,
                    extra as TypefaceRequest,
                    value as TypefaceResult
                )
            }
            // Kind 21 takes an EditCommand both as target and as value, with the EditProcessor
            // between them in the argument list.
            21 -> {
                return androidx.compose.ui.text.input.EditProcessor.a(
                    target as EditCommand,
                    extra as EditProcessor,
                    value as EditCommand
                )
            }
            28 -> {
                // All three casts run before the SDK check, so wrong types fail even on devices
                // where nothing would be launched.
                val scope = target as CoroutineScope
                val state = extra as MutableState<*>
                val view = value as SurfaceView
                // Only on API 34 devices, never under Robolectric
                if (Build.VERSION.SDK_INT == 34 && !qv.m.p(Build.FINGERPRINT, "robolectric", true)) {
                    // On SDK 33 or 35, for example, nothing is launched. When it is launched, the
                    // Job that launch returns is discarded, so the work ends only when it finishes
                    // or when scope is cancelled.
                    scope.launch(
                        Dispatchers.Main,
                        block = SurfaceStateUpdater(view, state, null)
                    )
                }
                // Returns Unit on both paths, so kind 28 never reaches the channel code below.
                return Unit
            }
        }

        // Any kind not matched above lands here, so this path also handles every kind outside 0 to
        // 28.
        val job: Job = target as tv.h2_2
        val channel = extra as vv.z_2
        // The value must be a non-null ResultEvent; null throws NullPointerException before the
        // job is cancelled.
        val response = value as ResultEvent
        // The job is cancelled before the response is handed on, so the delivered result is not
        // followed by further work from that job.
        job.cancel(null)
        (channel as vv.y_2).e(response)
        // Returns Unit whatever the call on the channel returns.
        return Unit
    }
}
