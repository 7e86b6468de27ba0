/*
 * Runs one parameterless action chosen by an integer kind against a single untyped target. Each
 * call casts the target to the type its kind expects. Depending on the kind, it then returns the
 * target, wraps it in Compose state, logs an analytics event, launches a flow, opens a dashboard
 * card, triggers back navigation or starts text-to-speech.
 */
package app.dashboard

import android.os.Bundle
import android.speech.tts.TextToSpeech
import androidx.compose.runtime.mutableStateOf
import app.analytics.AnalyticsTracker
import app.callbacks.TypedDelegate
import app.navigation2.FlowLauncher
import app.valtanex.SpeechInitListener
import br.com.dormerix.zonaazul.activity.MainPlusActivity
import br.com.dormerix.zonaazul.activity.VehicleTaxesDashboardActivity
import br.com.dormerix.zonaazul.activity.magazine.MagazineSearchResultActivity
import br.com.dormerix.zonaazul.activity.maintenance.MaintenanceFaqActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexInputActivity
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.view.compose.SelreVikListView
import br.com.dormerix.zonaazul.view.compose.HeaderTaxesDashboard
import br.com.dormerix.zonaazul.view.compose.dashboard.DashboardImageLarge
import handlers.TaxesDashboardHandler

/**
 * The action run depends on kind (library kinds are in ImageClickLambdaLibraryCode). Any other kind takes the
 * text-to-speech branch. Each cast throws ClassCastException if target has another type.
 */
class ImageClickLambda(val target: Any?, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> target
        // Wraps the target, which may be null, in new observable Compose state; every call creates
        // a separate state holder.
        2 -> mutableStateOf(target as Vehicle?)
        4 -> {
            val view = target as SelreVikListView
            AnalyticsTracker.getInstance(view.context).logEvent(null, "more_items_show")
            Unit
        }
        5 -> {
            val header = target as HeaderTaxesDashboard
            // When the header has no listener, the let block is skipped and this branch yields
            // null rather than Unit.
            header
                .listener
                ?.let {
                    val submenu = header
                        .submenu
                        .value
                    val bundle = Bundle()
                    bundle.putBoolean("TOTAL_DEBTS", true)
                    // The listener must be a TaxesDashboardHandler whose activity is a
                    // VehicleTaxesDashboardActivity; either cast throws ClassCastException
                    // otherwise.
                    val activity = (it as TaxesDashboardHandler).activity as VehicleTaxesDashboardActivity
                    val launcher = FlowLauncher(activity, "LICENSING")
                    // Extras must be assigned before launch so that the TOTAL_DEBTS flag reaches
                    // the launched flow.
                    launcher.extras = bundle
                    launcher.launch(0)
                    AnalyticsTracker.getInstance(activity).logEvent(null, "total_debits")
                    Unit
                }
        }
        6 -> {
            val image = target as DashboardImageLarge
            image
                .listener
                ?.let {
                    val dashboard = image
                        .dashboard
                        .value
                    ((it as TypedDelegate).target as MainPlusActivity).openDashboardCard(dashboard)
                }
            // Yields Unit even when the image has no listener, unlike the header branch.
            Unit
        }
        10 -> {
            (target as MagazineSearchResultActivity).onBackPressed()
            Unit
        }
        14 -> {
            (target as MaintenanceFaqActivity).onBackPressedDispatcher.onBackPressed()
            Unit
        }
        else -> {
            val activity = target as ValtaNexInputActivity
            // Returns the new TextToSpeech engine; its initialisation result is delivered later to
            // the SpeechInitListener built around the same activity.
            TextToSpeech(activity, SpeechInitListener(activity))
        }
    }
}
