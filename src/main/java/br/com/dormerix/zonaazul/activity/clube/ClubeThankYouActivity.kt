/*
 * Shows the club thank-you screen and records the membership request in analytics. onCreate
 * resolves logTag and reads the "content" extra (default "FAKE_DOOR_A"). Toolbar back, the view's
 * navigate-up action and system back all finish the activity. onResume logs a
 * "membership_requested" event carrying content and then tracks the screen, so both fire on every
 * resume, not once per launch.
 */
package br.com.dormerix.zonaazul.activity.clube

import app.analytics.AnalyticsTracker
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import app.listeners2.BaseActivity
import br.com.jalravo.ftz.R
import app.compose.ui.ScreenWithModalBottomSheet
import app.compose.ui.ToolBar
import kotlinx.coroutines.CoroutineScope
import app.theme.AppTheme
import club.ui.composables.ClubeThankYouView

class ClubeThankYouActivity : BaseActivity() {

    private lateinit var coroutineScope: CoroutineScope
    /**
     * Keeps the default when the launching intent has no "content" extra.
     */
    private var content = "FAKE_DOOR_A"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logTag =
            AnalyticsTracker.getScreenName(null, R.string.screen_clube_thank_you, this)!!
        content = intent.getStringExtra("content") ?: "FAKE_DOOR_A"
        setContent {
            coroutineScope = rememberCoroutineScope()
            // Held locally rather than in a field; skipHalfExpanded limits the sheet to hidden or
            // fully expanded, and its content is empty.
            val modalBottomSheetState = rememberModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                skipHalfExpanded = true
            )

            ScreenWithModalBottomSheet(
                state = modalBottomSheetState,
                backgroundColor = AppTheme.colors.background(),
                topBarContent = {
                    ToolBar(
                        title = stringResource(R.string.clube_title),
                        onBackClick = { finish() }
                    )
                },
                sheetContent = { },
                scaffoldContent = { padding ->
                    ClubeThankYouView(
                        onNavigateUp = {
                            finish()
                        }
                    )
                }
            )
        }

        // An enabled callback takes over system back so it only finishes this activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The event bundle carries the variant read in onCreate under "event_parameter_1", so
        // events can be split by the content value.
        val bd = Bundle()
        bd.putString("event_parameter_1", content)
        AnalyticsTracker.getInstance(this).logEvent(
            bd,
            "membership_requested"
        )
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }
}
