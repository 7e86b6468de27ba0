/*
 * Reads the screen's paymentContext, debitStatus, vehicle and order to pick among help, vehicle
 * selection, retry, RENAVAM entry, payment links and the purchase flow. Most branches also report
 * the click to AnalyticsTracker with the screen's logTag and paymentContext. Codes 0 and 5 hand
 * the tap straight to the screen. Any unlisted code opens the debit status dataLink with an
 * ACTION_VIEW intent.
 */
package app.listeners2

import android.content.Intent
import android.net.Uri
import android.view.View
import app.analytics.AnalyticsTracker
import app.navigation2.FlowLauncher
import app.util2.CurrencyFormatter
import app.util2.DeepLinkRouter
import booking.ui.CommonUtils
import br.com.dormerix.zonaazul.model.Banner
import br.com.jalravo.ftz.R

/**
 * Handles the clicks of the vehicle taxes screen, chosen by the action index.
 */
class VehicleActionClickListener(
    val screen: BaseVehicleTaxesActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            4 -> {
                // The context is matched against four names without regard to case. For example,
                // "ipva" opens the "IPVA" topic, while a null or any other context opens "CRLV".
                screen.openHelpCenter(when {
                    screen.paymentContext?.equals("FINES", true) == true -> "FINES"
                    screen.paymentContext?.equals("FINE_APPEAL", true) == true -> "FINE_APPEAL"
                    screen.paymentContext?.equals("IPVA", true) == true -> "IPVA"
                    screen.paymentContext?.equals("LICENSING", true) == true -> "LICENSING"
                    else -> "CRLV"
                }, null)
                AnalyticsTracker.getInstance(screen).trackEvent(screen.logTag, screen.paymentContext,
                    "click", "help", null, false
                )
            }
            1 -> {
                // With no vehicle there is nothing to pick, so the tap leads to vehicle
                // registration instead.
                if (screen.vehicle != null) {
                    screen.vehicleBottomSheet?.show()
                    AnalyticsTracker.getInstance(screen).trackEvent(screen.logTag, screen.paymentContext,
                        "click", "car-selector", null, false
                    )
                } else {
                    screen.openVehicleRegister()
                }
            }
            2 -> {
                // Statuses are checked in order. "SOON" launches the CRLV dashboard only when its
                // type is "LICENSING". Any other status, including a null debitStatus, falls
                // through to showing the RENAVAM entry header.
                if (screen.debitStatus?.status == "EXCEPTION"
                    || screen.debitStatus?.status == "EXCEPTION_WAITING") {
                    screen.loadVehicleTaxes()
                } else if (screen.debitStatus?.status == "RENAVAM_ERROR") {
                    screen.openVehicleById(screen.vehicle?.id)
                } else if (screen.debitStatus?.status == "CRLV_LICENSING_MISSING") {
                    FlowLauncher(screen, "LICENSING").launch(0)
                } else if (screen.debitStatus?.status == "SOON"
                    && screen.debitStatus?.type == "LICENSING") {
                    FlowLauncher(screen, "CRLV_DASHBOARD").launch(0)
                } else {
                    AnalyticsTracker.getInstance(screen).trackEvent(screen.logTag, screen.paymentContext,
                        "click", "enter-renavam", null, false)
                    // The header gets the current vehicle before show(), and the RENAVAM screen
                    // view is tracked between the two calls.
                    screen.taxesHeaderView?.setVehicle(screen.vehicle)
                    AnalyticsTracker.getInstance(screen).trackScreen(screen, AnalyticsTracker.getScreenName(null, R.string.screen_renavam, screen))
                    screen.taxesHeaderView?.show()
                }
            }
            3 -> {
                // populate() is called only after the title, description and sample image have all
                // been set.
                screen.taxesInfoView?.setTitle(R.string.renavam_help_title)
                screen.taxesInfoView?.setDescription(R.string.renavam_help_description)
                screen.taxesInfoView?.setImage(R.drawable.renavam_sample)
                screen.taxesInfoView?.populate()
            }
            6 -> {
                // An order payment link that is neither a web URL nor a zul-digital deep link is ignored.
                if (screen.binding.order?.paymentUrl?.startsWith("http") == true) {
                    screen.openWebView(null, screen.binding.order?.paymentUrl, screen.logTag, null, false)
                } else if (screen.binding.order?.paymentUrl?.startsWith("zul-digital") == true) {
                    // The launched-from-history bit of the starting intent's flags is passed to
                    // the router together with the parsed payment URL.
                    val launchedFromHistory = screen.intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY > 0
                    DeepLinkRouter.routeUri(screen, Uri.parse(screen.binding.order?.paymentUrl), launchedFromHistory, true, true)
                    // routeForwarded records that this screen handed the payment link to the
                    // router.
                    screen.routeForwarded = true
                }
            }
            7 -> {
                // isIdle is cleared after one attempt, so later taps do nothing until the flow
                // sets it back to true.
                if (screen.isIdle) {
                    when {
                        // Each context logs its own purchase intent event first. FINES sets
                        // nextStep to PRE_CHECKOUT and continues the flow. CRLV shows a banner
                        // asking whether the vehicle is in the user's name, with the formatted CPF
                        // document. Any other context starts the licensing flow.
                        screen.paymentContext?.equals("FINES", true) == true -> {
                            AnalyticsTracker.getInstance(screen).logSimpleEvent("purchase_intent_fines")
                            screen.nextStep = "PRE_CHECKOUT"
                            screen.continueFlow(true)
                        }
                        screen.paymentContext?.equals("CRLV", true) == true -> {
                            AnalyticsTracker.getInstance(screen).logSimpleEvent("purchase_intent_crlv")
                            screen.debitsView?.setBanner(Banner(
                                "O veículo está em seu nome?",
                                CommonUtils.concatThree("CPF: <font color='#09B6F3'>", CurrencyFormatter.formatDocument(screen.document), "</font>"),
                                null, null, null, null, null, null)
                            )
                            screen.debitsView?.show()
                        }
                        else -> {
                            AnalyticsTracker.getInstance(screen).logSimpleEvent("purchase_intent_licensing")
                            FlowLauncher(screen, "LICENSING").launch(0)
                        }
                    }
                    // The pay click is tracked for every context, before isIdle is cleared.
                    AnalyticsTracker.getInstance(screen).trackEvent(screen.logTag, screen.paymentContext,
                        "click", "pay", null, false)
                    screen.isIdle = false
                }
            }
            5 -> screen.onSecondaryAction()
            // With no pending order this tap does nothing.
            0 -> screen.pendingOrder?.let { screen.openPendingOrder(it) }
            else -> screen.debitStatus?.dataLink?.let {
                screen.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
        }
    }
}
