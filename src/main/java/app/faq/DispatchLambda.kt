/*
 * Routes one-argument callbacks for several screens and Compose layout hooks through a single
 * function object chosen by an integer id. Each instance carries one bound target, which invoke
 * casts to the type that id expects, alongside the argument p1; a mismatched target or argument
 * throws ClassCastException. Most branches launch screens, open links, update state holders or log
 * analytics, and return Unit, while ids 18 and 20 return a Boolean usable as a predicate. Id 20
 * keeps state across calls in its bound Ref, so one instance must be reused for a whole pass.
 */
package app.faq

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import app.cache.VehicleRepository
import app.util2.AppUtils
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.unit.IntSize
import app.analytics.AnalyticsTracker
import app.listeners2.BaseActivity
import app.listeners2.LinkType
import br.com.dormerix.zonaazul.activity.BalanceDashboardActivity
import br.com.dormerix.zonaazul.activity.BalanceListActivity
import br.com.dormerix.zonaazul.activity.BalanceValueActivity
import br.com.dormerix.zonaazul.activity.ReferralCodeActivity
import br.com.dormerix.zonaazul.activity.booking.BookingDashboardActivity
import br.com.dormerix.zonaazul.activity.booking.BookingFeatureActivity
import br.com.dormerix.zonaazul.activity.booking.BookingTicketCanceledActivity
import br.com.dormerix.zonaazul.activity.insurer.consortium.ConsortiumFaqActivity
import br.com.dormerix.zonaazul.activity.insurer.equity.MibeLioFaqActivity
import br.com.dormerix.zonaazul.activity.tag.TagRequestConfirmationActivity
import br.com.dormerix.zonaazul.model.Balance
import br.com.dormerix.zonaazul.model.Referral
import br.com.dormerix.zonaazul.model.TaxDebitInfo
import br.com.dormerix.zonaazul.model.TaxDebitOrder
import br.com.dormerix.zonaazul.model.User
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.booking.BookedTicket
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem
import br.com.jalravo.ftz.R
import kotlin.jvm.internal.Ref

/**
 * Single Function1 implementation that dispatches on [id] to one of several callbacks bound to [target].
 */
class DispatchLambda(val target: Any?, val id: Int) : Function1<Any?, Any?> {

    /**
     * Returns Unit for every side-effect branch and for any id without a branch, and a Boolean
     * only for ids 18 and 20, so callers must know which id they built before reading the result.
     */
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                val activity: BaseActivity = target as ConsortiumFaqActivity
                // Opens a chat link whose message text is already percent-encoded; the second
                // argument is passed as null. The analytics event below is logged after the call
                // returns.
                activity.openWhatsApp(
                    "https://wa.me/5500000000000?text=Ol%C3%A1!%20Sou%20cliente%20AppPark%20e%20gostaria%20de%20conhecer%20a%20melhor%20solu%C3%A7%C3%A3o%20em%20Cons%C3%B3rcio%20para%20mim.",
                    null
                )
                AnalyticsTracker.getInstance(activity).logSimpleEvent("start_simulation_consorcio")
                Unit
            }

            3 -> {
                val activity = target as TagRequestConfirmationActivity
                val action = p1 as String
                // Only the exact string "confirm" counts as acceptance; any other value, including
                // an unexpected one, takes the dismiss path.
                if (action == "confirm") {
                    AnalyticsTracker.getInstance(activity).logSimpleEvent("activate_auto_recharge")
                    // The flag is written into the activity's own launch intent, which is then
                    // handed back as the result data, so the caller sees automaticRecharge only on
                    // confirm.
                    activity.intent.putExtra("automaticRecharge", true)
                } else {
                    AnalyticsTracker.getInstance(activity).logSimpleEvent("dismiss_auto_recharge")
                }
                // RESULT_OK marks success to the caller, whichever option was chosen.
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
                activity.animateSlideFromLeft()
                Unit
            }

            4 -> {
                val activity: BaseActivity = target as MibeLioFaqActivity
                // Same pattern as id 0, with a different prefilled message and analytics event
                // name.
                activity.openWhatsApp(
                    "https://wa.me/550000000001?text=Ola%2C%20vim%20do%20app%20AppPark%20e%20gostaria%20de%20simular%20um%20Empr%C3%A9stimo%20com%20Garantia%20de%20Ve%C3%ADculo%20do%20Financeira%20Exemplo.",
                    null
                )
                AnalyticsTracker.getInstance(activity).logSimpleEvent("start_simulation_emprestimo")
                Unit
            }

            5 -> {
                val type = target as ContentType
                val receiver = p1 as SemanticsPropertyReceiver
                // Attaches the bound content type to the semantics of whatever node this callback
                // is applied to.
                receiver.contentType = type
                Unit
            }

            6 -> {
                val node = target as AutofillNode?
                val coordinates = p1 as LayoutCoordinates
                // A null node is ignored, so the layout pass still completes without setting a
                // bounding box.
                if (node != null) {
                    // Bounds are taken in window coordinates, not relative to the parent layout.
                    node.boundingBox = coordinates.boundsInWindow()
                }
                Unit
            }

            7 -> {
                val state = target as MutableFloatState
                val coordinates = p1 as LayoutCoordinates
                // Stores the measured width in pixels, converted to Float; for example, a width of
                // 320 becomes 320.0f.
                state.floatValue = coordinates.size.width.toFloat()
                Unit
            }

            8 -> {
                (target as MutableIntState).intValue = (p1 as IntSize).width
                Unit
            }

            14 -> {
                val balance = p1 as Balance
                // The cast only checks the target's type; the click itself just logs the item
                // title.
                target as BalanceDashboardActivity
                Log.d("COMPOSE>>", "itemClick: " + balance.title)
                Unit
            }

            15 -> {
                val activity = target as BalanceListActivity
                // Zero animations open the value screen with no transition; its amount comes back
                // under request 121, as on the product list.
                activity.startActivityForResult(Intent(activity, BalanceValueActivity::class.java), 121)
                activity.overridePendingTransition(0, 0)
                Unit
            }

            16 -> {
                val activity = target as ReferralCodeActivity
                val action = p1 as String
                // Actions are compared with the LinkType values; an action matching neither
                // produces no navigation and no analytics.
                if (action == LinkType.TERMS_LINK.value) {
                    AnalyticsTracker.getInstance(activity).trackEvent(activity.screenName, "button", "click", "terms", null, false)
                    // The terms page address is built by appending a fixed path and query to the
                    // base URL from resources.
                    val termsUrl = activity.getString(R.string.webview_url) + "/termos-de-uso.html?promo_code=REFERRAL"
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl)))
                } else if (action == LinkType.SHARE.value) {
                    AnalyticsTracker.getInstance(activity).trackEvent(activity.screenName, "button", "click", "share", null, false)
                    val user: User? = VehicleRepository.getUser()
                    val referral: Referral? = user?.referral
                    val shareUrl: String? = referral?.shareUrl
                    // Sharing happens only when the stored user, its referral and its share URL
                    // all exist; otherwise this step is skipped but the analytics below still run.
                    if (shareUrl != null) {
                        val subject = activity.getString(R.string.referral_share_subject)
                        val message = AppUtils.getRemoteString("referral_share_msg")
                        // If the remote message is missing, the bare share URL is sent; otherwise
                        // every occurrence of {url} in the message is replaced, case-sensitively.
                        activity.shareReferralText(subject, message?.replace("{url}", shareUrl, false) ?: shareUrl, true)
                    }
                    // Fills the activity's vehicle lazily from the repository so the plate can be
                    // attached to the event; it may still be null afterwards.
                    if (activity.currentVehicle == null) {
                        activity.currentVehicle = VehicleRepository.getSelectedVehicle(activity)
                    }
                    // Parameters 1 and 3 are sent as empty strings, and parameter 2 is null when
                    // no vehicle is known.
                    val bundle = bundleOf("event_parameter_1" to "")
                    val vehicle: Vehicle? = activity.currentVehicle
                    bundle.putString("event_parameter_2", vehicle?.registrationPlate)
                    bundle.putString("event_parameter_3", "")
                    AnalyticsTracker.getInstance(activity).logEvent(bundle, "share")
                }
                Unit
            }

            18 -> {
                val list = target as ArrayList<*>
                val info = p1 as TaxDebitInfo
                // Ids of the first grouped order of each listed debit
                val orderIds = list.map { (it as TaxDebitInfo).grouped?.firstOrNull()?.order?.id }
                val order: TaxDebitOrder? = info.order
                // True when this debit's order id appears among the collected ids. When info has
                // no order, its id is null and the result is true only if some listed debit also
                // yielded a null id.
                orderIds.contains(order?.id)
            }

            20 -> {
                // Skips only the first null element
                val ref = target as Ref.BooleanRef
                // The Ref is shared across calls, so once the first null has been seen every later
                // element, null or not, returns true; for example, null, a, null gives false,
                // true, true.
                if (!ref.element && p1 == null) {
                    ref.element = true
                    false
                } else {
                    true
                }
            }

            22 -> {
                val activity = target as BookingDashboardActivity
                val item = p1 as BookingAvailabilityItem
                val intent = Intent(activity, BookingFeatureActivity::class.java)
                // The item id is sent both as the TYPE extra and as the place_category analytics
                // parameter.
                intent.putExtra("TYPE", item.id)
                intent.putExtra("TITLE", item.title)
                activity.startActivity(intent)
                activity.animateSlideFromRight()
                val bundle = Bundle()
                bundle.putString("place_category", item.id)
                bundle.putString("prebooking_event_name", item.title)
                AnalyticsTracker.getInstance(activity).logEvent(bundle, "reservation_intent")
                Unit
            }

            25 -> {
                val activity = target as BookingTicketCanceledActivity
                val ticket = p1 as BookedTicket?
                var routeBundle: Bundle? = null
                // Without a ticket no routing bundle is built, so the dashboard opens with no
                // routeNotification extra.
                if (ticket != null) {
                    routeBundle = bundleOf("path" to "feature")
                    // The routing bundle carries path "feature" plus the canceled ticket's type.
                    routeBundle.putString("TYPE", ticket.type)
                }
                AnalyticsTracker.getInstance(activity).logSimpleEvent("new_reservation")
                val intent = Intent(activity, BookingDashboardActivity::class.java)
                // setFlags replaces any flags already on the intent rather than adding to them.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                if (routeBundle != null) {
                    intent.putExtra("routeNotification", routeBundle)
                }
                activity.startActivity(intent)
                // The transition animation is applied after startActivity so it affects the launch
                // just requested.
                activity.animateSlideFromRight()
                Unit
            }

            else -> Unit
        }
    }
}
