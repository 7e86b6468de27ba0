/*
 * Runs a magazine link callback: invoke passes the link type and slug of the captured MagazineLink
 * to the captured two-string function. The when holds only an else branch, so kind is never tested
 * and every instance takes this one path.
 */
package app.debits.ui
// Kept out of the build: the last (else) kind of DispatchAction0, a magazine link callback of another version
// (model.MagazineLink with a nested link type/slug). No file of this version creates DispatchAction0 with a kind
// above 13. Moved here unchanged (see out-tagfuel.md).

import androidx.compose.runtime.MutableState

import br.com.dormerix.zonaazul.activity.ConfigurationAlertsActivity
import br.com.dormerix.zonaazul.activity.SubMenuHelpActivity
import br.com.dormerix.zonaazul.activity.SubMenuPaymentActivity
import br.com.dormerix.zonaazul.model.Insurer
import br.com.dormerix.zonaazul.model.InsurerDashboardQuote
import br.com.dormerix.zonaazul.model.MagazineLink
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

/**
 * A no-argument callable that serves many call sites; kind picks the branch, and target and value
 * must have the types that branch casts to.
 */
class DispatchAction0OtherVersion(val kind: Int, val target: Any?, val value: Any?) : () -> Any? {
  /**
   * target is cast nullable and used through let, so a null target skips the call and value is
   * then never cast. With a non-null target, value must be a non-null MagazineLink or the cast
   * throws.
   */
  override fun invoke(): Any? {
    when (kind) {
      else -> {
        (target as Function2<String?, String?, Unit>?)?.let { invoke ->
          invoke(
            (value as MagazineLink).link?.type,
            value.link?.slug,
          )
        }
        // A MagazineLink whose link is null still calls target, with both type and slug null;
        // every path returns Unit.
        return Unit
      }

    }
  }
}
