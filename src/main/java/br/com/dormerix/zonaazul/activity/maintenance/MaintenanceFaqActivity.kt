package br.com.dormerix.zonaazul.activity.maintenance

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.analytics.AnalyticsTracker
import app.auth.otp.BackPressedCallback
import app.booking.ui.DispatchLambda
import app.compose.ui.ToolBar
import app.dashboard.ImageClickLambda
import app.listeners2.BaseActivity
import app.theme.AppTheme
import br.com.jalravo.ftz.R
import faq.maintenance.ui.MaintenanceFaqScreen

/**
 * Hosts the maintenance FAQ screen: the theme, a scaffold with the toolbar (back) and the FAQ
 * content, whose service link opens the partner's page. Kotlin form of MaintenanceFaqActivity.java
 * (the compiled Compose code decompiled to Java, which calls members by JVM names Java can't write).
 */
class MaintenanceFaqActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen name is resolved once here and then reused on every resume.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_maintenance_services, this)!!
        setContent {
            AppTheme {
                Scaffold(
                    topBar = {
                        ToolBar(
                            title = stringResource(R.string.zul_maintenance_services),
                            onBackClick = { ImageClickLambda(this, 14).invoke() },
                        )
                    },
                    containerColor = AppTheme.colors.background,
                ) { padding ->
                    MaintenanceFaqScreen(Modifier.padding(padding)) { DispatchLambda(this, 17).invoke(it) }
                }
            }
        }
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 10))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen logs another screen view.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }
}
