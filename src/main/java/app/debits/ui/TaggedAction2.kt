/*
 * Packs about thirty small UI callbacks into one function object. A constructor stores an integer
 * tag and up to three captured values, and invoke casts those values back to the types its branch
 * expects before running that branch. The fields are set once at construction, so which slot holds
 * which value depends on the constructor used and on the tag. The tag-specific constructors fix
 * tags 17 and 18, while the two general ones take the tag from the caller. Branches cover
 * analytics events, Compose state updates, form field selection, checkout address and balance
 * choices, link opening and coroutine launches.
 */
package app.debits.ui

import app.analytics.AnalyticsTracker
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.b
import androidx.compose.foundation.pager.e
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.State
import androidx.compose.runtime.changelist.OperationErrorContext
import androidx.compose.runtime.changelist.a
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.media3.exoplayer.ExoPlayer
import app.form.HiredAssistanceState
import balance.BalanceEntry
import balance.TaggedBalanceTask
import br.com.dormerix.zonaazul.activity.fuel.FuelingHomeActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.HiredAssistanceActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.ServicesDetailActivity
import br.com.dormerix.zonaazul.model.Link
import br.com.dormerix.zonaazul.model.RechargeOption
import br.com.dormerix.zonaazul.model.UserAddress
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleTaxes
import br.com.dormerix.zonaazul.model.form.FormField
import br.com.dormerix.zonaazul.model.form.FormOption
import br.com.dormerix.zonaazul.model.insurance.assistance.HiredAssistance
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessBalance
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrder
import br.com.dormerix.zonaazul.model.parking.monthly.PaymentInvoice
import checkout.CheckoutState
import checkout.CheckoutViewModel
import app.ui.form.BaseField
import form.FieldCheckbox
import form.FieldDropdown
import app.ui.form.FieldRadio
import io.intercom.android.sdk.AppIdentityInjector
import io.intercom.android.sdk.m5.conversation.states.HeaderMenuItem
import io.intercom.android.sdk.m5.conversation.ui.components.g
import kotlin.jvm.internal.Ref
import links.LinkOpener
import okhttp3.Address
import okhttp3.CertificatePinner
import okhttp3.Handshake
import okhttp3.internal.connection.ConnectPlan
import sources.ListSource
import tasks.TaggedAnimationTask
import tasks.TaggedSuspendTask
import tracking.EventBundles
import kotlinx.coroutines.launch

/**
 * Several zero-argument actions held in one class; [tag] chooses which one [invoke] runs,
 * using the captured [first], [second] and [third] values.
 */
class TaggedAction2 : () -> Any? {
  /**
   * Selects the branch that invoke runs. Values 0 to 28 have their own branches, and any other
   * value falls through to the checkbox branch.
   */
  @JvmField val tag: Int
  /**
   * The three slots hold untyped captures. If the stored values do not match what the tag expects,
   * the mismatch only shows up as a ClassCastException when invoke runs.
   */
  @JvmField val third: Any?
  @JvmField val first: Any?
  @JvmField val second: Any?

  constructor(context: Context?, player: ExoPlayer?, videoStarted: MutableState<*>?) {
    // Video tutorial action. The context goes to third, the player to first and the started flag
    // to second, matching the casts in branch 17.
    tag = 17
    this.third = context
    this.first = player
    this.second = videoStarted
  }

  /**
   * Casts to generic MutableState and function types cannot be checked at runtime, so a wrong
   * element type surfaces later, where the value is used.
   */
  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any? {
    // Branches that only cause effects return Unit, while delegating branches return whatever the
    // called helper returns.
    return when (tag) {
      0 -> {
        val onClick = first as Function0<*>?
        val vehicle = second as Vehicle?
        val context = third as Context
        // The caller's handler runs first, and the banner event is logged even when onClick is
        // null.
        onClick?.invoke()
        val bundle = EventBundles.create("event_parameter_1", "IPVA")
        // A null vehicle sends a null plate parameter rather than skipping the event.
        bundle.putString("event_parameter_2", vehicle?.registrationPlate)
        bundle.putString("event_parameter_3", "")
        AnalyticsTracker.getInstance(context).logEvent(bundle, "click_banner_bottom_debit_ok")
        Unit
      }
      1 -> {
        val selected = first as MutableState<Any?>
        val taxes = second as VehicleTaxes?
        val onSelect = third as ((VehicleTaxes?) -> Any?)?
        selected.value = taxes
        // The choice is stored in the shared state before the callback runs, and a null taxes
        // value is stored and passed on unchanged.
        onSelect?.invoke(taxes)
        Unit
      }
      2 -> {
        val onSelect = first as ((ParkingAccessOrder?) -> Any?)?
        val focusManager = second as FocusManager
        val order = third as ParkingAccessOrder?
        onSelect?.invoke(order)
        // Focus is cleared only after the order has been handed to the callback.
        focusManager.clearFocus()
        Unit
      }
      // This and the following delegating branches pass the captures to the helper in its own
      // parameter order, which differs from slot order.
      3 -> b(first as State<*>, second as LazyListState, third as LazyItemScopeImpl)
      4 -> e(second as State<*>, third as State<*>, first as Function0<*>)
      5 -> BringIntoViewResponderNode.a(
        second as BringIntoViewResponderNode,
        third as LayoutCoordinates,
        first as Function0<*>
      )
      6 -> a(first as Anchor, second as SlotWriter, third as OperationErrorContext)
      7 -> AwaiterQueue.a(first as AwaiterQueue.Awaiter, second as AwaiterQueue, third as Ref.IntRef)
      // Same store-then-notify pattern as branch 1, applied to a parking balance.
      8 -> {
        val selected = first as MutableState<Any?>
        val balance = second as ParkingAccessBalance?
        val onSelect = third as ((ParkingAccessBalance?) -> Any?)?
        selected.value = balance
        onSelect?.invoke(balance)
        Unit
      }
      9 -> {
        val invoice = first as PaymentInvoice?
        val onDownload = second as ((String, String?) -> Any?)?
        val label = third as String?
        if (invoice != null) {
          val urlDownloadInvoice = invoice.urlDownloadInvoice
          // Nothing happens when the invoice has no download URL or no callback is set. The label
          // may be null and is passed through.
          if (urlDownloadInvoice != null && onDownload != null) {
            onDownload(urlDownloadInvoice, label)
          }
        }
        Unit
      }
      10 -> {
        val activity = first as FuelingHomeActivity
        val sheetState = second as SheetState
        val uiState = third as State<*>
        // The sheet work is launched as a coroutine in the activity's scope, so invoke returns
        // before that work completes.
        activity.scope.launch(block = TaggedSuspendTask(sheetState, activity, uiState, null, 9))
        Unit
      }
      11 -> {
        val registered = first as Ref.BooleanRef
        val connectivityManager = second as ConnectivityManager
        val callback = third as g9.d_2
        // Unregisters only when the shared flag records a registration, so running this before
        // registration does nothing.
        if (registered.element) {
          c9.y_2.e().a(g9.k_2.a, "NetworkRequestConstraintController unregister callback")
          connectivityManager.unregisterNetworkCallback(callback)
        }
        Unit
      }
      // Both AppIdentityInjector branches forward the captures unchanged, and tag 12 or 13 alone
      // decides which helper runs.
      12 -> AppIdentityInjector.c(first as String?, second as String?, third as Application)
      13 -> AppIdentityInjector.b(first as String?, second as AppIdentityInjector, third as Application)
      14 -> g(first as Function1<*, *>, second as HeaderMenuItem, third as Function1<*, *>)
      15 -> {
        val assistance = first as HiredAssistance
        val activity = second as HiredAssistanceActivity
        val uiState = third as State<*>
        val services = assistance.services
        // With no service list the tap does nothing. For example, an assistance whose services is
        // null starts no screen.
        if (services != null) {
          val intent = Intent(activity, ServicesDetailActivity::class.java)
          intent.putExtra("services", services)
          // The title comes from the current UI state's assistance, not the tapped one, and is
          // null when that state holds none.
          val hired = (uiState.value as HiredAssistanceState).assistance
          intent.putExtra("title", hired?.title)
          activity.startActivity(intent)
          activity.playForwardTransition()
        }
        Unit
      }
      16 -> {
        val enabled = first as MutableState<*>
        val onConfirm = second as ((Any?) -> Any?)?
        val selection = third as MutableState<*>
        // The enabled state must hold a Boolean. The current selection is passed on only when
        // enabled is true and a callback exists.
        if (enabled.value as Boolean && onConfirm != null) {
          onConfirm(selection.value)
        }
        Unit
      }
      17 -> {
        val context = third as Context
        val player = first as ExoPlayer?
        val videoStarted = second as MutableState<Any?>
        // The first tap only marks the video as started and logs the tutorial event. Later taps
        // toggle the player, or do nothing when the player is null.
        if (!(videoStarted.value as Boolean)) {
          videoStarted.value = true
          AnalyticsTracker.getInstance(context).logSimpleEvent("watch_video_tutorial")
        } else if (player != null) {
          // Flip the player's current boolean playback flag
          val playerImpl = player as g5.c0_2
          playerImpl.M(!playerImpl.p())
        }
        Unit
      }
      18 -> {
        val link = first as Link
        val context = third as Context
        val onAction = second as ((String) -> Unit)?
        val url = link.url
        // A URL takes priority and is opened through the shared opener, so the action name is
        // consulted only when the URL is null.
        if (url != null) {
          LinkOpener.getInstance().open(context, Uri.parse(url))
        } else {
          // Links without a URL are handled by their action name
          val action = link.action
          if (action != null && onAction != null) {
            onAction(action)
          }
        }
        Unit
      }
      19 -> {
        val scope = first as tv.f0_2
        val animatable = second as Animatable<*, *>
        val spec = third as TweenSpec<*>
        // The animation runs as a coroutine in the given scope, so invoke returns before it
        // finishes.
        scope.launch(block = TaggedAnimationTask(animatable, spec, null, 24))
        Unit
      }
      // Both okhttp branches only forward their captures, reordered to each helper's parameters.
      20 -> CertificatePinner.a(first as CertificatePinner, second as List<*>, third as String)
      21 -> ConnectPlan.a(first as CertificatePinner, second as Handshake, third as Address)
      22 -> {
        val scope = second as tv.f0_2
        val sheetState = third as ModalBottomSheetState
        // The first slot is unused here, and the sheet task is launched without waiting.
        scope.launch(block = TaggedBalanceTask(sheetState, null, 4))
        Unit
      }
      // The text state is read when invoke runs, so the callback receives the latest value rather
      // than one captured at construction.
      23 -> {
        (first as Function2<String?, String?, Any?>).invoke(
          second as String?,
          (third as MutableState<*>).value as String?
        )
        Unit
      }
      24 -> {
        val viewModel = first as CheckoutViewModel
        val onDone = second as ((Any?) -> Unit)?
        val uiState = third as State<*>
        // Each address part is read from the state's value at call time. The UserAddress arguments
        // follow its constructor order, which differs from this read order.
        val zipCode = (uiState.value as CheckoutState).addressForm.zipCode
        val street = (uiState.value as CheckoutState).addressForm.street
        val number = (uiState.value as CheckoutState).addressForm.number
        val complement = (uiState.value as CheckoutState).addressForm.complement
        val neighborhood = (uiState.value as CheckoutState).addressForm.neighborhood
        val city = (uiState.value as CheckoutState).addressForm.city
        val stateName = (uiState.value as CheckoutState).addressForm.state
        val country = (uiState.value as CheckoutState).addressForm.country
        viewModel.updateAddress(
          UserAddress(zipCode, city, stateName, neighborhood, street, number, complement, country),
          true
        )
        // onDone runs only after updateAddress returns and receives null.
        onDone?.invoke(null)
        Unit
      }
      25 -> {
        val viewModel = first as CheckoutViewModel
        val entry = second as BalanceEntry
        val visible = third as MutableState<Any?>
        // The entry's value is selected with the list source before the list is hidden.
        viewModel.select(entry.value, ListSource)
        visible.value = false
        Unit
      }
      26 -> {
        val visible = first as MutableState<Any?>
        val viewModel = second as CheckoutViewModel
        val option = third as MutableState<*>
        // The list is hidden first, then the option held in state is applied, with false as the
        // second argument. A null option is passed through.
        visible.value = false
        viewModel.selectRechargeOption(option.value as RechargeOption?, false)
        Unit
      }
      27 -> {
        val selected = first as MutableState<Any?>
        val option = second as FormOption
        val field: BaseField = third as FieldRadio
        selected.value = option.id
        val id = option.id
        // The selection state keeps the raw, possibly null id, while the field falls back to an
        // empty string when the id is null.
        field.currentValue.value = id ?: ""
        Unit
      }
      28 -> {
        val selected = first as MutableState<Any?>
        val option = second as FormOption
        val field: BaseField = third as FieldDropdown
        selected.value = option.id
        val id = option.id
        field.currentValue.value = id ?: ""
        // Unlike the radio branch, the dropdown also shows the option text and closes its list.
        field.updateText(option.text)
        field.setExpanded(false)
        Unit
      }
      else -> {
        val field = first as FieldCheckbox
        val selected = second as MutableState<Any?>
        val formField = third as FormField
        val onInterruption = field.onProcessInterruption
        if (onInterruption != null) {
          // When an interruption handler is set, it runs before any state changes and receives the
          // form field's interruption ref, which may be null.
          onInterruption(formField.processInterruption?.ref)
        }
        selected.value = formField.id
        val id = formField.id
        field.currentValue.value = id ?: ""
        field.metricName.value = formField.metrics?.fieldName
        // Because selected was just set to formField.id, this comparison holds, so the field text
        // becomes "true".
        field.updateText((selected.value == formField.id).toString())
        Unit
      }
    }
  }

  /**
   * Link action. The link goes to first, the context to third and the action callback to second,
   * with the tag fixed at 18.
   */
  constructor(link: Link?, context: Context?, onAction: Function1<*, *>?) {
    tag = 18
    this.first = link
    this.third = context
    this.second = onAction
  }

  /**
   * General constructor where the caller supplies the tag, and each value lands in the slot of the
   * same name.
   */
  constructor(first: Any?, second: Any?, tag: Int, third: Any?) {
    this.tag = tag
    this.first = first
    this.second = second
    this.third = third
  }

  /**
   * The action goes to first, matching branches such as 4 and 5 that read a Function0 from first,
   * and the tag is given last.
   */
  constructor(second: Any?, third: Any?, action: Function0<*>?, tag: Int) {
    this.tag = tag
    this.second = second
    this.third = third
    this.first = action
  }
}
