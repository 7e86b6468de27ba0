// Library code that R8 merged into app.callbacks2.ScreenCallbacks (Media3/ExoPlayer track selection and
// buffers, OkHttp EventListener factory, Material shape corner sizes, androidx.credentials play-services callback,
// an unidentified R8 lambda adapter i()). Nothing in the app calls it; kept out of the build (README).
// It also holds, at its end, the item click of kind 2 for ZalreLorAutoRechargeOptionsActivity, a screen of another
// version that is not in the first commit (nothing constructs that callback).
package app.callbacks2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.activity.result.ActivityResultCallback
import androidx.credentials.playservices.CredentialProviderPlayServicesImpl

import app.analytics.AnalyticsTracker
import app.cache.VehicleRepository
import app.compose.util.ComposeHelpers
import app.events.IntHolder
import app.navigation2.FlowLauncher
import app.form.CheckoutState
import app.intercom.IntercomHelper
import app.listeners.ItemClickListener
import app.listeners2.CarouselListTypeToken
import app.listeners2.RalvoTorSearchRunnable
import app.sheet.SheetMarker
import app.ui.components.FormFieldListener
import app.ui.components.InputEventListener
import app.ui.components.ItemSelectionListener
import app.ui.components.LongPressListener
import app.ui.components.OnStarSelectedListener
import app.ui.modifier.TemplateFiller
import app.util2.AppUtils
import app.util2.DeepLinkRouter
import app.util2.DelayedTasks
import app.util2.Refreshable

import br.com.dormerix.zonaazul.activity.ActivationActivity
import br.com.dormerix.zonaazul.activity.ActivationBalanceCheckActivity
import br.com.dormerix.zonaazul.activity.CreatePaymentMethodActivity
import br.com.dormerix.zonaazul.activity.ElectricRechargingPointsDetailsActivity
import br.com.dormerix.zonaazul.activity.EstaparDashboardActivity
import br.com.dormerix.zonaazul.activity.EstaparPayScanTicketActivity
import br.com.dormerix.zonaazul.activity.FineAppealCarouselActivity
import br.com.dormerix.zonaazul.activity.FineAppealDashboardActivity
import br.com.dormerix.zonaazul.activity.FineAppealDocumentActivity
import br.com.dormerix.zonaazul.activity.FineAppealResumeActivity
import br.com.dormerix.zonaazul.activity.FineAppealVehicleActivity
import br.com.dormerix.zonaazul.activity.MainPlusActivity
import br.com.dormerix.zonaazul.activity.MicroInsuranceAddressActivity
import br.com.dormerix.zonaazul.activity.MicroInsuranceZipCodeActivity
import br.com.dormerix.zonaazul.activity.NpsActivity
import br.com.dormerix.zonaazul.activity.SelectBankActivity
import br.com.dormerix.zonaazul.activity.SelectTypeReceiptActivity
import br.com.dormerix.zonaazul.activity.SendMailActivity
import br.com.dormerix.zonaazul.activity.SplashActivity
import br.com.dormerix.zonaazul.activity.SubMenuProductActivity
import br.com.dormerix.zonaazul.activity.SupportCenterActivity
import br.com.dormerix.zonaazul.activity.RalvoTorActivity
import br.com.dormerix.zonaazul.activity.RalvoTorSearchActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerDashboardActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerFormActivity
import br.com.dormerix.zonaazul.activity.tag.old.ZalreLorActivateActivity
import br.com.dormerix.zonaazul.activity.tag.old.ZalreLorAutoRechargeOptionsActivity
import br.com.dormerix.zonaazul.model.AddressSearchResult
import br.com.dormerix.zonaazul.model.BankIssuer
import br.com.dormerix.zonaazul.model.BasicOption
import br.com.dormerix.zonaazul.model.BusinessCard
import br.com.dormerix.zonaazul.model.Dashboard
import br.com.dormerix.zonaazul.model.DashboardProduct
import br.com.dormerix.zonaazul.model.FineAppealItem
import br.com.dormerix.zonaazul.model.History
import br.com.dormerix.zonaazul.model.OrderFunds
import br.com.dormerix.zonaazul.model.SubmenuDashboard
import br.com.dormerix.zonaazul.model.SupportCenterItem
import br.com.dormerix.zonaazul.model.ZalreLorBillingOptions
import br.com.dormerix.zonaazul.model.RalvoTorWeekDay
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

import insurance.ui.FormSuspendLambda
import insurance.ui.SpecialFeature

import java.io.File
import java.util.Locale

import kotlinx.coroutines.launch

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal._UtilJvmKt

/** Callback shared by several screens; [kind] selects the behaviour and [target] is the object it acts on. */
class ScreenCallbacks(val target: Any?, val kind: Int) :
    ItemSelectionListener,
    ItemClickListener,
    LongPressListener,
    d5.t_2,
    ActivityResultCallback<Any?>,
    ok.e_2,
    EventListener.Factory,
    dm.o_2,
    ok.g_2,
    p5.n_2,
    SheetMarker,
    Refreshable,
    InputEventListener,
    OnStarSelectedListener,
    FormFieldListener,
    c3.d_2 {

    override fun b(timeUs: Long, buffer: c5.t_2) {
        u5.b_2.d(timeUs, buffer, (target as o6.g_2).I)
    }

    /**
     * The target is cast once, before the loop. The same parameters, renderer index and group go
     * into every entry; only the track index and its support value change. For example, a group
     * whose a is 3 gives entries for indices 0, 1 and 2 with support[0], support[1] and
     * support[2]. A group whose a is 0 returns the builder's result with nothing added.
     */
    override fun c(rendererIndex: Int, group: z4.y0_2, support: IntArray): wm.b2_2 {
        val parameters = target as p5.j_2
        val builder = wm.u0_2.n()
        // One entry is built per track in the group. The support array must hold at least as many
        // entries as the group reports.
        for (i in 0 until group.a) {
            // A support array shorter than the group throws ArrayIndexOutOfBoundsException partway
            // through the loop. By then the earlier entries are already in the builder, but the
            // method returns nothing.
            builder.b(p5.g_2(rendererIndex, group, i, parameters, support[i]))
        }
        return builder.g()
    }

    /**
     * The factory holds one listener in target and hands it, together with each new call, to the
     * helper; the helper's result is the listener used for that call. A target that is not an
     * EventListener fails only when the first call is created, not when the factory is built.
     */
    override fun create(call: Call): EventListener = _UtilJvmKt.b(target as EventListener, call)

    /**
     * The bounds are cast before the type check, so a target that is not a RectF throws even for
     * sizes that would pass through. The division is floating point, so bounds with zero width or
     * height do not throw; they give infinity, or NaN for a zero size, as the fraction.
     */
    override fun g(cornerSize: dm.d_2): dm.d_2 {
        val bounds = target as RectF
        if (cornerSize is dm.l_2) return cornerSize
        // Absolute corner sizes are turned into a fraction of the shorter side of the bounds. For
        // example, 20 on a 100 by 200 box gives 0.2. Values already in the fraction type pass
        // through unchanged.
        return dm.l_2(cornerSize.a(bounds) / Math.min(bounds.width(), bounds.height()))
    }

    /**
     * The target is an optional function that takes no arguments. A null target makes the call do
     * nothing, and whatever the function returns is dropped.
     */
    override fun i() {
        // Because of type erasure, the cast checks only that the target is a function of no
        // arguments, so such a function passes whatever its declared return type is; anything else
        // throws ClassCastException.
        val v = target as (() -> Any?)?
        v?.invoke()
    }

    /**
     * The success value is forwarded unchanged, with the target cast to p3.c_2, to a static helper
     * of CredentialProviderPlayServicesImpl. Nothing else is done with it here, and a target of
     * another type throws before the helper runs.
     */
    override fun onSuccess(obj: Any?) {
        CredentialProviderPlayServicesImpl.`$r8$lambda$7ZFGKvilATWIY5wUZ9wYqBrHTpU`(target as p3.c_2, obj)
    }

}

// ScreenCallbacks.onItemClick, kind 2 (ZalreLorAutoRechargeOptionsActivity is not in the first commit):
/*
        if (kind == 2) {
            val f = target as ZalreLorAutoRechargeOptionsActivity
            val opt = item as ZalreLorBillingOptions?
            f.selectedBillingOption = opt
            val v = opt?.getChargeValue()
            val prefs = f.applicationContext.getSharedPreferences("PREFS_UTILS", Context.MODE_PRIVATE)
            val ed = prefs.edit()
            // This throws when no option or no charge value is given. The option is already stored
            // on the activity before the throw.
            ed.putFloat("TOLL_TAG_BILLING_SELECTED_VALUE", v!!)
            ed.apply()
            val adapt = f.adapter
            adapt?.notifyDataSetChanged()
            return
        }
*/

// Kinds of app.callbacks2.ScreenCallbacks that no screen of this version builds: the activity-result callbacks of
// InsurerDashboardActivity (kind 5) / InsurerFormActivity, FineAppealCarouselActivity's remote-config refresh (ElectricRechargingPointsDetailsActivity's
// navigation picker, kind 14, is back in ScreenCallbacks). Kept out with the rest of this file.
/*
    override fun onActivityResult(result: ActivityResult) {
        if (kind == 5) {
            InsurerDashboardActivity.handleActivityResult(target as InsurerDashboardActivity, result)
            return
        }
        val f = target as InsurerFormActivity
        val res = result
        if (res.resultCode == Activity.RESULT_OK) {
            var data: Uri? = null
            if (res.data != null) data = res.data?.getData()
            val isEncrypted = AppUtils.isPdfUriEncrypted(f, data)
            val viewState = f.viewState
            val fileUriState = f.selectedFileUri
            val uiState = viewState.value as CheckoutState
            val contract = uiState.insurer
            // The key joins the insurer id and expiration month, for example insurer 7 with month
            // 3 gives "ID7EM3". A missing contract gives a null key, and then no copy is attempted
            // at all.
            val key = if (contract != null) "ID" + contract.insurerId + "EM" + contract.expirationMonth else null
            val ck = key
            var dst: File? = null
            if (ck != null) {
                var plate = ""
                val v = f.currentVehicle
                if (v != null) {
                    val s = v.registrationPlate
                    // Spaces and hyphens are stripped so the plate can go into a file name, for
                    // example "ABC-1D23" becomes "ABC1D23". A null plate leaves it empty.
                    if (s != null) plate = s.replace(" ", "", false).replace("-", "", false)
                }
                dst = AppUtils.copyUriToDocument(f, "INSURER_POLICY", data, plate, ck, ".pdf", true)
            }
            // The selected file state is only replaced when the copy produced a file that exists.
            // Otherwise it keeps its previous value, which is what a non-encrypted pick passes on
            // below.
            if (dst != null && dst.exists()) fileUriState.setValue(Uri.fromFile(dst))
            // An encrypted PDF opens the password sheet and launches the form coroutine instead of
            // treating the file as a picked photo. The two paths never both run for one result.
            if (isEncrypted) {
                f.activeSheet.setValue(SpecialFeature.PDF_PASSWORD)
                f.scope.launch(block = FormSuspendLambda(f, 0))
            } else {
                f.onPhotoPicked(fileUriState.getValue() as Uri?)
            }
        }
    }

    override fun refresh() {
        val f = target as FineAppealCarouselActivity
        f.whatsappNumber.setValue(AppUtils.getRemoteString("fine_appeal_whatsapp"))
        val s = AppUtils.getRemoteString("fine_appeal_carousel")
        if (s != null) {
            val gson = Gson()
            try {
                val type = CarouselListTypeToken().type
                // A malformed carousel JSON is logged and the previous items are kept. Loading
                // still ends below in both cases.
                f.carouselItems.setValue(gson.fromJson(s.toString(), type))
            } catch (e: JsonSyntaxException) {
                e.printStackTrace()
            }
        }
        // Loading ends even when the remote string is null or fails to parse.
        f.isLoading.setValue(false)
    }

*/
