/*
 * Shows the insurer landing screen in Compose, driven by an InsuranceChatRequested read from the
 * launching intent's "inform" extra. The landing content reports one boolean event: true opens the
 * InsurerLandingSheet, and false goes back through the back dispatcher, whose registered callback
 * finishes the screen with a slide-from-left animation. The sheet is built after setContent and is
 * only reached through a later user event. A result that comes back OK for request code 125 is
 * passed on to this screen's caller with an extra flag, and then this screen closes.
 */
package br.com.dormerix.zonaazul.activity.insurer

import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.InsuranceChatRequested
import br.com.jalravo.ftz.R
import app.compose.ui.ToolBar
import app.insurer.InsurerInformLanding
import app.sheet.InsurerLandingSheet
import app.sheet.InsurerLandingDismissListener
import app.landing.LandingCallback
import app.cache.VehicleRepository
import br.com.dormerix.zonaazul.model.Vehicle
import app.theme.ColorPalette.Companion.surfaceBackground as InsurerLandingBackground

class InsurerInformLandingActivity : BaseActivity() {

    /**
     * Null until onCreate builds it after setContent; the content callback uses a safe call, so an
     * event arriving earlier would show nothing.
     */
    var bottomSheet: InsurerLandingSheet? = null

    /**
     * Compose state read inside setContent, so assigning a new value recomposes the landing
     * content; it stays null when the intent has no "inform" extra.
     */
    val insuranceChatRequest = mutableStateOf<InsuranceChatRequested?>(null)

    /** The vehicle the insurance list opens with (the sheet's action, DispatchRunnable kind 5). */
    val vehicle: Vehicle? get() = VehicleRepository.getSelectedVehicle(this)

    /**
     * Only plays the slide-from-right transition; it starts nothing itself.
     */
    fun onInsuranceListOpened() = animateSlideFromRight()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        insuranceChatRequest.value = intent.getParcelableExtra("inform")
        setContent {
            Scaffold(
                contentWindowInsets = WindowInsets.navigationBars,
                backgroundColor = InsurerLandingBackground,
                topBar = {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Toolbar back goes through onBackPressedDispatcher rather than calling
                        // finish() directly, so it takes the same path as the system back gesture,
                        // handled by the callback registered below.
                        ToolBar(
                            title = stringResource(id = R.string.insurer_landing_title),
                            textColor = Color.White,
                            backgroundColor = Color.Transparent,
                            onBackClick = { onBackPressedDispatcher.onBackPressed() },
                            iconEnd = "HELP",
                            onEndClick = { openHelpCenter("INSURER", "INSURANCE") }
                        )
                    }
                },
                content = { paddingValues ->
                    InsurerInformLanding(
                        modifier = Modifier.padding(paddingValues),
                        requested = insuranceChatRequest.value,
                        onEvent = { save -> if (save) bottomSheet?.show() else onBackPressedDispatcher.onBackPressed() }
                    )
                }
            )
        }

        // The dismiss listener is an anonymous object that implements both listener interfaces and
        // exposes this activity as its activity property.
        this.bottomSheet = InsurerLandingSheet(this).apply {
            setDismissEventListener(object : InsurerLandingDismissListener, LandingCallback {
                override val activity: Any get() = this@InsurerInformLandingActivity
            })
        }

        // Registered with this activity as lifecycle owner and enabled from the start, so it
        // handles every back press while the activity is alive.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    finish()
                    animateSlideFromLeft()
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Example: request code 125 with RESULT_OK and a non-null data Intent gives data the extra
        // autoOpenSavedInsurer = true, makes it this screen's own result and closes the screen.
        // With data null the result is still RESULT_OK, but with no extras. Any other code or
        // result goes to the superclass, and the screen stays open.
        if (requestCode == 125 && resultCode == RESULT_OK) {
            data?.putExtra("autoOpenSavedInsurer", true)
            setResult(RESULT_OK, data)
            finish()
            this.animateSlideFromLeft()
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
