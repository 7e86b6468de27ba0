/*
 * Draws two fueling screens in Compose: a full-height view of a fueling session's progress and a
 * bottom sheet saying the service is not available. The session screen reads only state.session
 * and derives one loading flag from its status. That flag drives both the title and the choice
 * between a spinner and FuelingAnimationView, and the screen then shows the session's pump code
 * between two weighted spacers. The sheet holds no state of its own beyond its optional dismiss
 * callback. JvmName with JvmMultifileClass compiles these top-level functions into one JVM facade
 * class, FuelingUiKt, which any other file carrying the same pair of annotations also joins.
 */
@file:JvmName("FuelingUiKt")
@file:JvmMultifileClass

package fuel.ui

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.codec.FuelingStatePreviewProvider
import app.compose.ui.LoadingCircularCompose
import app.compose.ui.RoundButton
import app.fueling.ViewState
import app.theme.AppTheme
import br.com.jalravo.ftz.R

/**
 * Both previews get their state from FuelingStatePreviewProvider, one in light mode and one in
 * dark mode.
 */
@Composable
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun FuelingSessionScreen(
    @PreviewParameter(FuelingStatePreviewProvider::class) state: ViewState,
    modifier: Modifier = Modifier,
) {
    // Session may be null; every status and code read below uses a safe call and falls back to a
    // default.
    val session = state.session
    // While the pump is still being processed or recognized, a spinner replaces the animation
    val isLoading = session?.status == "PROCESSING" || session?.status == "RECOGNIZED"
    // Only the spinner uses this colour; the title, caption, code and animation take theirs from
    // AppTheme or from FuelingAnimationView.
    val orange = Color(0xFFFFB200)

    // fillMaxSize gives the column a bounded height, and the two weight(1f) spacers need that
    // bound; they share out whatever height is left after the fixed-size children.
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The title follows the same loading test as the spinner, so the waiting text and the
        // spinner always appear together.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 40.dp),
            text = stringResource(
                if (isLoading) R.string.fuel_shellbox_in_progress_waiting_title else R.string.fuel_shellbox_in_progress_filling_up_title
            ),
            color = AppTheme.getColors().primaryText(),
            fontWeight = FontWeight.Bold,
            fontSize = 20.sp,
            lineHeight = 28.sp,
            textAlign = TextAlign.Center,
        )


        // This weighted spacer and the one at the bottom split the free height equally, so the
        // spinner or animation and the pump code stay vertically centred below the title.
        Spacer(modifier = Modifier.weight(1f))

        // Example: status "RECOGNIZED" gives the waiting title and the orange spinner. A null
        // session gives the filling-up title and the animation, because a null status equals
        // neither of the two strings.
        if (isLoading) {
            // The spinner box has a fixed 170 dp height so the pump code below keeps a stable
            // position while the pump is being processed or recognized.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(170.dp),
                contentAlignment = Alignment.Center
            ) {
                // An empty modifier is passed, so the spinner is centred only by the Box's
                // contentAlignment.
                LoadingCircularCompose(
                    modifier = Modifier,
                    color = orange
                )
            }
        } else {
            // When session is null the animation gets "LOADING"; only PROCESSING and RECOGNIZED
            // show the spinner, so any other status, including null, reaches the animation.
            FuelingAnimationView(
                status = session?.status ?: "LOADING",
                modifier = Modifier.clipToBounds()
            )
        }

        // The caption is a literal, so unlike the title it shows the same text in every locale.
        // Its 40 dp top padding sets the gap below the spinner or animation.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = 40.dp),
            text = "Código da bomba",
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            color = AppTheme.getColors().secondaryText(),
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
        )
        // The 80 dp bottom padding is part of the block the spacers centre, so the visible text
        // sits higher than the midpoint of the free space.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 80.dp),
            // Previews show a sample pump code
            text = if (LocalInspectionMode.current) {
                "245323"
            } else {
                // A null session or code shows an empty string, so the layout keeps its 48 sp line
                // instead of collapsing.
                session?.code ?: ""
            },
            color = AppTheme.getColors().primaryText(),
            fontSize = 48.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 56.sp,
            textAlign = TextAlign.Center,
        )

        // This spacer must keep the same weight as the upper one. With 1f above and 2f below, only
        // a third of the free height would go above the content, shifting it upward.
        Spacer(modifier = Modifier.weight(1f))
    }
}

/**
 * Bottom sheet with rounded top corners only, so it sits flush against the bottom edge of the
 * screen.
 */
@Composable
fun FuelingUnavailableBottomSheet(
    onDismissRequest: (() -> Unit)? = null
) {
    // background is applied before padding, so the rounded background also covers the 20 dp side
    // padding, which only insets the texts and the button. Swapping the two would leave bare 20 dp
    // strips at the sides.
    Column(
        modifier = Modifier
            .background(
                color = AppTheme.getColors().background(),
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomStart = 0.dp, bottomEnd = 0.dp)
            )
            .padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The title and the body each add 30 dp above and 20 dp below, so 50 dp separates the
        // title from the body text.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp, top = 30.dp),
            text = "Serviço indisponível",
            textAlign = TextAlign.Center,
            fontSize = 16.sp,
            lineHeight = 26.sp,
            fontWeight = FontWeight.Bold,
            color = AppTheme.getColors().primaryText()
        )

        // This text and the title are literals, so they do not follow the device language. The
        // button below adds its own 20 dp side padding on top of the column's, which puts it 40 dp
        // in from each edge of the sheet.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 20.dp, top = 30.dp),
            text = " O uso do Shell Box passa por uma verificação automática. Por enquanto, não foi liberado para você. Continue usando o Rota+ e tente de novo em breve!",
            textAlign = TextAlign.Center,
            lineHeight = 24.sp,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            color = AppTheme.getColors().secondaryText()
        )

        // A null onDismissRequest leaves the button enabled but makes the tap do nothing.
        RoundButton(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    bottom = 30.dp
                ),
            enabled = true,
            text = "Voltar para o início",
            type = "BRAND",
            size = "EXTRA_LARGE",
            onClick = { onDismissRequest?.invoke() },
        )
    }
}
