/*
 * Runs one of several UI actions as a no-argument callback, picking the action by an integer kind
 * and using a target and a value fixed at construction. On invoke, both are cast to the types that
 * kind expects. The value is then passed to a listener function, written into a state holder, or
 * used to drive an activity's navigation. Kinds 0 to 13 are handled, and any other kind just
 * returns Unit.
 */
package app.debits.ui

import androidx.compose.runtime.MutableState

import br.com.dormerix.zonaazul.activity.ConfigurationAlertsActivity
import br.com.dormerix.zonaazul.activity.SubMenuHelpActivity
import br.com.dormerix.zonaazul.activity.SubMenuPaymentActivity
import br.com.dormerix.zonaazul.model.Insurer
import br.com.dormerix.zonaazul.model.InsurerDashboardQuote
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.PaymentOption
import br.com.dormerix.zonaazul.model.SubMenu
import br.com.dormerix.zonaazul.model.SubmenuDashboard
import br.com.dormerix.zonaazul.model.TagOrderVehicle
import br.com.dormerix.zonaazul.model.TagReason
import br.com.dormerix.zonaazul.model.UserConfig
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.form.InsuranceQuote
import br.com.jalravo.ftz.R

import app.intercom.IntercomHelper
import app.intercom.OrderText
import app.intercom.ActivationText
import app.cache.ActivationMessages
import app.analytics.AnalyticsTracker
import app.listeners2.ModalSheetToggleCoroutine
import kotlinx.coroutines.launch

/**
 * Both target and value must match the types that kind casts them to, or invoke throws.
 */
class DispatchAction0(val kind: Int, val target: Any?, val value: Any?) : () -> Any? {
  override fun invoke(): Any? {
    when (kind) {
      // The target is cast as non-null here, so a null listener throws, and the listener's own
      // result is returned.
      0 -> return (target as Function1<PaymentOption, Unit>).invoke(value as PaymentOption)

      1 -> {
        (target as Function1<String, Unit>?)?.let { it.invoke(value as String) }
        return Unit
      }

      // With a null listener this kind returns null instead of Unit.
      2 -> return (target as Function1<SubmenuDashboard, Unit>?)?.invoke(value as SubmenuDashboard)

      // The fixed action string "select" is passed along with the payment method.
      3 -> return (target as Function2<String, PaymentMethod, Unit>?)?.invoke("select", value as PaymentMethod)

      4 -> {
        (target as Function1<SubMenu, Unit>?)?.let { it.invoke(value as SubMenu) }
        return Unit
      }

      5 -> {
        (target as ConfigurationAlertsActivity).userConfig.value = value as UserConfig
        // The new config is stored before ModalSheetToggleCoroutine is launched on the activity's
        // scope with argument 0.
        target.coroutineScope.launch(block = ModalSheetToggleCoroutine(target, 0))
        return Unit
      }

      6 -> {
        target as SubMenuHelpActivity
        value as SubMenu
        // A submenu id that matches none of the four ids below does nothing.
        if (value.id == R.id.menu_secondary_info) {
          target.openWebView(
            ActivationMessages.localizedText(target, OrderText.HelpSubmenu, ActivationText.AboutTitle), target.getString(R.string.webview_url) + "/#/city-rules",
            "General info", "menu lateral", false,
          )
          target.animateSlideFromRight()
        } else if (value.id == R.id.menu_secondary_faq) {
          // If routeNotification is null, a null category is passed.
          target.openHelpCenter(target.routeNotification?.getString("category"), null)
        } else if (value.id == R.id.menu_secondary_sac) {
          // Only the contact option records a screen view, and it does so before opening the
          // composer.
          AnalyticsTracker.getInstance(target).trackScreen(target, AnalyticsTracker.getScreenName(null, R.string.screen_contact_us, target))
          IntercomHelper.displayMessageComposer2()
        } else if (value.id == R.id.menu_secondary_report) {
          IntercomHelper.displayMessageComposer2()
        }
        return Unit
      }

      7 -> {
        target as SubMenuPaymentActivity
        value as SubMenu
        target.openSubMenu(value)
        return Unit
      }

      8 -> {
        (target as Function2<String, Int, Unit>?)?.let { it.invoke("menu", (value as SubMenu).id) }
        return Unit
      }

      9 -> {
        (target as Function2<String, TagOrderVehicle, Unit>?)?.let { it.invoke("vehicle", value as TagOrderVehicle) }
        return Unit
      }

      10 -> {
        (target as MutableState<TagReason?>).value = value as TagReason
        return Unit
      }

      11 -> {
        (target as Function1<Insurer, Unit>?)?.let { it.invoke(value as Insurer) }
        return Unit
      }

      // Only the quote's id reaches the listener.
      12 -> return (target as Function1<Any?, Unit>?)?.invoke((value as InsurerDashboardQuote).id)

      13 -> {
        (target as Function2<InsuranceQuote, Vehicle?, Unit>?)?.let { it.invoke(value as InsuranceQuote, null) }
        return Unit
      }

      // The last kind is of another version (DispatchAction0OtherVersion.kt).
      else -> return Unit
    }
  }
}
