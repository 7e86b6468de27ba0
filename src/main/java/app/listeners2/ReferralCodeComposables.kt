/*
 * Builds the referral screen from two stacked layers: a LazyColumn at the back and a panel pinned
 * to the bottom with the share button and the terms link. The panel writes its measured pixel size
 * into a MutableState shared with the list. The list's only item is a Spacer as tall as that
 * height plus 20dp, so list space matches the overlay. Both taps go to onAction as strings.
 */
package app.listeners2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.ui.HtmlText
import app.compose.ui.RoundButton
import app.theme.AppTheme
import app.theme.ColorPalette

import br.com.jalravo.ftz.R

/**
 * Each annotation renders its own preview, one with night mode off and one with it on. Both show
 * the background.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ReferralCodePreview() {
    ReferralCodeView()
}

/**
 * onAction receives "SHARE" or "TERMS_LINK" (LinkType). When it is null, as in the preview, both taps do nothing.
 */
@Composable
fun ReferralCodeView(
    onAction: ((String) -> Unit)? = null,
) {
    // Holds the bottom panel's last measured size in pixels. It starts at IntSize.Zero, so on the
    // first frame the spacer is only 20dp tall. onSizeChanged then fires, and the spacer, which
    // reads this state, recomposes at full height.
    val topSectionDynamicPadding = remember { mutableStateOf(IntSize.Zero) }

    // With TopStart alignment the Box stacks its children in order, so the Column declared after
    // the LazyColumn draws on top of it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The spacer reads the panel size through the shared state. For example, a panel 300px
            // tall at density 2.0 becomes 150dp, and adding 20dp makes a 170dp item.
            item { renderReferralCodeItem(topSectionDynamicPadding) }
        }

        // BottomCenter keeps this panel at the bottom of the Box. onSizeChanged runs after layout
        // and sends each new size to the list's spacer.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .background(ColorPalette.paletteP0.copy(alpha = 0.8f))
                .align(Alignment.BottomCenter)
                .onSizeChanged { topSectionDynamicPadding.value = it }
        ) {
            // The inner column paints the theme background and centres the button and link
            // horizontally.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier.background(AppTheme.colors.background)
            ) {
                Spacer(modifier = Modifier.height(20.dp))

                RoundButton(
                    text = stringResource(id = R.string.referral_button),
                    icon = R.drawable.ic_share_toolbar,
                    type = "BRAND",
                    size = "LARGE",
                    weight = FontWeight.Bold,
                    elevation = 0.dp,
                    onClick = { onAction?.invoke("SHARE") },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp)
                )

                // The link text is limited to one line. Because clickable comes after padding, the
                // 20dp and 30dp margins lie outside the tap area, and only the text itself
                // responds.
                HtmlText(
                    text = stringResource(id = R.string.global_terms_of_use_link),
                    fontSize = 14.sp,
                    maxLines = 1,
                    color = AppTheme.colors.linkText,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 10.dp)
                        .clickable { onAction?.invoke(LinkType.TERMS_LINK.value) }
                )

                Spacer(modifier = Modifier.height(40.dp))
            }
        }
    }
}

// Leaves room below the list content for the panel overlaid at the bottom.
@Composable
private fun renderReferralCodeItem(
    state: MutableState<IntSize>
)  = Spacer(modifier = Modifier.height(LocalDensity.current.run { state.value.height.toDp() } + 20.dp.run { this }))
