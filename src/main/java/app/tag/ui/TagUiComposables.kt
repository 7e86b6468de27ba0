/*
 * Holds the fixed pieces of the tag screens as composable extension functions on RowScope or
 * LazyItemScope, and pairs each with a stored lambda that calls it. The lambdas let callers pass
 * the content to parameters that expect a scoped composable, such as a row's content or a lazy
 * list item. Two HtmlText rows draw white text, while the other texts take their colours from the
 * app theme. No piece keeps any state, so each renders the same way every time it is called.
 */
package app.tag.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.jalravo.ftz.R

import app.compose.ui.AlertType
import app.compose.ui.HtmlText
import app.compose.ui.CardStatusAlert
import app.theme.AppTheme
import app.theme.ColorPalette

object TagUiComposables {

    @Composable
    fun RowScope.activateTagText() {
        // The label is a fixed literal rather than a string resource, so unlike howItWorksText it
        // is not localised, and maxLines = 1 cuts off anything longer than one line.
        HtmlText(
            modifier = Modifier.padding(20.dp),
            text = "Ativar uma tag",
            textAlign = TextAlign.Center,
            fontSize = 20.sp,
            lineHeight = 28.sp,
            maxLines = 1,
            color = Color.White
        )
    }

    /**
     * Storing the call as a value lets the same scoped composable go wherever RowScope content is
     * expected, without writing a new lambda at each call site.
     */
    val activateTagTextLambda: @Composable RowScope.() -> Unit = { activateTagText() }

    @Composable
    fun RowScope.howItWorksText() {
        // The text comes from string resources, so it follows the app's localisation, and it is
        // set smaller than activateTagText: 16 sp on a 24 sp line.
        HtmlText(
            modifier = Modifier.padding(20.dp),
            text = stringResource(R.string.toll_tag_how_it_works),
            textAlign = TextAlign.Center,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            maxLines = 1,
            color = Color.White
        )
    }

    val howItWorksTextLambda: @Composable RowScope.() -> Unit = { howItWorksText() }

    @Composable
    fun LazyItemScope.replacementAlert() {
        // The trailing positional true fills the parameter of CardStatusAlert that follows type,
        // so check that signature before reordering or naming these arguments.
        CardStatusAlert(
            modifier = Modifier.padding(20.dp),
            title = "Substituição de Tag",
            text = "Ao ativar esta nova tag, a anterior será desativada automaticamente.",
            type = AlertType.WARNING,
            true
        )
    }

    val replacementAlertLambda: @Composable LazyItemScope.() -> Unit = { replacementAlert() }

    @Composable
    fun RowScope.learnMoreRow() {
        // weight(1f) gives the two texts all the row width left after the unweighted arrow image,
        // which keeps the arrow at the row's end.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Manual de utilização",
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                lineHeight = 24.sp,
                color = AppTheme.colors.textPrimary
            )
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = "Saiba tudo sobre a Tag Acme+",
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                lineHeight = 22.sp,
                color = AppTheme.colors.textSecondary
            )
        }

        // The image has a fixed 15 dp height and FillWidth scaling, and the SrcIn tint redraws the
        // drawable's shape in ColorPalette.iconTint.
        Image(
            modifier = Modifier.height(15.dp),
            alignment = Alignment.BottomEnd,
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(ColorPalette.iconTint, BlendMode.SrcIn),
            painter = painterResource(id = R.drawable.ic_arrow_right_stroke_white),
            contentDescription = null
        )
    }

    val learnMoreRowLambda: @Composable RowScope.() -> Unit = { learnMoreRow() }

    @Composable
    fun LazyItemScope.requestedImage() {
        // The image fills the item width and scales to it, so its height follows the drawable's
        // aspect ratio, and the null description marks it as decorative.
        Image(
            modifier = Modifier.fillMaxWidth(),
            alignment = Alignment.BottomEnd,
            contentScale = ContentScale.FillWidth,
            painter = painterResource(id = R.drawable.tag_requested_gfx),
            contentDescription = null
        )
    }

    val requestedImageLambda: @Composable LazyItemScope.() -> Unit = { requestedImage() }

    @Composable
    fun RowScope.notNowText() {
        // Padding is applied after fillMaxWidth, so the 20 dp insets the text within the full
        // width instead of adding to it.
        Text(
            text = "Agora não",
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            color = AppTheme.colors.textPrimary,
            lineHeight = 28.sp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
        )
    }

    val notNowTextLambda: @Composable RowScope.() -> Unit = { notNowText() }

    @Composable
    fun LazyItemScope.reasonQuestion() {
        Text(
            text = "Qual é o motivo da\nsubstituição da sua Tag?",
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            color = AppTheme.colors.textPrimary,
            lineHeight = 26.sp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 10.dp)
        )
    }

    val reasonQuestionLambda: @Composable LazyItemScope.() -> Unit = { reasonQuestion() }

    @Composable
    fun LazyItemScope.portabilityImage() {
        Image(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(top = 30.dp),
            alignment = Alignment.BottomEnd,
            contentScale = ContentScale.FillWidth,
            painter = painterResource(id = R.drawable.tag_portability_gfx),
            contentDescription = null
        )
    }

    val portabilityImageLambda: @Composable LazyItemScope.() -> Unit = { portabilityImage() }

    @Composable
    fun LazyItemScope.spacer() {
        // A fixed 20 dp vertical gap between lazy list items.
        Spacer(modifier = Modifier.height(20.dp))
    }

    val spacerLambda: @Composable LazyItemScope.() -> Unit = { spacer() }
}
