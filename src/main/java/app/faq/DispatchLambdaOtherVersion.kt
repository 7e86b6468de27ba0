// App code of another version that R8 merged into app.faq.DispatchLambda and that nothing creates: second copies
// of lambdas the screens now hold inline or whose members this version's screens don't have (tag release/replace
// selection, insurance list pick, help submenu list, insurer address zip field, booking route/plate/feature/ticket
// picks, hired-assistance services list, product flow events). Moved here unchanged (the when branches of
// DispatchLambda.invoke); the file stays out of the build.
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
 * Each id fixes which screen or holder the target must be and what p1 must be. Ids without a
 * branch of their own, for example 0 or 3 to 8, all fall into the ProductFlow branch at the end,
 * so a mismatched target or argument fails with ClassCastException only when the lambda is
 * invoked.
 */
class DispatchLambdaOtherVersion(val target: Any?, val id: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            // Unlike the other branches, this one returns a Boolean rather than Unit. It is
            // computed for each TagOrderVehicle passed in, so a row whose plate equals the
            // selected vehicle's plate gives true and every other row gives false.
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
                // p1 may be null. A null reason passes null as both the action and the reason to
                // onReasonSelected.
                val reason = p1 as TagReason?
                activity.onReasonSelected(reason?.action, reason?.reason)
                Unit
            }

            9 -> {
                val activity = target as InsuranceListActivity
                val insurer = p1 as Insurer
                // The result extra is set before finish so that the caller receives the chosen
                // insurer. The analytics call still runs after the screen starts closing.
                activity.intent.putExtra("INSURER_ID", insurer.insurerId)
                // -1 is Activity.RESULT_OK. The result data is the activity's own launch intent,
                // which now also carries INSURER_ID.
                activity.setResult(-1, activity.intent)
                activity.finish()
                activity.animateClose()
                val bundle = Bundle()
                bundle.putString("insurance_company", insurer.name)
                val journeyVersion = activity.journeyVersion
                // Sends an empty string when there is no journey version, so the parameter is
                // always present.
                bundle.putString("journey_version", journeyVersion ?: "")
                // The event name is "select_company", with the insurer's name and the journey
                // version as its parameters.
                AnalyticsTracker.with(activity).logEvent(bundle, "select_company")
                Unit
            }

            17 -> {
                val activity = target as SubMenuHelpActivity
                val scope = p1 as LazyListScope
                // The list is read once, so the count, the content-type accessor and the row
                // content all work on that same list object.
                val list = activity.items
                // With a null list, no items are added to the scope.
                if (list != null) {
                    // Compose's LazyListScope.items takes the count, a key function, a
                    // content-type function and the item content. The null key makes rows keyed by
                    // position, so an item inserted at the top shifts every row's remembered
                    // state. IndexedListAccessor(list, 28) fills the content-type slot, and
                    // SubMenuItemComposable draws each row from the same list and activity.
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

            19 -> {
                val field = target as FieldAddress
                val input = p1 as String
                // Clears the error state on every keystroke, before the new value is checked.
                field.setInvalid(false)
                val address: MutableState<InsurerAddress?>? = field.address
                // The eight-character check below looks at the raw input, not at this normalized
                // text. An eight-character input starts a search, while a nine-character input
                // clears the address, whatever normalizeZipCode returns.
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
                    // The current address, when there is one, gets the normalized code. A null
                    // address state or a null value skips this step without error.
                    address?.value?.setCep(zipCode)
                } else if (address != null) {
                    address.value = null
                }
                Unit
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
                // The package checks run on every tap, after the address is stored, so installing
                // or removing an app takes effect on the next tap.
                val wazeInstalled: Boolean = PackageUtils.isInstalled(activity, "com.waze")
                val mapsInstalled: Boolean = PackageUtils.isInstalled(activity, "com.google.android.apps.maps")
                // Maps is added before Waze, so the options list always holds them in that order.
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
                    // The options list is rebuilt on every tap and replaces the selector's
                    // previous one.
                    selector.options = options
                    selector.show(activity, null)
                    AnalyticsTracker.with(activity).logEvent("trace_route_button")
                } else {
                    // Worked cases: Maps only passes "MAPS", Waze only passes "WAZE", and neither
                    // installed also passes "WAZE". The trace_route_button event is logged only on
                    // the selector path.
                    activity.openRoute(state.value as String?, if (mapsInstalled) "MAPS" else "WAZE")
                }
                Unit
            }

            23 -> {
                val activity = target as BookingEditVehicleRegistrationPlateActivity
                // Only the plate of the chosen vehicle is used. No other field of the Vehicle
                // object is read.
                val vehicle = p1 as Vehicle?
                val params = HashMap<String, String?>()
                // A null vehicle still posts an update, with a null plate.
                params["registrationPlate"] = vehicle?.registrationPlate
                // Turns on the loading state before posting the update. The event is also kept on
                // the activity, so later handlers can match against it.
                activity.loading.value = true
                // Nothing in this lambda sets loading back to false. The event pairs the booking
                // reference with the plate map.
                activity.updateEvent = BookingVehicleEvent(activity.bookingReference, params)
                EventBus.getDefault().post(activity.updateEvent)
                Unit
            }

            24 -> {
                // The target is held as BookingBaseActivity, the type through which
                // selectAvailabilityItem is called.
                val activity: BookingBaseActivity = target as BookingFeatureActivity
                val item = p1 as BookingAvailabilityItem
                // Selects the item first, then logs the choice with its type and title.
                activity.selectAvailabilityItem(item, false)
                val bundle = Bundle()
                bundle.putString("place_category", item.type)
                bundle.putString("prebooking_event_name", item.title)
                // choose_place is logged only after selectAvailabilityItem returns, so a throw
                // from the selection skips the event.
                AnalyticsTracker.with(activity).logEvent(bundle, "choose_place")
                Unit
            }

            26 -> {
                val activity = target as BookingUserActivity
                // A null Booked is allowed and is passed to onBookedSelected unchanged.
                val booked = p1 as Booked?
                activity.onBookedSelected(booked)
                Unit
            }

            27 -> {
                // Here the target is the HiredAssistanceServices data object itself, not an
                // activity. p1 is the LazyListScope that the list builder passes in.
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
                    // As in the help submenu list, the key is null, so rows are keyed by position.
                    // ListItemGetter(items, 17) fills the content-type slot, and
                    // ServiceOptionItems draws each row from the same items list.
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

            else -> {
                // Because this is the else branch, any id outside the listed ones casts target to
                // ProductFlow and p1 to ProductEvent here.
                val flow = target as ProductFlow
                val event = p1 as ProductEvent
                // Runs the action on the flow's executor instead of in the caller.
                flow.executor().execute(ProductAction(flow, event, 2))
                Unit
            }
        }
    }
}
