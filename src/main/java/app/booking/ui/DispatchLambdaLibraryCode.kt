/*
 * Acts as a one-argument function object in which kind picks the branch to run. Each branch casts
 * target and arg to the types it needs, so a mismatched kind, target or argument makes the cast
 * throw. Kind 8 looks up the entry that matches a map Marker, and every other kind returns null.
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

// Kept out of the build: the branch of DispatchLambda that is maps-compose library code (kind 8: the
// MapApplier marker lookup, R8 names vp.v / vp.p1_2). Nothing in the app creates DispatchLambda with this kind.
class DispatchLambdaLibraryCode(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    /**
     * Each handled branch returns its result directly, so falling out of the when means the kind
     * was not handled.
     */
    override fun invoke(arg: Any?): Any? {
        when (this.kind) {
            8 -> {
                // Both casts are non-null casts, so a null target or a null argument throws
                // instead of producing null.
                val applier: v = this.target as v
                val marker: Marker = arg as Marker
                // Returns the first entry of d that is a p1_2 whose b equals the marker, or null
                // when none matches.
                return applier.d.firstOrNull { it is p1_2 && it.b == marker } as p1_2?
            }

            else -> {}
        }
        // Reached for any kind other than 8 and returns null, the same value a failed marker match
        // gives.
        return null
    }
}
