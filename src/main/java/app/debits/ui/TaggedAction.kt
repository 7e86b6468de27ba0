/*
 * Runs one zero-argument call that does one of several things, chosen by an integer tag, each
 * casting the two stored values to the types that branch expects. Most branches read a field of
 * the second value and pass it to a callback held in the first. The branches that take a Context
 * first log an analytics event and then open a terms link, start the Pix payment screen or move
 * the monthly checkout to its next step. Tags without a branch do nothing.
 */
package app.debits.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.pager.PagerState
import br.com.dormerix.zonaazul.activity.PixPaymentActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCheckoutActivity
import br.com.dormerix.zonaazul.model.Terms
import br.com.dormerix.zonaazul.model.debits.IpvaDetail
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrder
import br.com.dormerix.zonaazul.model.parking.monthly.CancellationReason
import br.com.dormerix.zonaazul.model.parking.monthly.MigrateSummaryResponse
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPreCheckoutResponse
import br.com.dormerix.zonaazul.model.parking.monthly.PageContent
import br.com.dormerix.zonaazul.model.parking.monthly.ParkingGaragePlans
import br.com.dormerix.zonaazul.model.parking.monthly.PaymentInvoice
import app.analytics.AnalyticsTracker
import kotlinx.coroutines.launch
import parking.monthly.ui.CheckoutSheetToggleLambda as CheckoutStepTask
import links.LinkOpener
import app.debits.model.DebitMessage
import orders.OrderMapper

/**
 * Runs one of several captured actions, selected by [tag], on the two captured values.
 */
class TaggedAction(
    @JvmField val tag: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (tag) {
            0 -> {
                // Unlike most other branches, tag 0 casts to a non-nullable callback, so it needs
                // one; a null message sends code 0 instead of skipping the call.
                val callback = first as ((Int) -> Unit)
                val msg = second as DebitMessage?
                callback(if (msg != null) msg.code else 0)
            }

            1 -> {
                // The callback is optional here: a null callback skips the call, and a null detail
                // still calls it with a null order id.
                val callback = first as ((Any?) -> Unit)?
                val detail = second as IpvaDetail?
                callback?.invoke(detail?.orderId)
            }

            2 -> {
                val callback = first as ((ParkingAccessOrder?) -> Unit)?
                val order = second as ParkingAccessOrder?
                callback?.invoke(order)
            }

            15 -> {
                val callback = first as ((CancellationReason?) -> Unit)?
                val reason = second as CancellationReason?
                callback?.invoke(reason)
            }

            // Picks the next checkout step from the activity's migrate summary. A null summary,
            // legal person or invoice info all count as no invoice info and lead to
            // "PAYMENT_METHOD_INFO". The step value is set before the step task is launched on the
            // activity's scope, and the task is given 10 or 11 to match the branch taken.
            16 -> {
                val context = first as Context
                val activity = second as ParkingMonthlyCheckoutActivity
                AnalyticsTracker.getInstance(context).logSimpleEvent("finish_monthly_parking_flow")
                val value = activity.migrateSummary.value as MigrateSummaryResponse?
                val invoiceInfo = value?.legalPerson?.invoiceInfo
                val state = activity.currentStep
                if (invoiceInfo != null) {
                    state.value = "CNPJ_CONTRACT"
                    activity.scope.launch(block = CheckoutStepTask(activity, null, 10))
                } else {
                    state.value = "PAYMENT_METHOD_INFO"
                    activity.scope.launch(block = CheckoutStepTask(activity, null, 11))
                }
            }

            // The analytics event is logged even when there is no URL. The branch returns Unit
            // only when a link was opened and null otherwise, so the caller can tell whether
            // anything happened.
            17 -> {
                val context = first as Context
                val terms = second as Terms
                AnalyticsTracker.getInstance(context).logSimpleEvent("read_terms")
                val url = terms.url
                if (url != null) {
                    LinkOpener.getInstance().open(context, Uri.parse(url))
                    return Unit
                }
                return null
            }

            // Works like tag 17, but the terms come from the pre-checkout response, and missing
            // terms return null just as a missing URL does.
            18 -> {
                val context = first as Context
                val response = second as MonthlyParkingPreCheckoutResponse
                AnalyticsTracker.getInstance(context).logSimpleEvent("read_terms")
                val terms = response.terms
                if (terms != null) {
                    val url = terms.url
                    if (url != null) {
                        LinkOpener.getInstance().open(context, Uri.parse(url))
                        return Unit
                    }
                }
                return null
            }

            // The invoice's order is converted with OrderMapper and handed to the Pix screen as
            // "pendingOrder", with the cancel option turned off.
            19 -> {
                val context = first as Context
                val invoice = second as PaymentInvoice
                AnalyticsTracker.getInstance(context).logSimpleEvent("generate_pix_qr_code")
                val order = OrderMapper.toOrder(invoice.order)
                val intent = Intent(context, PixPaymentActivity::class.java)
                intent.putExtra("pendingOrder", order)
                intent.putExtra("showCancelOption", false)
                context.startActivity(intent)
            }

            20 -> {
                val callback = first as ((Any?) -> Unit)?
                val item = second as PageContent.PendingOrderItem
                callback?.invoke(item.pendingOrder)
            }

            // Only the garage id of the migration item is passed on, not the item itself.
            21 -> {
                val callback = first as ((Any?) -> Unit)?
                val item = second as PageContent.MigrationItem
                callback?.invoke(item.garage.garageId)
            }

            // Passes the pager's current page index, for example 2 when the third page is showing.
            24 -> {
                val callback = first as ((Int) -> Unit)?
                val state = second as PagerState
                callback?.invoke(state.currentPage)
            }

            25 -> {
                val callback = first as ((ParkingGaragePlans?) -> Unit)?
                val monthly = second as ParkingGaragePlans?
                callback?.invoke(monthly)
            }

        }

        // Every branch ends here except 17 and 18. Tags with no branch, such as 3 to 14, 22 and
        // 23, also return Unit without doing anything.
        return Unit
    }
}
