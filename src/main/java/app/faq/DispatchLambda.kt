package app.faq

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.a1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.unit.IntSize
import app.analytics.AnalyticsTracker
import app.assistance.AssistanceContent
import app.insurer.ui.ServiceOptionItems
import app.insurer.ui.ServicesDetailSingletons
import booking.ui.BookingBaseActivity
import app.booking.BundleUtils
import app.events.BookingVehicleEvent
import app.ui.form.FieldAddress
import app.helpers.AppHelper
import app.jobs.ScopedJob
import app.debits.ui.IndexedListAccessor
import app.products.ProductAction
import app.products.ProductFlow
import app.events.ProductEvent
import app.listeners2.BaseActivity
import app.listeners2.LinkType
import app.listeners2.ListItemGetter
import app.listeners2.SubMenuItemComposable
import app.session.SessionStore
import app.tasks.TaskHandle
import app.tasks.TaskHandleImpl
import app.utils.PackageUtils
import app.utils.RemoteStrings
import app.utils.TextFormat
import br.com.dormerix.zonaazul.activity.BalanceDashboardActivity
import br.com.dormerix.zonaazul.activity.BalanceListActivity
import br.com.dormerix.zonaazul.activity.BalanceValueActivity
import br.com.dormerix.zonaazul.activity.ReferralCodeActivity
import br.com.dormerix.zonaazul.activity.SubMenuHelpActivity
import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityDetailActivity
import br.com.dormerix.zonaazul.activity.booking.BookingDashboardActivity
import br.com.dormerix.zonaazul.activity.booking.BookingEditVehicleRegistrationPlateActivity
import br.com.dormerix.zonaazul.activity.booking.BookingFeatureActivity
import br.com.dormerix.zonaazul.activity.booking.BookingTicketCanceledActivity
import br.com.dormerix.zonaazul.activity.booking.BookingUserActivity
import br.com.dormerix.zonaazul.activity.insurer.consortium.ConsortiumFaqActivity
import br.com.dormerix.zonaazul.activity.insurer.equity.MibeLioFaqActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsuranceListActivity
import br.com.dormerix.zonaazul.activity.tag.TagReleaseActivity
import br.com.dormerix.zonaazul.activity.tag.TagReplaceActivity
import br.com.dormerix.zonaazul.activity.tag.TagRequestConfirmationActivity
import br.com.dormerix.zonaazul.model.Balance
import br.com.dormerix.zonaazul.model.BasicOption
import br.com.dormerix.zonaazul.model.Insurer
import br.com.dormerix.zonaazul.model.Referral
import br.com.dormerix.zonaazul.model.TagOrderVehicle
import br.com.dormerix.zonaazul.model.TagReason
import br.com.dormerix.zonaazul.model.TaxDebitInfo
import br.com.dormerix.zonaazul.model.TaxDebitOrder
import br.com.dormerix.zonaazul.model.User
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.booking.Booked
import br.com.dormerix.zonaazul.model.booking.BookedTicket
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem
import br.com.dormerix.zonaazul.model.form.InsurerAddress
import br.com.dormerix.zonaazul.model.insurance.assistance.HiredAssistanceServices
import br.com.jalravo.ftz.R
import java.io.IOException
import kotlin.jvm.internal.Ref
import kotlin.text.`MatcherMatchResult$groups$1`
import kotlinx.coroutines.Job
import okhttp3.internal.cache.DiskLruCache
import okio.ForwardingFileSystem
import okio.Path
import org.greenrobot.eventbus.EventBus

/**
 * Single Function1 implementation that dispatches on [id] to one of several callbacks bound to [target].
 */
class DispatchLambda(val target: Any?, val id: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                val activity: BaseActivity = target as ConsortiumFaqActivity
                activity.openExternalUrl(
                    "https://wa.me/5500000000000?text=Ol%C3%A1!%20Sou%20cliente%20AppPark%20e%20gostaria%20de%20conhecer%20a%20melhor%20solu%C3%A7%C3%A3o%20em%20Cons%C3%B3rcio%20para%20mim.",
                    null
                )
                AnalyticsTracker.with(activity).logEvent("start_simulation_consorcio")
                Unit
            }

            1 -> {
                val activity = target as TagReleaseActivity
                val vehicle = p1 as TagOrderVehicle
                val registrationPlate = vehicle.registrationPlate
                // True when the item's plate equals the selected vehicle's plate. With no
                // selection, it is true only for a null plate.
                val value = activity.selectedVehicle.value as TagOrderVehicle?
                registrationPlate == value?.registrationPlate
            }

            2 -> {
                val activity = target as TagReplaceActivity
                val reason = p1 as TagReason?
                activity.onReasonSelected(reason?.action, reason?.reason)
                Unit
            }

            3 -> {
                val activity = target as TagRequestConfirmationActivity
                val action = p1 as String
                // Any action other than "confirm" counts as a dismissal. In both cases a result is
                // set and the screen closes.
                if (action == "confirm") {
                    AnalyticsTracker.with(activity).logEvent("activate_auto_recharge")
                    // Set on the activity's own intent, which is then returned as the result data.
                    activity.intent.putExtra("automaticRecharge", true)
                } else {
                    AnalyticsTracker.with(activity).logEvent("dismiss_auto_recharge")
                }
                // A result of -1 marks success to the caller, whichever option was chosen.
                activity.setResult(-1, activity.intent)
                activity.finish()
                activity.animateExit()
                Unit
            }

            4 -> {
                val activity: BaseActivity = target as MibeLioFaqActivity
                activity.openExternalUrl(
                    "https://wa.me/550000000001?text=Ola%2C%20vim%20do%20app%20AppPark%20e%20gostaria%20de%20simular%20um%20Empr%C3%A9stimo%20com%20Garantia%20de%20Ve%C3%ADculo%20do%20Financeira%20Exemplo.",
                    null
                )
                AnalyticsTracker.with(activity).logEvent("start_simulation_emprestimo")
                Unit
            }

            5 -> {
                val type = target as ContentType
                val receiver = p1 as SemanticsPropertyReceiver
                receiver.contentType = type
                Unit
            }

            6 -> {
                val node = target as AutofillNode?
                val coordinates = p1 as LayoutCoordinates
                // A null node skips the update.
                if (node != null) {
                    node.boundingBox = coordinates.boundsInWindow()
                }
                Unit
            }

            7 -> {
                val state = target as MutableFloatState
                val coordinates = p1 as LayoutCoordinates
                // Stores the laid-out width in pixels as a float.
                state.floatValue = coordinates.size.width.toFloat()
                Unit
            }

            8 -> {
                (target as MutableIntState).intValue = (p1 as IntSize).width
                Unit
            }

            9 -> {
                val activity = target as InsuranceListActivity
                val insurer = p1 as Insurer
                // The result extra is set before finish so that the caller receives the chosen
                // insurer. The analytics call still runs after the screen starts closing.
                activity.intent.putExtra("INSURER_ID", insurer.insurerId)
                activity.setResult(-1, activity.intent)
                activity.finish()
                activity.animateClose()
                val bundle = Bundle()
                bundle.putString("insurance_company", insurer.name)
                val journeyVersion = activity.journeyVersion
                // Sends an empty string when there is no journey version, so the parameter is
                // always present.
                bundle.putString("journey_version", journeyVersion ?: "")
                AnalyticsTracker.with(activity).logEvent(bundle, "select_company")
                Unit
            }

            10 -> DiskLruCache.b(target as DiskLruCache, p1 as IOException)

            11 -> {
                val fileSystem = target as ForwardingFileSystem
                val path = p1 as Path
                fileSystem.onPathResult(path, "listRecursively")
            }

            12 -> {
                val scopedJob = target as ScopedJob
                (scopedJob.job as Job).cancel(null)
                Unit
            }

            13 -> {
                val handle = target as TaskHandle
                (handle as TaskHandleImpl).owner.complete(false, null)
                Unit
            }

            14 -> {
                val balance = p1 as Balance
                target as BalanceDashboardActivity
                // Only logs the clicked balance title; no navigation happens.
                AppHelper.logDebug("itemClick: ", balance.title, "COMPOSE>>")
                Unit
            }

            15 -> {
                val activity = target as BalanceListActivity
                // Zero animations open the value screen with no transition.
                activity.startActivity(Intent(activity, BalanceValueActivity::class.java))
                activity.overridePendingTransition(0, 0)
                Unit
            }

            16 -> {
                val activity = target as ReferralCodeActivity
                val action = p1 as String
                // Only the terms and share actions do anything. Other actions just return Unit.
                if (action == LinkType.TERMS_LINK.action()) {
                    AnalyticsTracker.with(activity).trackInteraction(activity.screenName, "button", "click", "terms", null, false)
                    val termsUrl = a1_2.o(
                        activity.getString(R.string.webview_url),
                        "/termos-de-uso.html?promo_code=REFERRAL"
                    )
                    AppHelper.getInstance().openUri(activity, Uri.parse(termsUrl))
                } else if (action == LinkType.SHARE.action()) {
                    AnalyticsTracker.with(activity).trackInteraction(activity.screenName, "button", "click", "share", null, false)
                    val user: User? = SessionStore.currentUser()
                    val referral: Referral? = user?.referral
                    val shareUrl: String? = referral?.shareUrl
                    // Without a share URL nothing is shared, but the share event is still logged
                    // below.
                    if (shareUrl != null) {
                        val subject = activity.getString(R.string.referral_share_subject)
                        val message = RemoteStrings.get("referral_share_msg")
                        // Uses the remote message with "{url}" replaced. When there is no remote
                        // string, it falls back to the bare URL.
                        activity.share(subject, message?.replace("{url}", shareUrl, false) ?: shareUrl, true)
                    }
                    // Loads the selected vehicle from the session only once, and keeps it on the
                    // activity for later calls.
                    if (activity.vehicle == null) {
                        activity.vehicle = SessionStore.selectedVehicle(activity)
                    }
                    val bundle = BundleUtils.bundleOf("event_parameter_1", "")
                    val vehicle: Vehicle? = activity.vehicle
                    bundle.putString("event_parameter_2", vehicle?.registrationPlate)
                    bundle.putString("event_parameter_3", "")
                    AnalyticsTracker.with(activity).logEvent(bundle, "share")
                }
                Unit
            }

            17 -> {
                val activity = target as SubMenuHelpActivity
                val scope = p1 as LazyListScope
                val list = activity.items
                // With a null list, no items are added to the scope.
                if (list != null) {
                    scope.items(
                        list.size,
                        null,
                        IndexedListAccessor(list, 28),
                        composableLambdaInstance(2039820996, true, SubMenuItemComposable(list, activity))
                            as @Composable LazyItemScope.(Int) -> Unit
                    )
                }
                Unit
            }

            18 -> {
                val list = target as ArrayList<*>
                val info = p1 as TaxDebitInfo
                // Ids of the first grouped order of each listed debit
                val orderIds = list.map { (it as TaxDebitInfo).grouped?.firstOrNull()?.order?.id }
                val order: TaxDebitOrder? = info.order
                // True when the given debit's order id matches the first grouped order id of any
                // listed debit.
                orderIds.contains(order?.id)
            }

            19 -> {
                val field = target as FieldAddress
                val input = p1 as String
                // Clears the error state on every keystroke, before the new value is checked.
                field.setInvalid(false)
                val address: MutableState<InsurerAddress?>? = field.address
                val zipCode = TextFormat.normalizeZipCode(input)
                field.text.value = zipCode
                // The raw input is passed on with the "ZIPCODE" tag, while the field shows the
                // normalized text.
                field.onValueChange?.invoke(input, "ZIPCODE")
                // Only an eight-character input starts a lookup, and the address keeps its value.
                // Any other length clears the address, so a partial edit never keeps an address
                // from an earlier lookup.
                if (input.length == 8) {
                    field.searchZipCode(zipCode)
                    address?.value?.setCep(zipCode)
                } else if (address != null) {
                    address.value = null
                }
                Unit
            }

            20 -> {
                // Skips only the first null element
                val ref = target as Ref.BooleanRef
                // Uses the shared flag so that only the first null seen is rejected; every later
                // null and every non-null value returns true. The ref must not be reused across
                // runs, or the first null would no longer be dropped.
                if (!ref.element && p1 == null) {
                    ref.element = true
                    false
                } else {
                    true
                }
            }

            21 -> {
                val activity = target as BookingAvailabilityDetailActivity
                val state = activity.address
                val address = p1 as String?
                if (address != null && address.startsWith("http", false)) {
                    AppHelper.getInstance().openUri(activity, Uri.parse(address))
                    return Unit
                }
                // Stored before the route is opened, because the one-app branch reads it back from
                // the state.
                state.value = address
                val wazeInstalled: Boolean = PackageUtils.isInstalled(activity, "com.waze")
                val mapsInstalled: Boolean = PackageUtils.isInstalled(activity, "com.google.android.apps.maps")
                val options = ArrayList<BasicOption>()
                if (mapsInstalled) {
                    options.add(BasicOption("MAPS", "Google Maps", ""))
                }
                if (wazeInstalled) {
                    options.add(BasicOption("WAZE", "Waze", ""))
                }
                // The selector is shown only when both apps are installed. With one app, the route
                // opens in it directly. With neither, "WAZE" is still passed.
                if (mapsInstalled && wazeInstalled) {
                    val selector = activity.comboMapTypeSelectorView
                    selector.options = options
                    selector.show(activity, null)
                    AnalyticsTracker.with(activity).logEvent("trace_route_button")
                } else {
                    activity.openRoute(state.value as String?, if (mapsInstalled) "MAPS" else "WAZE")
                }
                Unit
            }

            22 -> {
                val activity = target as BookingDashboardActivity
                val item = p1 as BookingAvailabilityItem
                val intent = Intent(activity, BookingFeatureActivity::class.java)
                // The item id is used both as the feature type extra and as the logged place
                // category.
                intent.putExtra("TYPE", item.id)
                intent.putExtra("TITLE", item.title)
                activity.startActivity(intent)
                activity.animateForward()
                val bundle = Bundle()
                bundle.putString("place_category", item.id)
                bundle.putString("prebooking_event_name", item.title)
                AnalyticsTracker.with(activity).logEvent(bundle, "reservation_intent")
                Unit
            }

            23 -> {
                val activity = target as BookingEditVehicleRegistrationPlateActivity
                val vehicle = p1 as Vehicle?
                val params = HashMap<String, String?>()
                // A null vehicle still posts an update, with a null plate.
                params["registrationPlate"] = vehicle?.registrationPlate
                // Turns on the loading state before posting the update. The event is also kept on
                // the activity, so later handlers can match against it.
                activity.loading.value = true
                activity.updateEvent = BookingVehicleEvent(activity.bookingReference, params)
                EventBus.getDefault().post(activity.updateEvent)
                Unit
            }

            24 -> {
                val activity: BookingBaseActivity = target as BookingFeatureActivity
                val item = p1 as BookingAvailabilityItem
                // Selects the item first, then logs the choice with its type and title.
                activity.selectAvailabilityItem(item, false)
                val bundle = Bundle()
                bundle.putString("place_category", item.type)
                bundle.putString("prebooking_event_name", item.title)
                AnalyticsTracker.with(activity).logEvent(bundle, "choose_place")
                Unit
            }

            25 -> {
                val activity = target as BookingTicketCanceledActivity
                val ticket = p1 as BookedTicket?
                var routeBundle: Bundle? = null
                // A route to the feature screen is attached only when a ticket is given. Without
                // one, the dashboard opens with no route.
                if (ticket != null) {
                    // The route bundle is filled before the intent is built, so the extra already
                    // holds the ticket type.
                    routeBundle = BundleUtils.bundleOf("path", "feature")
                    routeBundle.putString("TYPE", ticket.type)
                }
                AnalyticsTracker.with(activity).logEvent("new_reservation")
                val intent = Intent(activity, BookingDashboardActivity::class.java)
                intent.setFlags(67141632)
                if (routeBundle != null) {
                    intent.putExtra("routeNotification", routeBundle)
                }
                activity.startActivity(intent)
                activity.animateExit()
                Unit
            }

            26 -> {
                val activity = target as BookingUserActivity
                val booked = p1 as Booked?
                activity.onBookedSelected(booked)
                Unit
            }

            27 -> {
                val services = target as HiredAssistanceServices
                val scope = p1 as LazyListScope
                // Order matters: the header content comes first, then the fixed header block, then
                // one row per service option, then the footer.
                scope.item(
                    content = composableLambdaInstance(-527008698, true, AssistanceContent(services, 1))
                        as @Composable LazyItemScope.() -> Unit
                )
                scope.item(content = ServicesDetailSingletons.afterHeader)
                val items: List<BasicOption>? = services.items
                // With no items, only the header and footer are shown.
                if (items != null) {
                    scope.items(
                        items.size,
                        null,
                        ListItemGetter(items, 17),
                        composableLambdaInstance(802480018, true, ServiceOptionItems(items))
                            as @Composable LazyItemScope.(Int) -> Unit
                    )
                }
                scope.item(content = ServicesDetailSingletons.footer)
                Unit
            }

            28 -> (target as `MatcherMatchResult$groups$1`).a(p1 as Int?)

            else -> {
                val flow = target as ProductFlow
                val event = p1 as ProductEvent
                // Runs the action on the flow's executor instead of in the caller.
                flow.executor().execute(ProductAction(flow, event, 2))
                Unit
            }
        }
    }
}
