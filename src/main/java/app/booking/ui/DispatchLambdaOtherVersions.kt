/*
 * Runs one of several jobs behind a single (Any?) -> Any? function, chosen by kind. Some branches
 * update a state flow through a retry loop, some add items to a LazyListScope, and others store or
 * return a value or post UI work. target carries the object a branch acts on and arg its input,
 * each cast to what that branch needs, so a mismatch throws. Handled branches return Unit, except
 * kind 18, which returns a value, and unknown kinds fall through to null.
 */
package app.booking.ui

import android.net.Uri
import android.text.style.URLSpan
import android.util.Log
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester
import app.analytics.AnalyticsTracker
import buttons.ButtonLambdas
import components.ContractingDetailsBanner
import insurer.InsurerProcessingContent
import insurer.InsurerProcessingHeader
import ipva.VehicleIpvaReceiptActions
import ipva.VehicleIpvaReceiptDetails
import ipva.VehicleIpvaReceiptFooter
import ipva.VehicleIpvaReceiptHeader
import ipva.VehicleIpvaReceiptSummary
import links.LinkHandlerFactory
import navigation.NavigationUtils
import requests.Request
import requests.RequestState
import userform.AccountFormViewModel
import userform.DocumentState
import app.account.form.FormState
import userform.FormValidator
import app.util2.ValidationUtils
import vp.p1_2
import vp.v
import app.valtanex.BaseValtaNexActivity
import br.com.dormerix.zonaazul.activity.MainPlusActivity
import br.com.dormerix.zonaazul.activity.debits.VehicleIpvaReceiptActivity
import br.com.dormerix.zonaazul.activity.magazine.MagazineArticleActivity
import br.com.dormerix.zonaazul.activity.magazine.MagazineSearchResultActivity
import br.com.dormerix.zonaazul.activity.maintenance.MaintenanceFaqActivity
import br.com.dormerix.zonaazul.activity.user.OTPRequestCodeNewActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexDateActivity
import br.com.dormerix.zonaazul.model.Banner
import br.com.dormerix.zonaazul.model.Dashboard
import br.com.dormerix.zonaazul.model.FuelType
import br.com.dormerix.zonaazul.model.MagazineFeed
import br.com.dormerix.zonaazul.model.MagazineLink
import br.com.dormerix.zonaazul.model.form.InsurerProcessing
import br.com.dormerix.zonaazul.view.compose.dashboard.DashboardStackLarge
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.compose.CameraPositionState
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

// Kept out of the build: branches of DispatchLambda from other versions of their screens (kinds 2, 3, 5, 15,
// 16, 18, 19: OTP form, insurer processing list, account form, request holder, IPVA receipt list, button
// lambdas, ValtaNex dismiss). No app file creates DispatchLambda with these kinds, and the names they call
// exist nowhere in the tree; the screens that are built use their own bodies for these jobs.
class DispatchLambdaOtherVersions(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (this.kind) {
            2 -> {
                val activity: OTPRequestCodeNewActivity = this.target as OTPRequestCodeNewActivity
                val text: String = arg as String
                val stateFlow = activity.viewModel.state
                // This is an optimistic update: read the state, build the new one, then
                // compareAndSet it. If another writer changed the value in between, compareAndSet
                // fails and the loop rebuilds from the fresh value, so neither update is lost.
                do {
                    val current = stateFlow.value
                    val oldForm = current.form
                    // Only the text changes; hint and enabled are carried over from the current
                    // form.
                    val form = FormState(text, oldForm.hint, oldForm.enabled)
                } while (!stateFlow.compareAndSet(current, current.copy(form, FormValidator.validate(form))))
                // Unit is returned only after the new form and its validation result are both
                // stored.
                return Unit
            }

            3 -> {
                // The target may be null. The header and content items are still added, and the
                // content receives the null.
                val processing: InsurerProcessing? = this.target as InsurerProcessing?
                val scope: LazyListScope = arg as LazyListScope
                scope.item { InsurerProcessingHeader() }
                scope.item { InsurerProcessingContent(processing) }
                if (processing != null) {
                    // Copying contractingDetails into a local lets it be smart-cast to non-null
                    // inside the item lambda; the banner needs both processing and its details.
                    val contractingDetails: Banner? = processing.contractingDetails
                    if (contractingDetails != null) {
                        scope.item { ContractingDetailsBanner(contractingDetails) }
                    }
                }
                return Unit
            }

            5 -> {
                val viewModel: AccountFormViewModel = this.target as AccountFormViewModel
                val number: String = arg as String
                // repository is updated with the same compareAndSet retry as in kind 2, so a
                // concurrent change forces a rebuild from the latest value.
                val stateFlow = viewModel.repository
                do {
                    val current = stateFlow.value
                    // The document type is kept and only the number is replaced, then revalidated
                    // inside the same atomic update.
                    val document = DocumentState(current.document.type, number)
                } while (!stateFlow.compareAndSet(
                        current,
                        current.copy(document = document, documentValidation = AccountFormViewModel.validate(document))
                    )
                )
                return Unit
            }

            15 -> {
                // Stores the request on the holder. arg is cast as non-null, so a null argument
                // throws instead of clearing the field.
                val holder: RequestState = this.target as RequestState
                holder.request = arg as Request
                return Unit
            }

            16 -> {
                val activity: VehicleIpvaReceiptActivity = this.target as VehicleIpvaReceiptActivity
                val scope: LazyListScope = arg as LazyListScope
                // Five list items are added in this fixed order, and all of them except the footer
                // receive the activity.
                scope.item { VehicleIpvaReceiptHeader(activity) }
                scope.item { VehicleIpvaReceiptSummary(activity) }
                scope.item { VehicleIpvaReceiptDetails(activity) }
                scope.item { VehicleIpvaReceiptActions(activity) }
                scope.item { VehicleIpvaReceiptFooter() }
                return Unit
            }

            18 -> {
                val lambdas: ButtonLambdas = this.target as ButtonLambdas
                // arg is ignored, and the holder's value is returned as the result.
                return lambdas.value
            }

            19 -> {
                val activity: BaseValtaNexActivity = this.target as BaseValtaNexActivity
                // The dismiss render is posted to the UI thread, so this branch may be invoked
                // from any thread.
                activity.runOnUiThread {
                    activity.renderFormButtonDismiss()
                }
                // Returns Unit at once. Off the UI thread, runOnUiThread queues the render to run
                // later, so the caller cannot assume it has already happened; on the UI thread it
                // runs before this line.
                return Unit
            }

            else -> {}
        }
        // Any kind without a branch yields null.
        return null
    }
}
