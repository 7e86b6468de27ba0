/*
 * Reusable Compose rows for badge-style content: a bullet row that draws a small dot beside
 * single-line HTML text, and a terms row that shows a radio image beside HTML-parsed text. The
 * terms row keeps its displayed state in saveable state seeded from the checked argument. Clicking
 * the radio reports the opposite value to the caller, who must pass it back as checked for the
 * image to change. A dark-mode preview renders an empty transparent surface inside AppTheme, and
 * the JvmName annotation makes the generated Java class BadgeUi.
 */
@file:JvmName("BadgeUi")

package app.compose.ui

import android.content.res.Configuration
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.RadioIconColor
import app.ui.modifier.convert
import br.com.jalravo.ftz.R

/**
 * Lays out a dot and text in a row; weight(1f) gives the text all the width left after the dot and
 * its 10dp end padding, and maxLines = 1 keeps the item on a single line.
 */
@Composable
fun BulletPointItem(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color = AppTheme.colors.colorStated,
    iconColor: Color = AppTheme.colors.colorStated
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding is applied before size, so the drawing area stays 4dp square; drawCircle's
        // default radius is half the smaller side, so the dot is 4dp across.
        Canvas(
            modifier = Modifier
                .padding(top = 2.dp, end = 10.dp)
                .size(4.dp),
            onDraw = {
                drawCircle(color = iconColor)
            }
        )
        HtmlText(
            modifier = Modifier.weight(1f),
            text = text,
            textAlign = TextAlign.Start,
            fontSize = 12.sp,
            maxLines = 1,
            color = textColor,
            highlightStyle = "HIGHLIGHT_BRAND_SECONDARY"
        )
    }
}

/**
 * Renders the radio and optional text between a 10dp top spacer and a 15dp bottom spacer; enabled
 * only gates the radio click, not the text click.
 */
@Composable
fun CheckBoxTerms(
    modifier: Modifier,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    onTextClick: (() -> Unit)? = null,
    checked: Boolean = false,
    text: String? = null,
    textColor: Color = AppTheme.colors.colorStated,
    iconColor: Color = RadioIconColor,
    enabled: Boolean = true
) {
    // rememberSaveable keeps checked across recomposition and configuration change;
    // keying on checked re-runs the initializer whenever the caller passes a new value.
    val zondaChecked: MutableState<Boolean> = rememberSaveable(checked) {
        mutableStateOf(checked)
    }
    Column(
        modifier = modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(10.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The drawable follows zondaChecked, and SrcIn tinting paints the icon's shape in
            // iconColor whatever its own colours are; clip(CircleShape) also limits the click
            // ripple to a circle.
            Image(painter = painterResource(id = if (zondaChecked.value) R.drawable.radio_selected else R.drawable.radio_unselected),
                contentDescription = "",
                modifier = Modifier
                    .size(22.dp)
                    .clip(CircleShape)
                    .clickable(enabled = enabled) {
                        // The click only reports the inverted value; zondaChecked is never written
                        // here, so the radio image changes when the caller updates checked.
                        onCheckedChange?.invoke(!zondaChecked.value)
                    },
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(iconColor, blendMode = BlendMode.SrcIn)
            )
            Spacer(modifier = Modifier.width(20.dp))
            // With null text the row holds only the radio and the 20dp spacer.
            if (text != null) {
                val finalText: String = text
                // The builder is turned straight back into a String, so Html.fromHtml receives the
                // same markup; compact mode separates block elements with single newlines.
                val style = SpannableStringBuilder(finalText)
                val spannedString: Spanned = Html.fromHtml(
                    style.toString(),
                    Html.FROM_HTML_MODE_COMPACT
                )
                // The parsed Spanned goes through convert before being shown, and fillMaxWidth
                // makes the whole remaining width tappable.
                Text(
                    text = spannedString.convert(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // A text tap only calls onTextClick and does not change the checked
                            // state.
                            onTextClick?.invoke()
                        },
                    color = textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                )
            }
        }
        Spacer(modifier = Modifier.height(15.dp))
    }
}

/**
 * Dark-mode preview with a background, showing only AppTheme around a transparent, empty Surface.
 */
@Composable
@Preview(
    showBackground = true,
    name = "Dark Mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
fun ComponentsPreview() {
    AppTheme {
        Surface(
            color = Color.Transparent
        ) {

        }
    }
}
