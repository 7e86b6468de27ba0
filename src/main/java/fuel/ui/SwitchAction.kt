/*
 * A no-argument callback whose kind picks one of several UI actions, with target and argument cast
 * to the types that kind expects. Most kinds forward argument, or values taken from it, to a
 * function held in target. Other kinds change help-center activity state, start an assistance
 * purchase or open a URL. A non-nullable cast throws if its value is null or of another class. The
 * result is Unit except for kind 26 without a terms URL, which returns null.
 */
package fuel.ui

import android.content.Context
import android.net.Uri
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

import br.com.dormerix.zonaazul.activity.help.HelpCenterActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.AssistanceCheckoutActivity
import br.com.dormerix.zonaazul.activity.tag.TagCheckoutActivity
import br.com.dormerix.zonaazul.model.FuelingHome
import br.com.dormerix.zonaazul.model.OdometerSheet
import br.com.dormerix.zonaazul.model.ProductBuyRequest
import br.com.dormerix.zonaazul.model.VehicleModelVersion
import br.com.dormerix.zonaazul.model.form.InsurerDetailSection
import br.com.dormerix.zonaazul.model.help.center.HelpCategory
import br.com.dormerix.zonaazul.model.insurance.assistance.Assistance

import io.intercom.android.sdk.Intercom

import app.intercom.IntercomHelper

import callbacks.HelpSearchCallback

import links.LinkOpener as UrlLauncher

class SwitchAction(val kind: Int, val target: Any?, val argument: Any?) : Function0<Any?> {


    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                val invoke = this.target as Function1<String, Unit>?
                val pendingOrder = this.argument as FuelingHome?
                invoke?.invoke(if ((pendingOrder != null) && (pendingOrder.pendingOrder != null)) "pending" else "request")
                Unit
            }

            1 -> {
                val invoke = this.target as Function1<OdometerSheet?, Unit>?
                val it = this.argument as OdometerSheet?
                invoke?.invoke(it)
                Unit
            }

            2 -> {
                val invoke = this.target as Function2<String, Any?, Unit>?
                val state = this.argument as MutableState<*>
                // Sends the state's value as read at the moment of the call, labelled "submit".
                invoke?.invoke("submit", state.value)
                Unit
            }

            17 -> {
                val search = this.target as HelpCenterActivity
                val term = this.argument as String
                // searching is set before the login check, so it becomes true even when no search
                // is sent.
                search.searching.value = true
                if (IntercomHelper.preferences.getBoolean("KEY_LOGGED", false)) {
                    Log.i("IntercomHelper", "search(searchTerm = $term) - logged: ${IntercomHelper.preferences.getBoolean("KEY_LOGGED", false)}")
                    // The term is wrapped in percent signs before the help-center search, so
                    // "fuel" becomes "%fuel%".
                    Intercom.client().searchHelpCenter("%$term%", HelpSearchCallback(8))
                }
                Unit
            }

            18 -> {
                val activity = this.target as HelpCenterActivity
                val focusManager = this.argument as FocusManager
                // Resets the search to empty: results cleared, query emptied, expanded turned off
                // and focus dropped.
                activity.searchResults.value = null
                activity.searchQuery.value = ""
                activity.expanded.value = false
                focusManager.clearFocus()
                Unit
            }

            19 -> {
                val onClicked = this.target as Function3<Any?, Any?, Any?, Unit>?
                val category = this.argument as HelpCategory
                // Passes the category's category, title and id fields in that order.
                onClicked?.invoke(category.category, category.title, category.id)
                Unit
            }

            21 -> {
                val invoke = this.target as Function2<Any?, Any?, Unit>?
                val section = this.argument as InsurerDetailSection?
                invoke?.invoke(section?.type, section?.url)
                Unit
            }

            22 -> {
                val invoke = this.target as Function1<VehicleModelVersion?, Unit>?
                val vehicle = this.argument as VehicleModelVersion?
                invoke?.invoke(vehicle)
                Unit
            }

            25 -> {
                val product = this.target as Assistance
                val activity = this.argument as AssistanceCheckoutActivity
                // Builds the purchase request from the assistance product's id, preferred payment
                // method, that method's message and total, plus a fixed payment type. The request
                // is then passed to the activity with the code 235.
                val productBuyRequest = ProductBuyRequest()
                productBuyRequest.marketPlaceId = product.productId
                productBuyRequest.paymentMethod = product.preferredPaymentMethod
                productBuyRequest.message = product.preferredPaymentMethod?.message
                productBuyRequest.marketPlaceValue = product.total
                productBuyRequest.paymentType = "INSURANCE_ASSISTANCE"
                activity.launchProductBuy(productBuyRequest, 235)
                Unit
            }

            26 -> {
                val assistance: Assistance? = this.target as Assistance?
                val context2 = this.argument as Context
                val url = assistance?.terms?.url
                // Without a terms URL nothing opens, and this branch yields null instead of Unit.
                if (url != null) {
                    UrlLauncher.getInstance().open(context2, Uri.parse(url))
                    Unit
                } else {
                    null
                }
            }

            27 -> {
                val activity = this.target as TagCheckoutActivity
                val url = this.argument as String
                // Parses the string as a Uri and opens it with the tag checkout activity as
                // context.
                UrlLauncher.getInstance().open(activity, Uri.parse(url))
                Unit
            }

            else -> Unit
        }
}
