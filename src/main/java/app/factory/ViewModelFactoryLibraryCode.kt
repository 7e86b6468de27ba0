// Library code that R8 merged into app.factory.ViewModelFactory: androidx.lifecycle's InitializerViewModelFactory
// (id 27: an array of initializers, viewModelFactory { initializer { } }). Moved here unchanged; nothing in the app
// creates this id, and the file stays out of the build.
package app.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

import api.ActivationApi
import api.ApiService
import api.AssistanceApi
import api.AuthApi
import api.ClubeLeadApi
import api.TaxApi

import br.com.dormerix.zonaazul.App
import br.com.dormerix.zonaazul.activity.clube.ClubeDashboardActivity
import br.com.dormerix.zonaazul.activity.clube.ClubeDetailsActivity
import br.com.dormerix.zonaazul.activity.debits.CheckPriceActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelDashboardActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingCheckoutActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingCodeActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingHomeActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingReceiptActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.AssistanceCheckoutActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.HiredAssistanceActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsuranceListActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerDashboardActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerFormActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerSavedActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaFaqActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaStatusDetailActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaVehiclesActivity
import br.com.dormerix.zonaazul.activity.tag.TagCheckoutActivity
import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity
import br.com.dormerix.zonaazul.activity.tag.TagDeliveryStatusActivity
import br.com.dormerix.zonaazul.activity.tag.TagPortabilityActivity
import br.com.dormerix.zonaazul.activity.tag.TagRechargeActivity
import br.com.dormerix.zonaazul.activity.tag.TagReleaseActivity
import br.com.dormerix.zonaazul.activity.tag.TagReplaceActivity
import br.com.dormerix.zonaazul.activity.tag.TagRequestActivity
import br.com.dormerix.zonaazul.activity.tag.TagRequestConfirmationActivity
import br.com.dormerix.zonaazul.activity.user.ForgotPasswordNewActivity
import br.com.dormerix.zonaazul.activity.user.OTPRequestCodeNewActivity
import br.com.jalravo.ftz.R

import app.bridge.ServiceBridge
import app.fueling.FuelingViewModel
import app.form.CheckoutViewModel
import insurance.FormViewModel
import app.form.InsurerDashboardViewModel
import app.form.HiredAssistanceOwner
import app.reflect.TypedCallback
import app.ui.StateViewModel
import app.util.FlowViewModel
import app.checkout.model.TagOrderViewModel
import app.account.form.ForgotPasswordViewModel
import account.OtpRequestViewModel
import app.listeners2.ListenerAction
import listeners.DismissListener
import activation.CydeZaStatusViewModel
import app.listeners2.ActivationDismissListener
import app.callback.DashboardRepository
import insurer.AssistanceRepository
import errors.ErrorReporter
import dialog.DialogDismissHandler
import kotlin.jvm.internal.Reflection
import java.util.Arrays
import java.util.Objects

// The id selects which screen's view model is built; for id 27 the owner is an array of initializers.
class ViewModelFactoryLibraryCode(val owner: Any, val id: Int) : ViewModelProvider.Factory {

    /**
     * Each branch casts the owner to one fixed activity type, so a factory built with an id that
     * does not match its owner fails with a ClassCastException when the view model is first
     * requested, not when the factory is constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // The when yields a ViewModel that is cast unchecked to T, so a modelClass that does not
        // match the type built for this id only fails later, where the caller uses the result as
        // T.
        return when (id) {
            // Id 27 is the only handled case; every other id reaches the else branch and throws
            // IllegalArgumentException with the id in its message, so no view model is built for
            // it.
            27 -> {
                // The requested Java class is turned into a Kotlin class reference so it can be
                // compared with the kClass each initializer was registered with.
                val reference = Reflection.a(modelClass)
                // For this id the owner must be an array of TypedCallback; any other owner throws
                // here.
                val callbacks = owner as Array<TypedCallback>
                // The first initializer registered for the requested class wins
                var typedCallback: TypedCallback? = null
                // The loop walks a copy of the array, so the scan order is the registration order
                // of the initializers.
                for (callback in Arrays.copyOf(callbacks, callbacks.size)) {
                    // Kotlin == calls equals here, so a match depends on how the kClass type
                    // defines equality, not on object identity.
                    if (callback.kClass == reference) {
                        // Worked case: with callbacks registered as [A1, B, A2] and class A
                        // requested, the scan stops at A1, so A2's block never runs.
                        typedCallback = callback
                        // Without the break, a later duplicate would overwrite the first match and
                        // the last registration would win instead.
                        break
                    }
                }
                // The safe call leaves block null when nothing matched, so no initializer runs and
                // extras are never read; if a block returns an object that is not a ViewModel, the
                // cast on the next line throws ClassCastException.
                val block = typedCallback?.block
                // A missing initializer and an initializer whose block returns null both end up as
                // null here.
                val viewModel = if (block != null) block.invoke(extras) as ViewModel? else null
                // Worked case: callbacks for A and B, asked for C, leave typedCallback null, so
                // block and viewModel are both null and this branch runs.
                if (viewModel == null) {
                    // The failure is reported with the class name, but null is still returned and
                    // then cast to T, so the caller receives null instead of an exception from
                    // this branch.
                    ErrorReporter.report(reference.f(), "No initializer set for given class ")
                }
                // A non-null view model from the matched block is the value of this branch.
                viewModel
            }
            else -> throw IllegalArgumentException("Unknown view model factory id: $id")
        } as T
    }
}
