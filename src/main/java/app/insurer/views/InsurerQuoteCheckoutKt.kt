/*
 * Renders an insurance quote as a Compose card and a separate call-to-action panel, plus a
 * dark-mode preview of the card. QuoteCheckoutCard reads an optional InsuranceQuote and lays out
 * the insurer's logo and name, pill labels for type and segment, one QuoteBulletText per bullet,
 * and an outlined button that runs the caller's callback. QuoteButton is independent of the card:
 * it stacks an optional formatted value and optional highlighted HTML text above a brand button on
 * a translucent background. Both hold no state and simply leave out each piece whose input is
 * null.
 */
@file:JvmName("InsurerQuoteCheckoutKt")

package app.insurer.views

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.compose.ui.HtmlText
import app.compose.ui.RoundButton
import app.util2.CurrencyFormatter
import coil.compose.AsyncImage
import br.com.dormerix.zonaazul.model.form.InsuranceQuote

/**
 * Calls QuoteCheckoutCard with every default, so the quote is null: the preview shows an empty
 * logo slot, an empty name, no pills and no bullets, only the card background and its button.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(showBackground = true, name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun InsurerQuoteCheckoutPreview() {
    AppTheme {
        QuoteCheckoutCard()
    }
}

@Composable
fun QuoteButton(
    modifier: Modifier,
    buttonText: String?,
    fipeValue: Float?,
    highlightedText: String?,
    continueButtonClick: (() -> Unit)? = null
) {
    // The outer box is measured by the content column alone, because a matchParentSize child does
    // not take part in the box's measurement; the background box is then stretched to that size.
    Box(
        modifier = modifier.fillMaxWidth().wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {
        // 1) Glass background
        Box(
            modifier = Modifier
                .matchParentSize()
                .clip(shape = RectangleShape)
                .background(AppTheme.colors.background.copy(alpha = .9f))
        )

        // 2) Content
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Uses a fresh Modifier, so whatever the caller passed (padding, size, etc.) applies
            // only to the outer box and not to this spacer or the ones below.
            Spacer(modifier = Modifier.height(20.dp))
            Column(
                modifier = Modifier
                    .padding(start = 20.dp, end = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null value drops the price line entirely, so the highlighted text or the
                // button moves up to the top spacer.
                if (fipeValue != null) {
                    Text(
                        text = CurrencyFormatter.format(fipeValue, false),
                        fontWeight = FontWeight.Normal,
                        color = AppTheme.colors.onSurface,
                        fontSize = 27.sp
                    )
                }
                // The 20dp spacer after the HTML text is inside this check, so with no highlighted
                // text the button sits directly under the price, or under the top spacer if both
                // are null.
                if (highlightedText != null) {
                    HtmlText(
                        modifier = Modifier.fillMaxWidth().padding(
                            start = 20.dp,
                            end = 20.dp
                        ),
                        text = highlightedText,
                        textAlign = TextAlign.Center,
                        fontSize = 14.sp,
                        fontStyle = 0,
                        maxLines = 2,
                        color = AppTheme.colors.primary,
                        highlightStyle = "HIGHLIGHT"
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
            // A null buttonText falls back to "CONTINUAR"; an empty string is kept as is and gives
            // an empty label.
            RoundButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                text = buttonText ?: "CONTINUAR",
                type = "BRAND",
                size = "LARGE"
            ) {
                // With no callback the button is still drawn and clickable, but a tap does
                // nothing.
                continueButtonClick?.invoke()
            }
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}

@Composable
fun QuoteCheckoutCard(
    modifier: Modifier = Modifier,
    quote: InsuranceQuote? = null,
    function: (() -> Unit)? = null
) {
    // Background is applied before padding, so the 20dp padding lies inside the rounded surface
    // rather than around it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = AppTheme.colors.surface, shape = RoundedCornerShape(15.dp))
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    bottom = 15.dp
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The model is null when the quote or its company is null; the fixed 60dp width and
            // height still reserve the slot, so the name stays at the same horizontal position.
            AsyncImage(
                model = quote?.insuranceCompany?.imageUrl,
                modifier = Modifier
                    .width(60.dp)
                    .height(60.dp),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center
            )
            Spacer(modifier = Modifier.width(20.dp))
            // A missing name becomes an empty string, which keeps the row's layout unchanged.
            Text(
                quote?.insuranceCompany?.name ?: "",
                fontWeight = FontWeight.Bold,
                color = AppTheme.colors.onSurface,
                fontSize = 18.sp
            )
        }

        // Pills wrap onto a new line when they do not fit the card width; with both present, the
        // row's height follows the taller segment box, whose bottom padding is 18dp against the
        // type box's 10dp.
        FlowRow(
            modifier = Modifier.wrapContentHeight(),
            horizontalArrangement = Arrangement.Start
        ) {
            // The 10dp gap after the type pill is emitted only together with it, so a lone segment
            // pill starts at the left edge.
            quote?.type?.let { type ->
                Box(
                    modifier = Modifier.padding(bottom = 10.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Long labels are cut to a single line with an ellipsis instead of growing the
                    // pill vertically.
                    Text(
                        text = type,
                        modifier = Modifier
                            .background(color = Color.Black, shape = RoundedCornerShape(5.dp))
                            .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
                        color = Color.White,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                    )
                }

                Spacer(modifier = Modifier.width(10.dp))
            }

            quote?.segment?.let { segment ->
                Box(
                    modifier = Modifier.padding(bottom = 18.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = segment,
                        modifier = Modifier
                            .background(color = Color.Black, shape = RoundedCornerShape(5.dp))
                            .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
                        color = Color.White,
                        fontSize = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }

        // Emits one QuoteBulletText per bullet in list order; a null quote, null list or empty
        // list adds nothing, and the 25dp spacer below still separates the pills from the button.
        quote?.bullets?.forEach{ QuoteBulletText(it) }

        // Same as in QuoteButton: this spacer, the header row, the logo and the button use a fresh
        // Modifier, so the caller's modifiers apply only to the outer card.
        Spacer(modifier = Modifier.height(25.dp))

        RoundButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Saiba mais",
            type = "BRAND_STROKE",
            size = "LARGE",
            weight = FontWeight.Normal,
            elevation = 0.dp

        ) {
            // A null callback leaves the button visible, but a tap does nothing.
            function?.invoke()
        }
    }
}
