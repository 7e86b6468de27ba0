/*
 * Holds the compose building blocks of the fueling flow's failure states: two lazy-list item
 * builders for the code-entry screen, a connection-loss bottom sheet with a retry action, and a
 * full-screen error layout with optional title, message and code. Colors are read from
 * AppTheme.instance at composition, so both screens follow the current theme, and each public
 * screen has a light and a dark preview. The item builders return composable lambdas rather than
 * drawing, so the list runs them per item. The code button's callback always receives two nulls.
 */
@file:JvmName("FuelingUiKt")
@file:JvmMultifileClass

package fuel.ui

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.RoundButton
import app.compose.util.ComposeHelpers
import app.theme.AppTheme
import br.com.jalravo.ftz.R

// Lazy list items used by FuelingCodeScreen.
private fun codeButtonItem(onClick: (Any?, Any?) -> Unit): @Composable LazyItemScope.() -> Unit = {
    TextButton(
        onClick = { onClick(null, null) },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 30.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = Color.Transparent,
            contentColor = AppTheme.instance.getColors().textPrimary(),
            disabledBackgroundColor = Color.Transparent,
            disabledContentColor = AppTheme.instance.getColors().textSecondary(),
        ),
        content = { Text(text = "Não tenho o código") },
    )
}

/**
 * Builds a lazy-list item whose spacer height tracks size. The pixel height in size.value is
 * converted to dp with the current density, so a measured height of 120 px at density 2.0 becomes
 * 60 dp.
 */
private fun codeSpacerItem(size: MutableState<IntSize>): @Composable LazyItemScope.() -> Unit = {
    val density = LocalDensity.current
    Spacer(
        modifier = ComposeHelpers.sizedModifier(40, with(density) {
            // Read inside the composable lambda, so a change to size.value recomposes this item
            // with the new height.
            size.value.height.toDp()
        }, Modifier, 0.dp),
    )
}

/**
 * Bottom sheet shown when the station cannot be reached. Its only action is a retry button.
 */
@Composable
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO, name = "Light Mode")
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES, name = "Dark Mode")
fun FuelingConnectionBottomSheet(
    bottomSheetDialogRetryButton: (() -> Unit)? = null,
) {
    // Only the top corners are rounded so the sheet joins the bottom edge of the screen.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier
        .background(
            color = AppTheme.instance.getColors().background(),
            shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomStart = 0.dp, bottomEnd = 0.dp),
        )
        .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 30.dp),
    ) {
        // The 50 dp icon is scaled to fill its width and aligned bottom-end, so any spare or
        // overflowing height of a non-square picture is resolved toward the lower edge.
        Image(
            painter = painterResource(id = R.drawable.ic_check_status_warning),
            contentDescription = null,
            modifier = Modifier.size(50.dp),
            alignment = Alignment.BottomEnd,
            contentScale = ContentScale.FillWidth,
        )
        // The line break inside the string always splits the title after its first line, each line
        // centered, with 28 sp line height between them.
        Text(
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 14.dp),
            text = "Posto de gasolina\nsem conexão :-(",
            color = AppTheme.instance.getColors().textPrimary(),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 28.sp,
        )
        // With no retry callback the button still shows and is clickable, but a tap does nothing.
        RoundButton(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.global_try_again_button_title),
            type = "BRAND",
            size = "EXTRA_LARGE",
            onClick = { bottomSheetDialogRetryButton?.invoke() },
        )
    }
}

/**
 * Full-screen error layout. Every text part is optional, and only the image and the confirm button
 * are always drawn.
 */
@Composable
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO, name = "Light Mode")
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES, name = "Dark Mode")
fun FuelingErrorScreen(
    modifier: Modifier = Modifier,
    title: String? = null,
    message: String? = null,
    code: String? = null,
    onConfirm: (() -> Unit)? = null,
) {
    // The bottom padding adds the navigation bar inset to the fixed 30 dp, so the confirm button
    // stays above the system navigation bar. For example, a 48 dp bar gives 78 dp of bottom
    // padding.
    val navigationBarBottomPadding = ComposeHelpers.getNavigationBarBottomPadding(WindowInsets)
    // The caller's modifier is applied first, so its own size or padding sits outside fillMaxSize
    // and the bottom padding, which is added inside to keep space below the button.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier
        .fillMaxSize()
        .padding(bottom = 30.dp + navigationBarBottomPadding),
    ) {
        // A fixed 40 dp top gap, the same whether or not a title follows.
        ComposeHelpers.spacerHeightOnly(40F, Modifier)
        // Read once per composition and shared by the three optional texts below.
        val theme = AppTheme.instance
        // A null title renders nothing, so the layout starts with the 40 dp spacer followed by the
        // image.
        when (title) {
            // The when is used only for its branches, and its null result is discarded.
            null -> null
            else -> {
                // The 20 dp side padding keeps the centered title clear of the edges, and it has
                // no top padding of its own, so it sits right under the 40 dp spacer.
                Text(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    text = title,
                    color = theme.getColors().textPrimary(),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 28.sp,
                )
            }
        }
        // The picture is always drawn full width and 196 dp high with Fit scaling, so it keeps its
        // aspect ratio inside that box; its content description is the literal "image".
        Image(
            painter = painterResource(id = R.drawable.fueling_error), contentDescription = "image",
            Modifier.fillMaxWidth().height(196.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
        )
        // A null message is skipped entirely, and its 40 dp top padding goes with it.
        when (message) {
            // With a message but no code, the column runs picture, message, weighted spacer,
            // button; with a code but no message, the code's 8 dp gap follows the picture
            // directly.
            null -> null
            else -> {
                // Two chained paddings: 20 dp on both sides, then 40 dp on top, which places the
                // message well below the picture.
                Text(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(top = 40.dp),
                    text = message,
                    color = theme.getColors().textSecondary(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Center,
                    lineHeight = 24.sp,
                )
            }
        }
        // The code is drawn large at 48 sp directly under the message, and nothing is drawn when
        // it is null.
        when (code) {
            null -> null
            else -> {
                // Only 8 dp of top padding, while the 56 sp line height gives the 48 sp characters
                // room; a long code wraps, centered, within the 20 dp side margins.
                Text(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp).padding(top = 8.dp),
                    text = code,
                    color = theme.getColors().textPrimary(),
                    fontSize = 48.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    lineHeight = 56.sp,
                )
            }
        }
        // The weighted spacer takes all leftover height in the full-size column, which pins the
        // confirm button to the bottom whatever texts are shown.
        Spacer(modifier = Modifier.weight(1F))
        // A tap is ignored when onConfirm is null. The default is null, which also lets the
        // previews render without a callback.
        RoundButton(
            modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end = 20.dp),
            text = "OK, entendi",
            type = "BRAND_STROKE",
            size = "EXTRA_LARGE",
            elevation = 0.dp,
            onClick = { onConfirm?.invoke() },
        )
    }
}
