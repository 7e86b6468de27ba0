/*
 * Lays out the cancellation result screen in Compose. A centred block with the title and the
 * subtitle takes all the free height, and two full-width buttons sit below it, above the
 * navigation bar inset. All text comes in as parameters. The buttons only call the optional click
 * callbacks, so a null callback leaves its button inert.
 */
@file:JvmName("CancellationSuccessScreen")

package parking.monthly.ui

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
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.HtmlText
import app.compose.ui.RoundButton
import app.theme.AppTheme

/**
 * The end of a monthly plan cancellation (ParkingMonthlyCancellationSuccessActivity): the status's title and
 * text, a button back to the monthly plans' dashboard ([onPrimaryClick]) and one that ends the flow
 * ([onSecondaryClick]). Laid out like ParkingMonthlyMigrationSuccess.
 */
@Composable
fun ParkingMonthlyCancellationSuccess(
    modifier: Modifier = Modifier,
    title: String = "",
    subtitle: String = "",
    onPrimaryClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
) {
    // fillMaxSize comes before padding, so the 20dp margin sits inside the full screen area around
    // both the text block and the buttons.
    Column(
        modifier = modifier.fillMaxSize().padding(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // weight(1f) gives the text block all the height left after the buttons and spacers. This
        // pushes the buttons to the bottom while the title and subtitle stay centred in their
        // space.
        Column(
            modifier = Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = title,
                color = AppTheme.colors.titleText(),
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(16.dp))
            // The subtitle is drawn by HtmlText with the HIGHLIGHT style and a maxLines of 0; how
            // those values apply is decided inside HtmlText.
            HtmlText(
                modifier = Modifier,
                text = subtitle,
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                maxLines = 0,
                color = AppTheme.colors.bodyText(),
                highlightStyle = "HIGHLIGHT"
            )
        }
        // The button labels are fixed Portuguese strings rather than resources, unlike the
        // confirmation sheet's buttons. The safe call leaves a button enabled but inert when its
        // callback is null.
        RoundButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Ver meus planos",
            type = "BRAND",
            size = "LARGE",
            elevation = 0.dp,
            onClick = { onPrimaryClick?.invoke() }
        )
        Spacer(modifier = Modifier.height(10.dp))
        RoundButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Concluir",
            type = "BRAND_SECONDARY",
            size = "LARGE",
            elevation = 0.dp,
            onClick = { onSecondaryClick?.invoke() }
        )
        // The spacer's height equals the bottom navigation bar inset, so the buttons stay clear of
        // the system bar; without an inset it has zero height.
        Spacer(modifier = Modifier.height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()))
    }
}
