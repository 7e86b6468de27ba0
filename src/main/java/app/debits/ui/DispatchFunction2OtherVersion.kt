/*
 * Serves many screens with one two-argument callable. The kind fixed at construction picks a
 * branch, the three captured values supply its context, and the call-time p1 and p2 complete it.
 * Most branches render composable content, taking p1 as the Composer and p2 as the changed flags.
 * Kind 17 instead handles tag dashboard taps by action name and code, and kind 22 handles a debts
 * screen result. A kind without a branch falls to else, which renders VehicleNewIpvaActivity
 * content and needs captures of those types.
 */
package app.debits.ui
// Kept out of the build: the app kinds of DispatchFunction2 that no file of this version creates (only kind 19,
// BalanceDashboardActivity's toolbar, is created). They call composables and members that stand nowhere in this
// version (DebitComponents, CredentialDetailsScreens sections, TagDeliveryStatusActivity.drawHeaderContent, ...).
// Moved here unchanged (see out-tagfuel.md).

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange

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



import app.views.CheckoutComponentsKt
import app.ui.compose.ValtaNexContentKt
import kotlinx.coroutines.CoroutineScope
import app.help.ui.HelpCenterComposables
import app.tag.TagOperation
import app.state.TagDashboardState
import app.navigation2.FlowLauncher
import app.cache.VehicleRepository
import app.listeners2.BalanceDashboardScreen
import app.debits.model.DebitMessage
import app.debits.state.VehicleDebitsState

/**
 * One two-argument callable that serves many unrelated call sites; kind picks the branch, and
 * first, second and third are captured when the instance is built, so their runtime types must
 * match what that branch casts to or invoke throws ClassCastException.
 */
class DispatchFunction2OtherVersion(val first: Any?, val second: Any?, val kind: Int, val third: Any?) : (Any?, Any?) -> Any? {
  /**
   * Because every unlisted kind reaches else, a kind such as 2 or 13 casts first to
   * VehicleNewIpvaActivity and throws ClassCastException when it holds anything else.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    // Every branch except 13, 14, 17, 22 and 23 forwards the captured values plus p1 and p2 to
    // another function and returns its result; the else branch also catches any kind above 23 and
    // any negative kind.
    when (kind) {
      0 -> return DebitComponents.taxCheckoutSummary(first as VehicleTaxesCheckout, second as TaxDebitOrder, third as DebitMessage, p1 as Composer, p2 as Int)
      // first and second are both Function0 and differ only by position, so no cast checks their
      // order at construction.
      1 -> return ValtaNexContentKt.formContent(first as Function0<Unit>, second as Function0<Unit>, third as Function2<Composer?, Int, Unit>, p1 as Composer, p2 as Int)
      6 -> return CheckoutComponentsKt.checkoutContent(first as Function1<Int, Unit>, second as MutableState<Function1<Address, Unit>>, third as MutableState<Function1<OnlinePayment, Unit>>, p1 as Composer, p2 as Int)
      // Kinds 7 to 9 all take CredentialDetails but in different slots: second for kinds 7 and 9,
      // first for kind 8, so the capture order must follow the kind.
      7 -> return CredentialDetailsScreens.bottomCardSection(first as BottomCard, second as CredentialDetails, third as Context, p1 as Composer, p2 as Int)
      8 -> return CredentialDetailsScreens.paymentInvoiceSection(first as CredentialDetails, second as PaymentInvoice, third as Context, p1 as Composer, p2 as Int)
      9 -> return CredentialDetailsScreens.credentialSection(first as Modifier, second as CredentialDetails, third as Function1<Int, Unit>, p1 as Composer, p2 as Int)
      // The List cast checks only that third is a List. Element types are erased, so a list of
      // another element type fails later, where an item is read.
      10 -> return OnboardingComposables.onboardingPage(first as ColumnScope, second as PagerState, third as List<parking.monthly.model.Onboarding>, p1 as Composer, p2 as Int)
      11 -> return BottomSheetComposables.cardList(first as List<HomeCard>, second as Function2<Composer?, Int, Unit>, third as ColumnScope, p1 as Composer, p2 as Int)
      // first is cast to a non-null String, so a null text throws here.
      15 -> return HelpCenterComposables.searchHeader(first as String, second as Function1<Provider, Unit>, third as Function1<String, Unit>, p1 as Composer, p2 as Int)
      16 -> return ServicesDetailActivity.createModalSheet(first as String, second as ServicesDetailActivity, third as HiredAssistanceServices, p1 as Composer, p2 as Int)
      17 -> {
        // Kind 17 uses p1 as the action name and p2 as an optional operation code. An action name
        // not listed below does nothing, and the call still returns Unit.
        first as TagDashboardActivity
        second as ZalreLorDashboard
        third as State<TagDashboardState>
        p1 as String
        // p2 is only read in the "menu" branch, where it is compared to TagOperation values; an
        // unknown code or a null matches nothing and does nothing.
        p2 as Int?
        when (p1) {
          "tag" -> {
            // The repository is only asked when no vehicle is selected yet, and its result is
            // stored so later taps reuse it; if it also has none, nothing is shown.
            if (first.selectedVehicle.value == null) first.selectedVehicle.value = VehicleRepository.getSelectedVehicle(first)
            val vehicle = first.selectedVehicle.value
            // eventView is null-checked, so when there is no view nothing is shown, even with a
            // vehicle found.
            if (vehicle != null) first.eventView?.show(first, vehicle, second)
          }
          "recharge" -> first.openRecharge()
          "activate" -> first.openZalreLorScan()
          "menu" -> {
            // The tests run in order and the first equal value wins, so an operation sharing a
            // value with an earlier one would never be reached.
            if (p2 == TagOperation.RECHARGE.value) {
              first.openAutoRecharge(true)
            } else if (p2 == TagOperation.PLANNER.value) {
              FlowLauncher(first, "TOLL").launch(202)
            } else if (p2 == TagOperation.STATEMENT.value) {
              first.openStatement(null, true, false)
            } else if (p2 == TagOperation.OPTIONS.value) {
              if (first.selectedVehicle.value == null) first.selectedVehicle.value = VehicleRepository.getSelectedVehicle(first)
              val vehicle = first.selectedVehicle.value
              // Unlike the "tag" branch, which passes the captured dashboard, this passes the
              // dashboard read from the current state at the moment of the tap.
              if (vehicle != null) first.eventView?.show(first, vehicle, third.value.dashboard)
            } else if (p2 == TagOperation.DELIVERY.value) {
              val intent2 = Intent(first, TagDeliveryStatusActivity::class.java)
              // The order id comes from the dashboard captured when the callable was built, not
              // from the current state, so a later dashboard update does not change it.
              intent2.putExtra("tagOrderId", second.tagOrderId)
              first.startActivity(intent2)
              first.animateSlideFromRight()
            } else if (p2 == TagOperation.MANUAL.value) {
              val intent = Intent(first, WebViewActivity::class.java)
              intent.putExtra("url", "https://app.example/manual")
              first.startActivity(intent)
              first.animateSlideFromRight()
            } else if (p2 == TagOperation.REPLACE.value) {
              // Like the options branch, replace reads the dashboard from the current state at tap
              // time.
              first.openReplace(third.value.dashboard, null, null)
            }
          }
          "pendingOrder" -> {
            val pendingOrder = second.pendingOrder
            // A null pendingOrder on the captured dashboard leaves the tap without effect.
            if (pendingOrder != null) first.openPendingOrder(pendingOrder)
          }
          "rejectedOrder" -> if (second.rejectedBillingConfiguration != null) {
          }
        }
        return Unit
      }
      // Kinds 18, 20 and 21 use the composable layout again, with p1 the Composer and p2 the
      // flags.
      18 -> return TagDeliveryStatusActivity.drawHeaderContent(first as TagDeliveryStatusActivity, second as State<Boolean>, third as List<TagOrder>, p1 as Composer, p2 as Int)
      // As with every List cast, only the List itself is checked, not the warning.BalanceListItem
      // elements.
      20 -> return BalanceDashboardScreen.invokeBalanceLayout(first as Function0<Unit>, second as List<warning.BalanceListItem>, third as Function1<warning.BalanceActivity, Unit>, p1 as Composer, p2 as Int)
      21 -> return FineAppealCarouselActivity.composePager(first as PagerState, second as FineAppealCarouselActivity, third as String, p1 as Composer, p2 as Int)
      22 -> {
        // first and second are cast nullable, so a null state or callback is allowed, but third
        // must be a MutableState and p1 a non-null String.
        first as VehicleDebitsState?
        second as Function1<Vehicle?, Unit>?
        third as MutableState<Boolean>
        p1 as String
        // The flag is true for every value of p1 except "settled", so it is cleared only on the
        // settled result.
        third.value = p1 != "settled"
        // Example: p1 is "settled", the state holds plate AAA0A00 with a dashboard, and p2 has
        // plate BBB1B11. The plates differ, so the callback gets p2. The same plate with a
        // dashboard skips the call, and a null second always skips it.
        if ("settled" == p1) {
          // The callback runs only when the plate of p2 differs from the plate in the state, or
          // when the state has no dashboard yet, so the same vehicle is not fetched twice; a null
          // state counts as a mismatch.
          if ((first?.vehicle?.registrationPlate != (p2 as Vehicle?)?.registrationPlate || first?.dashboard == null) && second != null) second.invoke(p2)
        }
        // Any other p1, such as "loading", only sets the flag to true before Unit is returned.
        return Unit
      }
      else -> return VehicleNewIpvaActivity.contentLambda(first as VehicleNewIpvaActivity, second as List<Vehicle>, third as MutableState<Boolean>, p1 as Composer, p2 as Int)
    }
  }
}
