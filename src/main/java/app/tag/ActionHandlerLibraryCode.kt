// Library code that R8 merged into app.tag.ActionHandler: OkHttp's HTTP/2 reader runnable (kinds 4 and 5). Moved here
// unchanged; nothing in the app creates those kinds, and the file stays out of the build (README).
package app.tag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import br.com.dormerix.zonaazul.activity.ActivationDetailActivity
import br.com.dormerix.zonaazul.activity.FineAppealCarouselActivity
import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityActivity
import br.com.dormerix.zonaazul.activity.booking.BookingDateActivity
import br.com.dormerix.zonaazul.activity.tag.ZalreLorStatementActivity
import br.com.dormerix.zonaazul.activity.user.ForgotPasswordNewActivity
import br.com.dormerix.zonaazul.model.FaqConfig
import br.com.dormerix.zonaazul.model.GenericItem
import br.com.dormerix.zonaazul.model.InsurerDashboard
import br.com.dormerix.zonaazul.model.Month
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.RechargeOption
import br.com.dormerix.zonaazul.model.TagEarlyRechargeOption
import br.com.dormerix.zonaazul.model.TagOrder
import br.com.dormerix.zonaazul.model.UserAddress
import br.com.dormerix.zonaazul.model.VehiclePlate
import br.com.dormerix.zonaazul.model.booking.BookingFare
import br.com.dormerix.zonaazul.model.booking.BookingGarage
import br.com.dormerix.zonaazul.model.booking.BookingOrder
import br.com.dormerix.zonaazul.model.form.InsuranceQuote
import br.com.dormerix.zonaazul.model.form.InsurerDetailSection
import br.com.dormerix.zonaazul.model.insurance.assistance.HiredAssistanceButton
import br.com.jalravo.ftz.R
import app.analytics.AnalyticsTracker
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util2.CurrencyFormatter
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import app.listeners2.AbstractActivationActivity
import app.ui.form.FieldCheckBox
import app.booking.ui.CalendarViewModel
import app.form.DashboardState
import app.forgotpassword.ForgotPasswordDialogData
import app.forgotpassword.ForgotPasswordDialogType
import app.account.form.PasswordResetFlow
import app.cache.VehicleRepository
import app.intercom.IntercomHelper

/**
 * Runs one of several small actions, chosen by [action], on [receiver] and [argument].
 */
@Suppress("UNCHECKED_CAST")
class ActionHandlerLibraryCode(val action: Int, val receiver: Any?, val argument: Any?) : () -> Any? {

    /**
     * Secondary constructor for the go-home action: stores the context as receiver and the
     * optional callback as argument, matching how action 16 reads them.
     */
    constructor(onDismiss: (() -> Any?)?, context: Context?) : this(16, context, onDismiss)

    /**
     * Each branch casts receiver and argument to the types that action expects, so a mismatched
     * pair throws ClassCastException at the cast. Most branches return Unit; 14, 20 and 28 return
     * the callback's result, and 20 returns null when there is no callback.
     */
    override fun invoke(): Any? {
        return when (action) {
            // Returns whatever the connection helper returns instead of Unit.
            4 -> Http2Connection.ReaderRunnable.c(receiver as Http2Connection, argument as Http2Stream)
            5 -> Http2Connection.ReaderRunnable.a(receiver as Http2Connection, argument as Ref.ObjectRef<*>)
            else -> ActionHandler(action, receiver, argument).invoke()
        }
    }
}
