/*
 * Confirms a successful email or phone change in a Compose screen. onCreate reads the
 * "changePhoneNumber" extra and chooses both the contact-type label and a success string resource
 * from it, then builds a Scaffold with a toolbar and a ChangeEmailSuccess body. onResume reports
 * the screen to AnalyticsTracker under a name derived from that resource.
 */
package br.com.dormerix.zonaazul.activity

import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment

import app.analytics.AnalyticsTracker
import app.listeners2.BaseActivity
import app.listeners2.ChangeEmailBackCallback
import app.listeners2.ChangeEmailSuccess
import app.compose.ui.ToolBar
import app.theme.AppTheme

import br.com.jalravo.ftz.R

class ChangeEmailSuccessActivity : BaseActivity() {

    /**
     * Held as Compose state, so screenBody reads it reactively. It is set before setContent, so
     * the first frame already has the label, and a null value is shown as "".
     */
    private val contactType = mutableStateOf<String?>(null)
    /**
     * Stays null until onCreate runs. The let in onResume skips tracking while it is null.
     */
    private var successMessageRes: Int? = null

    @Composable
    private fun scaffoldContent() {
        Scaffold(
            contentWindowInsets = WindowInsets.navigationBars,
            topBar = { toolbarContent() },
            backgroundColor = AppTheme.colors.background,
            content = { paddingValues ->
                screenBody(paddingValues)
            },
        )
    }

    @Composable
    private fun toolbarContent() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The toolbar back action and the body action both use ChangeEmailBackCallback, told
            // apart by 0 and 1.
            ToolBar(
                title = "Validar conta",
                onBackClick = ChangeEmailBackCallback(this@ChangeEmailSuccessActivity, 0)
            )
        }
    }

    @Composable
    private fun screenBody(paddingValues: PaddingValues) {
        ChangeEmailSuccess(
            changeType = contactType.value ?: "",
            onAction = ChangeEmailBackCallback(this, 1)
        )
    }

    override fun onBackPressed() {
        // Keeps the default back handling and adds the slide-from-left transition.
        super.onBackPressed()
        animateSlideFromLeft()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Defaults to false, so a missing extra is treated as an email change.
        val isPhoneChange = intent.getBooleanExtra("changePhoneNumber", false)
        contactType.value = if (isPhoneChange) "celular" else "e-mail"
        successMessageRes = if (isPhoneChange) {
            R.string.screen_change_phone_number_success
        } else {
            R.string.screen_change_email_success
        }

        setContent {
            scaffoldContent()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to this screen reports it again.
        successMessageRes?.let {
            AnalyticsTracker.getInstance(this).trackScreen(this, AnalyticsTracker.getScreenName(null, it, this))
        }
    }
}
