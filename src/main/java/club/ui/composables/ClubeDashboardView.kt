/*
 * Draws the club landing screen in one scrolling column and leaves every action to its callers:
 * the link and the button only invoke the lambdas passed in. The state decides two things:
 * isSubscribed swaps the button for a confirmation text, and VehicleCheckFlag disables the button
 * while a request runs. TextContent gives both text blocks the same style.
 */
@file:JvmName("ClubeDashboardView")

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.VehicleCheckFlag
import app.ui.VehicleCheckState
import app.ui.ViewState

/**
 * Club landing screen (fake door): the club's pitch, a link to the full discount list and the
 * "Quero assinar" button, which registers the user's interest. [contentSource] is the variant
 * ("FAKE_DOOR_A", "FAKE_DOOR_B", ...) the screen was opened with; the button is disabled while
 * the view state holds [VehicleCheckFlag] (the interest request is running).
 */
@Composable
fun ClubeDashboardView(
    viewState: ViewState,
    contentSource: String = "FAKE_DOOR_A",
    onRedirectToContentClick: () -> Unit,
    onRegisterInterestClick: () -> Unit,
) {
    // Only this exact state counts as loading; any other state leaves the button enabled.
    val loading = viewState.state == VehicleCheckFlag
    // Modifier order matters: the background is drawn before the horizontal padding, so the blue
    // fills the full width, and verticalScroll lets long text scroll on small screens.
    Column(
        modifier = Modifier.fillMaxSize()
            .background(Color(0xFF1A47D8))
            .padding(horizontal = 21.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.height(30.dp))
        // Only "FAKE_DOOR_B" gets the savings headline; the default and any other source show
        // "Clube de descontos".
        TextContent(
            modifier = Modifier.fillMaxWidth(),
            text1 = if (contentSource == "FAKE_DOOR_B") "Economize em tudo o que seu carro precisa" else "Clube de descontos",
            text2 = "Descontos exclusivos em estacionamentos, abastecimento, lavagem e manutenção para assinantes.",
        )
        Spacer(Modifier.height(24.dp))
        // The label is a prebuilt composable lambda; the click only calls
        // onRedirectToContentClick.
        TextButton(onClick = onRedirectToContentClick, content = ClubeDashboardSingletons.seeAllDiscountsLambda)
        Spacer(Modifier.height(24.dp))
        // Once subscribed, the button is replaced by a confirmation text, so interest cannot be
        // registered again from this screen.
        if (viewState.isSubscribed) {
            TextContent(
                modifier = Modifier.fillMaxWidth(),
                text1 = "Interesse registrado",
                text2 = "Avisaremos você assim que o clube estiver disponível.",
            )
        } else {
            // Disabled while loading, so a second tap cannot start another request; the disabled
            // colour is half-transparent white.
            Button(
                onClick = onRegisterInterestClick,
                modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                enabled = !loading,
                shape = RoundedCornerShape(50.dp),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = if (loading) Color.White.copy(alpha = 0.5f) else Color.White,
                    disabledBackgroundColor = Color.White.copy(alpha = 0.5f),
                ),
                content = ClubeDashboardSingletons.subscribeButtonLambda,
            )
        }
        // Adds the navigation bar's height to the bottom margin, so the last item can scroll clear
        // of the system bar.
        Spacer(Modifier.height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 30.dp))
    }
}

/** Title and body text of the club screen, white on the club blue. */
@Composable
fun TextContent(modifier: Modifier = Modifier, text1: String, text2: String) {
    // Left-aligned within the given width: a 24 sp bold title, a 12 dp gap, then a 16 sp body.
    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        Text(text = text1, color = Color.White, fontSize = 24.sp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.height(12.dp))
        Text(text = text2, color = Color.White, fontSize = 16.sp)
    }
}

@Preview
@Composable
fun ClubeDashboardViewPreview() {
    // The state here is VehicleCheckState, not VehicleCheckFlag, so nothing is drawn as loading.
    ClubeDashboardView(
        viewState = ViewState(false, VehicleCheckState),
        onRedirectToContentClick = {},
        onRegisterInterestClick = {},
    )
}
