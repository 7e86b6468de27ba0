package br.com.dormerix.zonaazul.activity.fuel

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.analytics.AnalyticsTracker
import app.compose.ui.ToolBar
import app.factory.ActivityBackCallback
import app.factory.FuelingErrorBackLambda
import app.listeners2.BaseActivity
import app.theme.AppTheme
import br.com.jalravo.ftz.R
import fuel.ui.FuelingErrorScreen

/**
 * Error screen of a fueling: the toolbar (the given title, or the fueling title) with a close
 * button and the error's title, message and amount; closing goes back. A recoverable error returns
 * to the caller, any other one goes home (ActivityBackCallback). Kotlin form of
 * FuelingErrorActivity.java (the compiled Compose code decompiled to Java, which calls members by
 * JVM names Java can't write).
 */
class FuelingErrorActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val recoverable = intent.getBooleanExtra("recoverable", false)
        val title = intent.getStringExtra("title")
        val message = intent.getStringExtra("message")
        val actionText = intent.getStringExtra("viewTitle")
        val amount = intent.getStringExtra("amount")
        setContent {
            AppTheme {
                Scaffold(
                    topBar = {
                        ToolBar(
                            title = actionText ?: stringResource(R.string.fuel_shellbox_navigation_title),
                            iconEnd = "CLOSE",
                            onEndClick = { FuelingErrorBackLambda(this, 0).invoke() },
                        )
                    },
                    containerColor = AppTheme.colors.background,
                ) { padding ->
                    FuelingErrorScreen(Modifier.padding(padding), title, message, amount) { FuelingErrorBackLambda(this, 1).invoke() }
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, ActivityBackCallback(recoverable, this, 0))
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }
}
