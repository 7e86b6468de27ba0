// Library code that R8 merged into app.debits.ui.DispatchFunction2: Compose foundation's context menu (kind 2), lazy
// staggered grid slots (3, 4) and text-field selection drag (5), Intercom's push notification builder (12), navigation
// compose's predictive-back seek (13) and maps-compose's marker icon update (23). Moved here unchanged; nothing in the
// app creates those kinds, and the file stays out of the build (README).
package app.debits.ui

import android.app.TaskStackBuilder
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap

import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuUiKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridDslKt
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density

import br.com.dormerix.zonaazul.activity.BalanceDashboardActivity
import br.com.dormerix.zonaazul.activity.FineAppealCarouselActivity
import br.com.dormerix.zonaazul.activity.WebViewActivity
import br.com.dormerix.zonaazul.activity.debits.VehicleNewIpvaActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.ServicesDetailActivity
import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity
import br.com.dormerix.zonaazul.activity.tag.TagDeliveryStatusActivity
import br.com.dormerix.zonaazul.model.Address
import br.com.dormerix.zonaazul.model.HomeCard
import br.com.dormerix.zonaazul.model.OnlinePayment
import br.com.dormerix.zonaazul.model.Provider
import br.com.dormerix.zonaazul.model.TagOrder
import br.com.dormerix.zonaazul.model.TaxDebitOrder
import br.com.dormerix.zonaazul.model.ZalreLorDashboard
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout
import br.com.dormerix.zonaazul.model.insurance.assistance.HiredAssistanceServices
import br.com.dormerix.zonaazul.model.parking.monthly.BottomCard
import br.com.dormerix.zonaazul.model.parking.monthly.CredentialDetails
import br.com.dormerix.zonaazul.model.parking.monthly.PaymentInvoice

import parking.monthly.ui.CredentialDetailsScreens
import parking.monthly.ui.OnboardingComposables
import parking.monthly.ui.BottomSheetComposables

import io.intercom.android.sdk.m5.push.IntercomNotificationHandler
import io.intercom.android.sdk.m5.push.IntercomPushData

import kotlin.jvm.internal.Ref

import app.views.CheckoutComponentsKt
import app.codec.MarkerIconFactory
import app.ui.compose.ValtaNexContentKt
import kotlinx.coroutines.launch
import app.coroutines.CoroutineScope
import app.navigation.ContentState
import app.navigation.transition.SeekToFractionTask
import app.help.ui.HelpCenterComposables
import app.tag.TagOperation
import app.state.TagDashboardState
import app.navigation2.FlowLauncher
import app.cache.VehicleRepository
import app.listeners2.BalanceDashboardScreen
import app.debits.model.DebitMessage
import app.debits.state.VehicleDebitsState
import app.maps.MapState
import app.maps.model.MarkerImage

/**
 * One two-argument callable that serves many unrelated call sites; kind picks the branch, and
 * first, second and third are captured when the instance is built, so their runtime types must
 * match what that branch casts to or invoke throws ClassCastException.
 */
class DispatchFunction2LibraryCode(val first: Any?, val second: Any?, val kind: Int, val third: Any?) : (Any?, Any?) -> Any? {
  /**
   * p1 and p2 arrive at call time and are cast next to the captured values. In kinds 2 to 12 they
   * fill the target's last two parameters, while kinds 13 and 23 use only p1.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Every branch except 13, 14, 17, 22, 23 and else forwards the captured values plus p1 and p2 to
    // another function and returns its result; the else branch throws for any other kind, including
    // any kind above 23 and any negative kind.
    when (kind) {
      // Kind 2 takes a Composer in p1 and the Int flags in p2. p2 is cast to non-null Int, so a
      // null p2 throws instead of being read as zero.
      2 -> return ContextMenuUiKt.a(first as Modifier, second as ContextMenuColors, third as Function1<ContextMenuScope, Unit>, p1 as Composer, p2 as Int)
      // Kinds 3 and 4 capture the same padding and cells and differ only in the arrangement axis
      // and the target function, so a Vertical arrangement given to kind 3 fails the cast.
      3 -> return LazyStaggeredGridDslKt.d(first as PaddingValues, second as StaggeredGridCells, third as Arrangement.Horizontal, p1 as Density, p2 as Constraints)
      4 -> return LazyStaggeredGridDslKt.e(first as PaddingValues, second as StaggeredGridCells, third as Arrangement.Vertical, p1 as Density, p2 as Constraints)
      // first and third are both Ref.LongRef and are told apart only by position, so swapping them
      // at construction compiles and runs with the two values exchanged.
      5 -> return TextFieldSelectionState.e(first as Ref.LongRef, second as TextFieldSelectionState, third as Ref.LongRef, p1 as PointerInputChange, p2 as Offset)
      // p1 and p2 are both Bitmaps, so no cast checks their order at the call site.
      12 -> return IntercomNotificationHandler.a(first as Context, second as IntercomPushData.DeepLinkPushData, third as TaskStackBuilder, p1 as Bitmap, p2 as Bitmap)
      13 -> {
        // p1 is read as the target Float fraction for the seek; the task is launched rather than
        // run inline, so this call returns Unit before the seek finishes.
        first as CoroutineScope.launch(block = SeekToFractionTask(p1 as Float, second as SeekableTransitionState<*>, third as ContentState, null))
        // Unit is returned as soon as the task is launched, so a failure inside the task never
        // reaches this caller through the return value.
        return Unit
      }
      // Here first and second are only tested for null and never cast, so their types do not
      // matter.
      23 -> {
        // The MapState cast runs before the null checks, so a p1 of another type throws even when
        // the icon would be left alone; p2 is never read.
        p1 as MapState
        // The icon is set only when first and second are both null; a null MarkerImage sets a null
        // icon on the marker.
        if (first == null && second == null) p1.marker.setIcon((third as MarkerImage?)?.let { MarkerIconFactory.create(it) })
        // Kind 23 returns Unit whether the icon was set or skipped; a non-null first, for example,
        // leaves the marker untouched.
        return Unit
      }
      else -> throw IllegalArgumentException("Unknown kind $kind")
    }
  }
}
