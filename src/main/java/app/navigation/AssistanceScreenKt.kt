/*
 * Renders a scrollable assistance offer with a payment footer laid over its bottom edge. The list
 * shows an icon, a title, segment and type tags, a price card, term items and fine print.
 * AssistanceScreen reads every field of the nullable Assistance through safe calls, so a null
 * value leaves only the icon, spacers and footer. The footer reports its measured size into shared
 * state, and the list's last item reads that state to pad its end by the same height, so content
 * can scroll clear of the overlay. InsuranceTag and PriceCard are stateless pieces used by the
 * screen's first list item.
 */
@file:JvmName("AssistanceScreenKt")

package app.navigation

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import app.compose.ui.FooterPayment
import app.codec.AssistancePreviewProvider
import app.theme.AppTheme
import app.theme.ColorPalette
import app.ui.modifier.UrlUtils
import app.util2.AppUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.dormerix.zonaazul.model.form.InsurerPaymentOption
import br.com.dormerix.zonaazul.model.insurance.assistance.Assistance
import br.com.jalravo.ftz.R

/**
 * Both preview annotations render this composable with values from AssistancePreviewProvider, once
 * per night-mode setting. onClick defaults to null, so the pay button does nothing unless a
 * handler is passed.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun AssistanceScreen(
    @PreviewParameter(AssistancePreviewProvider::class) assistance: Assistance?,
    onClick: (() -> Unit)? = null,
) {
    // Read here during composition because the terms click lambda runs later, outside composition,
    // where LocalContext cannot be read.
    val context = LocalContext.current
    // Set while no assistance data has been given (the shared footer has no loading state of its
    // own).
    val isButtonLoading = remember { mutableStateOf(false) }
    // Starts at zero until the footer's first layout pass, so the bottom spacer has no height on
    // the first frame and grows once onSizeChanged reports. For example, a 180 px footer at
    // density 2.0 becomes a 90 dp spacer.
    var bottomHeight = remember { mutableStateOf(IntSize.Zero) }

    LaunchedEffect(Unit) {
        // The flag is set while no assistance data has been given. The effect is keyed on Unit, so
        // it runs once: if assistance arrives later, this does not clear the flag.
        isButtonLoading.value = assistance == null
    }

    // Box draws its children in declaration order, so the footer declared after the list is drawn
    // on top of it.
    Box(modifier = Modifier
        .fillMaxSize()
        .background(AppTheme.colors.colorStatef)) {

        // The 20 dp padding surrounds the whole list, including the trailing spacer, so content
        // ends 20 dp above the footer's measured top.
        LazyColumn(
            modifier = Modifier.padding(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // One item holds the whole header block, so the icon, title, tags and price card
            // scroll and compose as a single unit.
            item {
                Box(
                    modifier = Modifier
                        .size(60.dp)
                        .background(AppTheme.colors.colorStateh, RoundedCornerShape(12.dp)),
                ) {
                    // The tint replaces the drawable's own colours with the theme colour, so the
                    // icon follows the light or dark palette.
                    Image(
                        painter = painterResource(id = R.drawable.assistance_car_icon),
                        contentDescription = "Car Icon",
                        modifier = Modifier.size(60.dp),
                        colorFilter = ColorFilter.tint(AppTheme.colors.colorStated),
                    )
                }

                Spacer(modifier = Modifier.height(15.dp))

                assistance?.assistance?.title?.let { title ->
                    Text(
                        text = title,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        color = AppTheme.colors.colorStated,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                // The spacer sits inside this let, so when the nested header object is null the 8
                // dp gap disappears along with the tags.
                assistance?.assistance?.let { header ->
                    Spacer(modifier = Modifier.height(8.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Each tag is shown only when its string is non-null. With both null, the
                        // Row has no children and measures zero height.
                        header.segment?.let {
                            InsuranceTag(it)
                        }

                        header.type?.let {
                            InsuranceTag(it)
                        }
                    }
                }

                Spacer(modifier = Modifier.height(15.dp))

                assistance?.mainPaymentOption?.let { menu ->
                    PriceCard(menu)
                }
            }

            // Each term string becomes its own lazy item, so it is composed only as it scrolls
            // into view. A null terms or items adds no items.
            assistance?.terms?.items?.forEach { text ->
                item {
                    Text(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 25.dp),
                        text = text,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.SemiBold,
                        color = AppTheme.colors.colorStated,
                        textAlign = TextAlign.Center,
                        lineHeight = 26.sp,
                    )
                }
            }

            // The same terms text is also passed to the footer after UrlUtils conversion, so it
            // appears in both places when present.
            assistance?.terms?.text?.let { text ->
                item {
                    Spacer(modifier = Modifier.height(24.dp))

                    Text(
                        modifier = Modifier.fillMaxWidth(),
                        text = text,
                        fontSize = 12.sp,
                        lineHeight = 16.sp,
                        textAlign = TextAlign.Center,
                        color = AppTheme.colors.colorStatee,
                    )

                    Spacer(modifier = Modifier.height(24.dp))
                }
            }

            item {
                // Leaves room below the list for the footer overlaid at the bottom
                val density = LocalDensity.current
                // size(0.dp, h) gives a zero-width spacer whose only effect is vertical room. toDp
                // divides the footer's pixel height by the current density.
                Spacer(modifier = Modifier
                    .then(Modifier.size(0.dp, with(density) { bottomHeight.value.height.toDp() })))
            }
        }

        // selectedPayment is null, and getSubtotalTitleRes is also called with null, so the
        // subtotal label is picked without a payment option. The terms click opens the terms URL
        // with ACTION_VIEW in whichever activity handles it. A null URL makes the tap do nothing.
        FooterPayment(
            modifier = Modifier
                .onSizeChanged {
                    // Called after layout whenever the footer's size changes, not on every frame.
                    // Writing the state makes the spacer item that reads it recompose with the new
                    // height.
                    bottomHeight.value = it
                }
                .align(Alignment.BottomCenter),
            onPayClick = { onClick?.invoke() },
            total = assistance?.total,
            selectedPayment = null,
            showButton = true,
            buttonEnabled = true,
            subtotalLabel = stringResource(AppUtils.getSubtotalTitleRes(null)),
            highlightHtml = assistance?.totalFooterText,
            termsText = assistance?.terms?.text?.let { UrlUtils.convertAnchorsToUnderline(it) },
            onTermsClick = {
                assistance?.terms?.url?.let { url ->
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }
            }
        )
    }
}

/**
 * Small pill label. A 10 sp font with an 18 sp line height adds vertical room inside the rounded
 * background.
 */
@Composable
fun InsuranceTag(text: String) {
    Text(
        modifier = Modifier
            .background(AppTheme.colors.colorStatem, RoundedCornerShape(4.dp))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        text = text,
        fontSize = 10.sp,
        fontWeight = FontWeight.Medium,
        color = AppTheme.colors.colorStated,
        lineHeight = 18.sp,
    )
}

/**
 * The card is built entirely from optional fields. With a null option, only the bordered, padded
 * empty box remains.
 */
@Composable
fun PriceCard(insurerPriceMenuOption: InsurerPaymentOption? = null) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp))
            .border(width = 2.dp, color = AppTheme.colors.colorStatep, shape = RoundedCornerShape(20.dp))
            .padding(horizontal = 20.dp, vertical = 25.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Bottom alignment lines up the struck-through old price and the current price along their
        // bottoms. Both use the same 32 sp line height.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Bottom,
        ) {
            // with plus this?. lets each field use a safe call on the nullable option without
            // nesting lets.
            with(insurerPriceMenuOption) {
                this?.strikethroughTitle?.let {
                    Text(
                        text = it,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        color = AppTheme.colors.colorStatee,
                        textDecoration = TextDecoration.LineThrough,
                        lineHeight = 32.sp,
                    )

                    // The 12 dp gap is inside the let, so it appears only when a strikethrough
                    // price exists and a lone title stays centred.
                    Spacer(modifier = Modifier.width(12.dp))
                }

                this?.title?.let {
                    Text(
                        text = it,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold,
                        color = AppTheme.colors.colorStated,
                        lineHeight = 32.sp,
                    )
                }
            }
        }

        // The subtitle sits below the price row, and its 4 dp spacer likewise appears only when a
        // subtitle exists. Its colour comes from ColorPalette rather than AppTheme.colors, unlike
        // the other texts in the card.
        with(insurerPriceMenuOption) {
            this?.subtitle?.let {
                Spacer(modifier = Modifier.height(4.dp))

                Text(
                    text = it,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    color = ColorPalette.paletteV0,
                    lineHeight = 24.sp,
                )
            }
        }
    }
}
