/*
 * Builds the view model for one screen, chosen by the id given at construction. Each branch casts
 * owner to that screen's activity and reaches the App instance through its application. It uses
 * the service registry there to obtain a network API and wraps that API in a repository or bridge
 * object. That object goes to the view model constructor, usually together with a SavedStateHandle
 * made from the creation extras. Because owner is typed Any, a mismatch between id and owner shows
 * up only when create runs, as a ClassCastException.
 */
package app.factory

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras

import api.ActivationApi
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
import br.com.jalravo.ftz.R

import app.bridge.ServiceBridge
import app.fueling.FuelingViewModel
import app.form.CheckoutViewModel
import app.form.FormViewModel
import app.form.InsurerDashboardViewModel
import app.form.HiredAssistanceOwner
import app.ui.StateViewModel
import app.util.FlowViewModel
import app.checkout.model.TagOrderViewModel
import app.account.form.ForgotPasswordViewModel
import app.listeners2.ListenerAction
import activation.CydeZaStatusViewModel
import activation.ActivationDismissListener
import app.callback.DashboardRepository
import insurer.AssistanceRepository
import dialog.DialogDismissHandler
import java.util.Objects

// The id selects which screen's view model is built.
class ViewModelFactory(val owner: Any, val id: Int) : ViewModelProvider.Factory {

    /**
     * modelClass is never read. The id alone decides which class is returned, so the caller must
     * request the class that matches the id it passed in.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        // Every branch calls createSavedStateHandle on the extras. That call throws unless the
        // extras carry the saved-state registry owner and view model store owner keys, such as
        // those a ComponentActivity supplies.
        return when (id) {
            0 -> {
                val handle = extras.createSavedStateHandle()
                // Id 0 builds the fuel dashboard's view model; ids 1 to 4 build the same fueling view
                // model and differ only in the activity the owner is cast to.
                fueling.FuelDashboardViewModel(ServiceBridge(((owner as FuelDashboardActivity).application as App).serviceRegistry.createFuelApi(), 16))
            }
            // Ids 1 to 4 differ only in the activity cast. Each needs owner to be that activity
            // type or a subclass, and its application to be App; otherwise a ClassCastException
            // ends creation.
            1 -> {
                val handle = extras.createSavedStateHandle()
                // Each fuel branch gets the fuel API from the registry and wraps it in a
                // ServiceBridge with the value 16. FuelingViewModel receives the bridge, not the
                // bare API.
                FuelingViewModel(ServiceBridge(((owner as FuelingCheckoutActivity).application as App).serviceRegistry.createFuelApi(), 16), handle)
            }
            2 -> {
                val handle = extras.createSavedStateHandle()
                FuelingViewModel(ServiceBridge(((owner as FuelingCodeActivity).application as App).serviceRegistry.createFuelApi(), 16), handle)
            }
            3 -> {
                val handle = extras.createSavedStateHandle()
                FuelingViewModel(ServiceBridge(((owner as FuelingHomeActivity).application as App).serviceRegistry.createFuelApi(), 16), handle)
            }
            4 -> {
                val handle = extras.createSavedStateHandle()
                FuelingViewModel(ServiceBridge(((owner as FuelingReceiptActivity).application as App).serviceRegistry.createFuelApi(), 16), handle)
            }
            5 -> {
                val handle = extras.createSavedStateHandle()
                // Ids 5 to 7 build a Retrofit client on the base_url string resource with the
                // value 60 and create the ActivationApi interface from it. They wrap that
                // interface in an ActivationDismissListener with the value 5 and pass it, with the
                // handle, to CydeZaStatusViewModel.
                CydeZaStatusViewModel(ActivationDismissListener(((owner as CydeZaFaqActivity).application as App).serviceRegistry.createRetrofit(R.string.base_url, 60).create(ActivationApi::class.java), 5), handle)
            }
            6 -> {
                val handle = extras.createSavedStateHandle()
                CydeZaStatusViewModel(ActivationDismissListener(((owner as CydeZaStatusDetailActivity).application as App).serviceRegistry.createRetrofit(R.string.base_url, 60).create(ActivationApi::class.java), 5), handle)
            }
            7 -> {
                val handle = extras.createSavedStateHandle()
                CydeZaStatusViewModel(ActivationDismissListener(((owner as CydeZaVehiclesActivity).application as App).serviceRegistry.createRetrofit(R.string.base_url, 60).create(ActivationApi::class.java), 5), handle)
            }
            8 -> {
                val handle = extras.createSavedStateHandle()
                // Ids 8 and 9 build the AssistanceApi on base_insurer_assistance_url with the
                // value 90 and pass it as the repository's second argument, with null first. Ids
                // 19 to 22 do the reverse: the insurer API goes first and null second. Each
                // AssistanceRepository here therefore holds only one of its two APIs.
                CheckoutViewModel(AssistanceRepository(null, ((owner as AssistanceCheckoutActivity).application as App).serviceRegistry.createRetrofit(R.string.base_insurer_assistance_url, 90).create(AssistanceApi::class.java)), handle)
            }
            9 -> {
                val handle = extras.createSavedStateHandle()
                // HiredAssistanceOwner gets the same kind of repository and handle as
                // CheckoutViewModel in id 8.
                HiredAssistanceOwner(AssistanceRepository(null, ((owner as HiredAssistanceActivity).application as App).serviceRegistry.createRetrofit(R.string.base_insurer_assistance_url, 90).create(AssistanceApi::class.java)), handle)
            }
            10 -> {
                val handle = extras.createSavedStateHandle()
                // Ids 10 to 18 share one recipe for TagOrderViewModel. Objects.requireNonNull
                // makes a null from createZalreLorApi throw NullPointerException here, at
                // creation, rather than later inside DashboardRepository.
                TagOrderViewModel(DashboardRepository(Objects.requireNonNull(((owner as TagCheckoutActivity).application as App).serviceRegistry.createZalreLorApi()), 18), handle)
            }
            11 -> {
                val handle = extras.createSavedStateHandle()
                TagOrderViewModel(DashboardRepository(Objects.requireNonNull(((owner as TagDashboardActivity).application as App).serviceRegistry.createZalreLorApi()), 18), handle)
            }
            12 -> {
                val handle = extras.createSavedStateHandle()
                TagOrderViewModel(DashboardRepository(Objects.requireNonNull(((owner as TagDeliveryStatusActivity).application as App).serviceRegistry.createZalreLorApi()), 18), handle)
            }
            13 -> {
                val handle = extras.createSavedStateHandle()
                TagOrderViewModel(DashboardRepository(Objects.requireNonNull(((owner as TagPortabilityActivity).application as App).serviceRegistry.createZalreLorApi()), 18), handle)
            }
            14 -> {
                val handle = extras.createSavedStateHandle()
                TagOrderViewModel(DashboardRepository(Objects.requireNonNull(((owner as TagRechargeActivity).application as App).serviceRegistry.createZalreLorApi()), 18), handle)
            }
            15 -> {
                val handle = extras.createSavedStateHandle()
                TagOrderViewModel(DashboardRepository(Objects.requireNonNull(((owner as TagReleaseActivity).application as App).serviceRegistry.createZalreLorApi()), 18), handle)
            }
            16 -> {
                val handle = extras.createSavedStateHandle()
                TagOrderViewModel(DashboardRepository(Objects.requireNonNull(((owner as TagReplaceActivity).application as App).serviceRegistry.createZalreLorApi()), 18), handle)
            }
            17 -> {
                val handle = extras.createSavedStateHandle()
                TagOrderViewModel(DashboardRepository(Objects.requireNonNull(((owner as TagRequestActivity).application as App).serviceRegistry.createZalreLorApi()), 18), handle)
            }
            18 -> {
                val handle = extras.createSavedStateHandle()
                // A new tag screen needs its own id and branch. Reusing one of these ids with a
                // different activity as owner fails on the cast.
                TagOrderViewModel(DashboardRepository(Objects.requireNonNull(((owner as TagRequestConfirmationActivity).application as App).serviceRegistry.createZalreLorApi()), 18), handle)
            }
            19 -> {
                val handle = extras.createSavedStateHandle()
                // Ids 19, 21 and 22 build FormViewModel, while id 20 builds InsurerDashboardViewModel from
                // the same repository setup.
                FormViewModel(AssistanceRepository(((owner as InsuranceListActivity).application as App).serviceRegistry.createInsurerApi(), null), handle)
            }
            20 -> {
                val handle = extras.createSavedStateHandle()
                InsurerDashboardViewModel(AssistanceRepository(((owner as InsurerDashboardActivity).application as App).serviceRegistry.createInsurerApi(), null), handle)
            }
            21 -> {
                val handle = extras.createSavedStateHandle()
                FormViewModel(AssistanceRepository(((owner as InsurerFormActivity).application as App).serviceRegistry.createInsurerApi(), null), handle)
            }
            22 -> {
                val handle = extras.createSavedStateHandle()
                FormViewModel(AssistanceRepository(((owner as InsurerSavedActivity).application as App).serviceRegistry.createInsurerApi(), null), handle)
            }
            23 -> {
                extras.createSavedStateHandle()
                // Id 23 is the only branch that passes no handle: ForgotPasswordViewModel takes
                // just the DialogDismissHandler built on the AuthApi. The extras call is still
                // made, so missing extras fail here as in every other branch.
                ForgotPasswordViewModel(DialogDismissHandler(((owner as ForgotPasswordNewActivity).application as App).serviceRegistry.createRetrofit(R.string.base_url, 60).create(AuthApi::class.java)))
            }
            // No branch matches 24, so that id falls to the else branch and needs a
            // CheckPriceActivity owner.
            25 -> {
                val handle = extras.createSavedStateHandle()
                // Ids 25 and 26 build the ClubeLeadApi on base_clube_url with the value 60. They
                // wrap it in a ListenerAction with the value 14 for StateViewModel.
                StateViewModel(ListenerAction(((owner as ClubeDashboardActivity).application as App).serviceRegistry.createRetrofit(R.string.base_clube_url, 60).create(ClubeLeadApi::class.java), 14), handle)
            }
            26 -> {
                val handle = extras.createSavedStateHandle()
                StateViewModel(ListenerAction(((owner as ClubeDetailsActivity).application as App).serviceRegistry.createRetrofit(R.string.base_clube_url, 60).create(ClubeLeadApi::class.java), 14), handle)
            }
            // Every other id (the library id 27 is in ViewModelFactoryLibraryCode, the ids of another version in
            // ViewModelFactoryOtherVersion)
            else -> {
                // This branch takes every id not listed above, including negative ones and
                // anything above 26, and casts owner to CheckPriceActivity. Any other owner under
                // such an id throws ClassCastException.
                val handle = extras.createSavedStateHandle()
                // The TaxApi built on base_tax_url is checked with requireNonNull before
                // DialogDismissHandler wraps it. FlowViewModel therefore never receives a handler
                // built on a null API.
                FlowViewModel(DialogDismissHandler(Objects.requireNonNull(((owner as CheckPriceActivity).application as App).serviceRegistry.createRetrofit(R.string.base_tax_url, 60).create(TaxApi::class.java))), handle)
            }
        } as T
    }
}
