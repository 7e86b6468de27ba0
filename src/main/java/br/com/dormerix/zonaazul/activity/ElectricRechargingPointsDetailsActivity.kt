/*
 * Shows the details of one BusinessCard, taken from the launching intent, on a Compose screen with
 * a toolbar and a details body. onCreate fills businessCardState before setContent, and the
 * content reads that state while composing. onCreate then builds a ComboSelectorView, which
 * onBackPressed checks to decide whether a back press collapses it or closes the screen.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.listeners2.BaseActivity
import app.listeners2.ElectricRechargingPointsDetail
import app.listeners2.RechargingPointsActionCallback
import app.callbacks2.ScreenCallbacks
import app.compose.ui.ToolBar
import app.theme.AppTheme
import androidx.activity.compose.setContent
import app.util2.AppUtils
import app.ui.components.ComboSelectorView
import br.com.dormerix.zonaazul.model.BusinessCard
import br.com.jalravo.ftz.R

class ElectricRechargingPointsDetailsActivity : BaseActivity() {

    /**
     * Holds Compose state that renderContent reads during composition, so assigning a new card
     * recomposes the details view. It stays null when the intent has no "businessCard" extra, and
     * that null is passed straight on as the card.
     */
    val businessCardState: MutableState<BusinessCard?> = mutableStateOf(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned before setContent so the first composition already sees the card instead of
        // recomposing from null.
        businessCardState.value = intent?.getParcelableExtra<BusinessCard>("businessCard")
        logTag = getString(R.string.screen_zletric_detail)
        setContent {
            renderTheme()
        }
        // This lateinit property is assigned here in onCreate because onBackPressed reads it, and
        // reading it before assignment would throw.
        comboMapTypeSelectorView = ComboSelectorView(this).apply {
            setupList("Iniciar navegação", R.layout.item_combo_image, 125, null)
            setItemEventListener(ScreenCallbacks(this@ElectricRechargingPointsDetailsActivity, 14))
        }
    }

    @Composable
    private fun renderTheme() {
        AppTheme {
            renderScaffold()
        }
    }

    @Composable
    private fun renderScaffold() {
        Scaffold(
            topBar = { renderToolbar() },
            backgroundColor = AppTheme.colors.background,
            content = { paddingValues -> renderContent(paddingValues) }
        )
    }

    @Composable
    private fun renderToolbar() {
        ToolBar(
            title = stringResource(R.string.electric_recharging_points_title),
            onBackClick = { onBackPressed() },
            iconEnd = "HELP",
            onEndClick = RechargingPointsActionCallback(this, 1),
        )
    }

    @Composable
    private fun renderContent(paddingValues: PaddingValues) {
        ElectricRechargingPointsDetail(
            modifier = Modifier.padding(paddingValues),
            card = businessCardState.value,
            function = RechargingPointsActionCallback(this, 2)
        )
    }

    lateinit var comboMapTypeSelectorView: ComboSelectorView

    /**
     * While the selector is expanded, back only calls animateIn(true) on it and the screen stays
     * open. Otherwise the screen finishes with a slide animation and the default back handling
     * runs.
     */
    override fun onBackPressed() {
        when {
            comboMapTypeSelectorView.expanded -> {
                comboMapTypeSelectorView.animateIn(true)
            }
            else -> {
                finish()
                animateSlideFromLeft()
                super.onBackPressed()
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

    }
}
