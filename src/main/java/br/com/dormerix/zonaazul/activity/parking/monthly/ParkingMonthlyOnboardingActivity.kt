/*
 * Shows a three-page monthly parking onboarding screen in Compose, then passes the chosen page to
 * a dispatcher and closes. onCreate builds the page list before calling setContent, so the
 * lateinit list is set before any composable reads it. The composables nest in this order: theme,
 * then scaffold, then the toolbar and the padded content. The back press and the toolbar's back
 * arrow both just finish the activity.
 */
package br.com.dormerix.zonaazul.activity.parking.monthly

import app.analytics.AnalyticsTracker
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.listeners2.BaseActivity
import app.dispatch2.DispatchLambda
import br.com.dormerix.zonaazul.model.BasicOption
import br.com.jalravo.ftz.R
import app.compose.ui.ToolBar
import screens.ParkingMonthlyOnboarding
import app.theme.AppTheme

class ParkingMonthlyOnboardingActivity: BaseActivity() {

    /**
     * Filled once in onCreate and read by contentWithPadding during composition. Reading it before
     * onCreate assigns it would throw UninitializedPropertyAccessException.
     */
    lateinit var onBoardingPages: List<BasicOption>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screen name is kept in logTag and reported on every onResume. The !! makes a null
        // name from getScreenName throw here rather than later.
        logTag = AnalyticsTracker.getScreenName(null, R.string.screen_estapar_parking_monthly_onboarding, this)!!

        intent.getBundleExtra("routeNotification")

        // The pages reach ParkingMonthlyOnboarding in this list order. Each entry pairs a title
        // and a description with a drawable.
        onBoardingPages = listOf(
            BasicOption(
                title = "Acesso facilitado e\ntotalmente digital",
                description = "Com o cartão de acesso digital, via QR \nCode, localizado no app Vaga+.",
                icon = R.drawable.booking_car_with_bg
            ),
            BasicOption(
                title = "Contratação rápida,\ndireto no app",
                description = "É só escolher estacionamento, plano e a \nforma de pagamento ideal para você.",
                icon = R.drawable.estapar_woman_with_phone
            ),
            BasicOption(
                title = "Seu veículo em segurança \ntodos os dias",
                description = "Com o Parquemax Mensal, aproveite \no melhor dos estacionamentos Parquemax.",
                icon = R.drawable.estapar_car_with_man
            )
        )

        setContent {
            themeContent()
        }

        // The callback is registered with this activity as its lifecycle owner, so it is removed
        // when the activity is destroyed. It is enabled from the start.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    @Composable
    private fun themeContent() {
        AppTheme {
            scaffoldContent()
        }
    }

    @Composable
    private fun scaffoldContent(){
        Scaffold(
            backgroundColor = Color.Transparent,
            topBar = {
                toolbarContent()
            },
            content = { paddingValues ->
                contentWithPadding(paddingValues)
            }
        )
    }

    @Composable
    private fun toolbarContent() {
        ToolBar(
            title = stringResource(id = R.string.zul_parking_monthly_title),
            onBackClick = remember(this@ParkingMonthlyOnboardingActivity) { {
                finish()
            } }
        )
    }

    @Composable
    private fun contentWithPadding(paddingValues: PaddingValues) {
        ParkingMonthlyOnboarding(
            modifier = Modifier.padding(paddingValues),
            onBoardingPages = onBoardingPages,
            onStartClick = remember(this@ParkingMonthlyOnboardingActivity) { { page ->
                DispatchLambda(this@ParkingMonthlyOnboardingActivity, 8).invoke(page)
                finish()
            } }
        )

    }
}
