/*
 * Renders the form's thank-you screen once, from the thankyouScreen that TypeformState holds when
 * onCreate runs. Title, description and button all come from that screen, with local fallbacks.
 * The button's close() opens an optional redirect URL and then always calls exitToWelcome.
 */
package br.com.dormerix.zonaazul.activity.valtanex

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.RoundButton
import app.theme.AppTheme
import app.util2.AppUtils
import app.util2.TypeformState
import app.valtanex.BaseValtaNexActivity
import br.com.jalravo.ftz.R

/**
 * The form's thank-you screen (BaseValtaNexActivity.navigateToNextField once the answers are sent):
 * its title and text, and a button that leaves the form, through the screen's redirect link when
 * it has one.
 */
class ValtaNexCompleteActivity : BaseValtaNexActivity() {

    /** Nothing is left to answer here. */
    override fun setupForm() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once outside composition, so later changes to TypeformState do not redraw this
        // screen.
        val screen = TypeformState.typeform.value?.thankyouScreen
        setContent {
            AppTheme {
                Column(
                    modifier = Modifier.fillMaxSize().background(AppTheme.colors.background).padding(20.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = screen?.title?.replace("*", "").orEmpty(),
                        color = AppTheme.colors.textPrimary,
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    // The spacer and description appear only when a description exists.
                    screen?.properties?.description?.let {
                        Spacer(modifier = Modifier.height(12.dp))
                        Text(text = it, color = AppTheme.colors.textSecondary, fontSize = 16.sp, textAlign = TextAlign.Center)
                    }
                    // `!= false` also shows the button when showButton is null or the whole screen
                    // is missing; only an explicit false hides it.
                    if (screen?.properties?.showButton != false) {
                        Spacer(modifier = Modifier.height(30.dp))
                        RoundButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = screen?.properties?.buttonText ?: stringResource(R.string.zul_form_complete_button),
                            type = "BRAND",
                            size = "LARGE",
                            onClick = { close(screen?.properties?.redirectUrl) }
                        )
                    }
                }
            }
        }
    }

    private fun close(redirectUrl: String?) {
        // A null or empty link skips the browser step. Either way, the user is then sent to the
        // welcome screen.
        if (!redirectUrl.isNullOrEmpty()) AppUtils.openUrl(this, redirectUrl)
        exitToWelcome()
    }
}
