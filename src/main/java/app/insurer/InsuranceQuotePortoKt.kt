/*
 * Renders a scrollable insurance quote screen from a nullable FormPorto, with a translucent footer
 * button laid over its bottom edge. InsuranceQuoteCreatePortoCard stacks a LazyColumn and a
 * FooterButton in one Box, so the footer draws over the list. The list shows the form's title,
 * card image, description, topic sections (drawn with InsuranceBulletCheck), hint and insurer
 * name. Missing text falls back to empty or default strings, and a missing section adds no items.
 * Taps leave through two callbacks: the underlined insurer line calls onBack and the footer button
 * calls onClickContinue.
 */
@file:JvmName("InsuranceQuotePortoKt")

package app.insurer

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.HtmlText
import app.compose.ui.RoundButton
import app.theme.AppTheme
import coil.compose.AsyncImage
import br.com.dormerix.zonaazul.model.form.FormPorto
import br.com.jalravo.ftz.R

/**
 * Draws the optional link content above a large brand RoundButton, on a backdrop of the theme
 * background at 80% alpha. A null footerCTAText becomes "CONTINUAR", but an empty string is passed
 * through and gives a blank label. A null onClick makes the tap do nothing.
 */
@Composable
fun FooterButton(
    modifier: Modifier,
    footerCTAText: String? = "",
    link: @Composable (() -> Unit)? = null,
    onClick: (() -> Unit)? = null
) {
    // wrapContentSize lets this Box take the height of its column, and matchParentSize on the
    // backdrop then sizes the backdrop to that same area rather than to the screen.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {
        // Translucent backdrop behind the footer content
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(RectangleShape)
                .background(AppTheme.instance.colors.backgroundColor().copy(alpha = 0.8f))
        )

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.height(20.dp))

            // Whatever link emits is placed between the top 20dp spacer and the button. A null
            // link leaves only the spacer.
            link?.invoke()

            RoundButton(
                text = footerCTAText ?: "CONTINUAR",
                modifier = Modifier.fillMaxWidth().padding(
                    start = 20.dp,
                    end = 20.dp
                ),
                type = "BRAND",
                size = "LARGE",
                onClick = { onClick?.invoke() }
            )
            // Keeps the button clear of the navigation bar
            Spacer(
                modifier = modifier.height(
                    WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 40.dp
                )
            )
        }
    }
}

/**
 * One checklist row: the check-mark drawable at its intrinsic size (ContentScale.None), a 10dp
 * gap, then the text in the theme text colour.
 */
@Composable
fun InsuranceBulletCheck(text: String) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // With Alignment.Top on the row, the 4dp top padding keeps the icon beside the first line
        // when the text wraps onto several lines.
        Image(
            painter = painterResource(id = R.drawable.bullet_check_mark),
            contentDescription = null,
            modifier = Modifier.wrapContentSize().padding(top = 4.dp),
            contentScale = ContentScale.None
        )
        Spacer(modifier = Modifier.width(10.dp))
        Text(
            text = text,
            color = AppTheme.instance.colors.textColor(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal
        )
    }
}

/**
 * With a null formPorto the list still composes: a blank title, the placeholder image, the
 * description fallback resource, no topics, no hint and an empty underlined insurer line. The
 * footer then shows "CONTINUAR" with no link text above it.
 */
@Composable
fun InsuranceQuoteCreatePortoCard(
    modifier: Modifier = Modifier,
    formPorto: FormPorto?,
    onBack: () -> Unit,
    onClickContinue: () -> Unit
) {

    // FooterButton is declared after the LazyColumn, so it draws on top of the list and is pinned
    // to BottomCenter while the list scrolls beneath it.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 20.dp, end = 20.dp),
            content = {
                item {
                    Spacer(modifier = Modifier.height(30.dp))
                    Text(
                        text = formPorto?.title ?: "",
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = AppTheme.instance.colors.textColor(),
                        fontSize = 21.sp, fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                    Spacer(modifier = Modifier.height(25.dp))
                    // The same drawable is used for placeholder and error, so loading, a failed
                    // load and a null cardImageUrl all look alike. FillHeight scales the image to
                    // the fixed 125dp height, which can crop it or leave side margins.
                    AsyncImage(
                        model = formPorto?.cardImageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(125.dp),
                        placeholder = painterResource(id = R.drawable.placeholder_porto_card),
                        error = painterResource(id = R.drawable.placeholder_porto_card),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.FillHeight
                    )
                }
                item { Spacer(modifier = Modifier.height(35.dp)) }
                item {
                    Text(
                        text = formPorto?.description ?: stringResource(R.string.empty),
                        modifier = Modifier
                            .fillMaxWidth(),
                        color = AppTheme.instance.colors.textColor(),
                        fontSize = 20.sp, fontWeight = FontWeight.Normal
                    )
                }
                item { Spacer(modifier = Modifier.height(35.dp)) }
                formPorto?.portoCard?.topics?.forEach { section ->
                    item {
                        // Each section adds a header item here, one item per topic string, then
                        // one trailing spacer item.
                        Text(
                            text = section.title,
                            color = AppTheme.instance.colors.textColor(),
                            fontSize = 15.sp, fontWeight = FontWeight.W500
                        )
                        Spacer(modifier = Modifier.height(15.dp))
                    }
                    section.topics.forEach { topic ->
                        item {
                            InsuranceBulletCheck(topic)
                            Spacer(modifier = Modifier.height(10.dp))
                        }
                    }
                    // For example, two sections with 3 and 2 topics add 1+3+1 and 1+2+1 items, 9
                    // in all.
                    item {
                        Spacer(modifier = Modifier.height(15.dp))
                    }
                }
                item { Spacer(modifier = Modifier.height(10.dp)) }
                formPorto?.portoCard?.hint?.let { hint ->
                    item { Spacer(modifier = Modifier.height(30.dp)) }
                    item {
                        // The hint is passed to HtmlText, so markup in it is rendered rather than
                        // shown literally. The 30dp spacer item above exists only when hint is
                        // non-null, and an empty hint still adds that spacer.
                        HtmlText(
                            text = hint,
                            color = AppTheme.instance.colors.textColor(),
                            fontSize = 12.sp
                        )
                    }
                }
                item { Spacer(modifier = Modifier.height(10.dp)) }
                val insurer = formPorto?.endpointParams?.insurerName ?: ""
                item {
                    Spacer(modifier = Modifier.height(30.dp))
                    // The insurer name is wrapped in <u> tags so HtmlText underlines it, and the
                    // whole padded row calls onBack when tapped. An empty insurerName still leaves
                    // a tappable row about 20dp tall.
                    HtmlText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 10.dp)
                            .clickable { onBack() },
                        text = "<u>$insurer</u>",
                        textAlign = TextAlign.Center,
                        color = AppTheme.instance.colors.textColor(),
                        fontSize = 14.sp
                    )
                    Spacer(modifier = Modifier.height(25.dp))
                }
                item { Spacer(modifier = Modifier.height(10.dp)) }
            }
        )

        // The fallback here covers both a null callToAction and a null title, so either case gives
        // the "CONTINUAR" label.
        FooterButton(
            modifier = Modifier.align(Alignment.BottomCenter),
            footerCTAText = formPorto?.callToAction?.title ?: "CONTINUAR",
            link = {
                formPorto?.callToAction?.text?.let { text ->
                    Column(
                        modifier = Modifier.padding(start = 20.dp, end = 20.dp),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // This heading exists only when callToAction.text is non-null. It is
                        // composed inside FooterButton's column, above the button.
                        Text(
                            text = text,
                            color = AppTheme.instance.colors.textColor(),
                            fontSize = 21.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.height(30.dp))
                    }
                }
            },
            onClick = { onClickContinue() }
        )
    }
}

/**
 * Shows the card with a null form in both light and dark modes, so the preview covers only the
 * fallback paths.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(name = "Light Mode", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
@Composable
fun InsuranceQuoteCreatePortoCardPreview() {
    // The card is wrapped in AppTheme because every text and backdrop colour it draws is read from
    // AppTheme.instance.colors.
    AppTheme(
        content = {
            InsuranceQuoteCreatePortoCard(
                formPorto = null,
                onBack = {},
                onClickContinue = {})
            }
    )
}
