/*
 * Draws a fixed, centred thank-you screen on the club blue. Its only behaviour is the button,
 * which calls the lambda it is given and nothing more. The column does not scroll, so its items
 * must fit on the screen.
 */
@file:JvmName("ClubeThankYouView")

package club.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Shown after the user registered interest in the club: a thank-you message and the
 * "Voltar para o início" button, which calls [onNavigateUp].
 */
@Composable
fun ClubeThankYouView(onNavigateUp: () -> Unit) {
    // Arrangement.Center centres the whole group, bottom spacer included, so the texts sit
    // somewhat above the middle.
    Column(
        modifier = Modifier.fillMaxSize().background(Color(0xFF1A47D8)).padding(horizontal = 21.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = "Obrigado pelo seu interesse!",
            color = Color.White,
            fontSize = 26.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(16.dp))
        Text(
            text = "Avisaremos você assim que o Clube estiver disponível.",
            color = Color.White,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(40.dp))
        // Full width, in a darker blue than the background so it stands out; the label is a
        // prebuilt composable lambda.
        Button(
            onClick = onNavigateUp,
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(50.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = Color(0xFF0E2E99)),
            content = ClubeThankYouSingletons.backToHomeLambda,
        )
        // Adds the navigation bar's height plus 30 dp, keeping the button off the system bar.
        Spacer(Modifier.height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 30.dp))
    }
}

@Preview
@Composable
fun ClubeThankYouViewPreview() {
    // The no-op callback lets the preview draw without navigating.
    ClubeThankYouView(onNavigateUp = {})
}
