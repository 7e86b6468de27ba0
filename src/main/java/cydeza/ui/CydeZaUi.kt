/*
 * Builds the Compose screens for the CydeZa models: a landing page with highlights, FAQ and a
 * terms-gated submit button, a plan detail page, a summary of the active plan, and a vehicle
 * picker, each with a preview that builds sample data. Every screen takes an optional model and
 * emits a section only when the matching field is non-null, so a null model gives an almost empty
 * list. User choices leave the screens only as string keys passed to the action or onClick
 * callbacks; the screens do not change the models. Three screens overlay a footer on their
 * LazyColumn, keep its measured size in footerSize state, and end the list with a spacer of that
 * height so the last rows can scroll out from under it.
 */
@file:JvmName("CydeZaUi")

package cydeza.ui

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.TextButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cache.VehicleRepository.findVehicleByField as findVehicle
import app.compose.ui.CheckBoxTerms
import app.compose.ui.BulletsUi.CheckBulletText
import app.compose.ui.CustomCardColumnComponent
import app.compose.ui.CustomCardRowComponent
import app.compose.ui.RoundButton
import app.compose.ui.TextMixedStyleNew
import app.compose.ui.VehicleRaw
import app.preview.CydeZaLandingProvider
import app.tag.ui.TagFaqItem
import app.theme.AccentColor
import app.theme.AppTheme
import app.theme.ColorPalette.Companion.DividerColor
import app.theme.AppTheme as ThemeProvider
import app.ui.modifier.UrlUtils.convertAnchorsToUnderline as formatText
import app.ui.modifier.toColor
import br.com.dormerix.zonaazul.model.Faq
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.Processor
import br.com.dormerix.zonaazul.model.SelectVehicle
import br.com.dormerix.zonaazul.model.StatusLabel
import br.com.dormerix.zonaazul.model.Terms
import br.com.dormerix.zonaazul.model.ThemeColor
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleSelector
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZa
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaDetail
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaLanding
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaPlanDetail
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaSheet
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.DetailHighlights
import br.com.jalravo.ftz.R
import coil3.compose.AsyncImage

@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun CydeZaFaqScreen(
    @PreviewParameter(CydeZaLandingProvider::class) landing: CydeZaLanding?,
    modifier: Modifier = Modifier,
    action: ((String) -> Unit)? = null
) {
    // Read from the composition but not used by any branch below.
    val context = LocalContext.current
    // Starts at zero, so on the first frame the trailing spacer holds only its fixed 40 dp. Once
    // onSizeChanged reports the footer, this state changes and the spacer grows on recomposition.
    var footerSize by remember { mutableStateOf(IntSize.Zero) }
    // Local to this composition and starts false. Only the checkbox callback sets it, and it is
    // passed to the submit button, so the button starts in the unaccepted state each time the
    // screen enters composition.
    var termsAccepted by remember { mutableStateOf(false) }

    // Only the top corners are rounded, so the panel reads as a sheet rising from the bottom. The
    // second background draws a radial gradient over the solid fill; its end color has zero alpha,
    // so the gradient fades into the base color.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .background(Color(0xFF00278C))
            .background(
                Brush.radialGradient(
                    colors = listOf(Color(0xFF09B6F3), Color(0x0009B6F3)),
                    center = Offset(900f, 200f),
                    radius = 1000f
                )
            )
    ) {
        // The list and the footer Column are siblings inside the Box. The footer is declared
        // later, so it draws over the list.
        LazyColumn {
            // The header is always emitted, even with a null landing; only its title text depends
            // on the model.
            item {
                // BottomEnd alignment places the second Image, the persona, in the lower right
                // corner over the title and banner column. It is drawn after the column, so it
                // sits on top.
                Box(
                    modifier = Modifier.padding(start = 20.dp, top = 30.dp, end = 20.dp),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    Column {
                        // TextMixedStyleNew gets one style here; the detail card below passes two.
                        landing?.title?.let { title ->
                            TextMixedStyleNew(
                                Modifier.padding(bottom = 16.dp),
                                title,
                                TextAlign.Start,
                                TextStyle(color = Color.White, fontSize = 30.sp)
                            )
                        }
                        // FillWidth scales the banner to the full width, and the fixed 120 dp
                        // height crops anything taller.
                        Image(
                            painter = painterResource(id = R.drawable.faq_activation_auto_background),
                            contentDescription = null,
                            modifier = Modifier
                                .clip(RoundedCornerShape(20.dp))
                                .height(120.dp)
                                .fillMaxWidth(),
                            alignment = Alignment.Center,
                            contentScale = ContentScale.FillWidth
                        )
                    }
                    // Only a 177 dp width is given; Fit scales the drawable to that width at its
                    // own aspect ratio.
                    Image(
                        painter = painterResource(id = R.drawable.faq_activation_auto_persona),
                        contentDescription = null,
                        modifier = Modifier.width(177.dp),
                        alignment = Alignment.BottomEnd,
                        contentScale = ContentScale.Fit
                    )
                }
            }
            // Shown as plain centred white text, with no markup handling.
            landing?.description?.let { description ->
                item {
                    Text(
                        text = description,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 25.dp, vertical = 25.dp),
                        style = TextStyle(
                            color = Color.White,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Center,
                            lineHeight = 30.sp
                        )
                    )
                }
            }
            // The detail object is a container; its title, description and highlights are each
            // optional inside the card.
            landing?.detail?.let { highlights ->
                item {
                    // Padding is applied before and after the background. The outer 20 dp insets
                    // the card from the screen edges, and the inner 20 dp spaces the content
                    // inside the rounded surface.
                    Column(
                        modifier = Modifier
                            .padding(horizontal = 20.dp)
                            .background(ThemeProvider.colors.surface, RoundedCornerShape(20.dp))
                            .padding(20.dp)
                    ) {
                        // The title is the small 14 sp line above the description.
                        highlights.title?.let { title ->
                            Text(
                                text = title,
                                modifier = Modifier.padding(bottom = 8.dp),
                                color = ThemeProvider.colors.textPrimary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Start,
                                lineHeight = 20.sp
                            )
                        }
                        // Two styles are passed: a secondary 14 sp style and a bold 24 sp primary
                        // style. Which parts of the string get each style is decided by
                        // TextMixedStyleNew.
                        highlights.description?.let { description ->
                            TextMixedStyleNew(
                                Modifier.padding(bottom = 8.dp),
                                description,
                                TextAlign.Start,
                                TextStyle(
                                    color = ThemeProvider.colors.textSecondary,
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal
                                ),
                                TextStyle(
                                    color = ThemeProvider.colors.textPrimary,
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            )
                        }
                        // Each highlight is drawn as a check bullet line.
                        highlights.highlights?.let { items ->
                            items.forEachIndexed { index, text ->
                                CheckBulletText(text, 14.sp)
                                // Draws a divider after every item except the last. With 3
                                // highlights, indexes 0 and 1 get one and index 2 does not, so
                                // there are 2 dividers.
                                if (index < items.size - 1) {
                                    HorizontalDivider(thickness = 1.dp, color = DividerColor)
                                }
                            }
                        }
                    }
                }
            }
            // The heading and every FAQ entry share a single lazy item, so the whole FAQ block is
            // composed and measured as one unit. The heading still appears when the list is empty.
            landing?.faq?.let { faqs ->
                item {
                    // A fixed Portuguese heading, not taken from the model.
                    Text(
                        text = "Perguntas frequentes",
                        modifier = Modifier.padding(start = 20.dp, top = 28.dp, end = 20.dp, bottom = 5.dp),
                        color = Color.White,
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 30.sp
                    )
                    for (faq: Faq in faqs) {
                        // Every entry gets white as its first color and a light blue as its
                        // second; TagFaqItem decides where each color is used.
                        TagFaqItem(faq, Color.White, Color(0xFFB0C5FB))
                    }
                }
            }
            // Always the last item, so it keeps the bottom of the list clear of the footer
            // whatever sections are present.
            item {
                // footerSize is in pixels and has to be converted with the current density. A 300
                // px footer at density 2.0 gives 150 dp, plus 40 dp, so the spacer is 190 dp tall.
                val density = LocalDensity.current
                // Leaves room below the list for the footer that overlays it
                Spacer(
                    modifier = Modifier.size(0.dp, density.run { footerSize.height.toDp() } + 40.dp)
                )
            }
        }
        // The footer is aligned to the bottom of the Box. Its background keeps 80% alpha, so list
        // content behind it stays faintly visible. onSizeChanged writes footerSize whenever the
        // footer's measured size changes, for example when the terms block appears.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(
                    Color(0xFF00278C).copy(alpha = 0.8f),
                    RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                )
                .onSizeChanged { footerSize = it }
        ) {
            // The first lambda stores the checked state the checkbox reports. The second sends
            // "terms" to action. Terms text goes through formatText only when present; null text
            // stays null. With no terms in the landing, no checkbox is drawn and termsAccepted
            // stays false.
            landing?.terms?.let { terms ->
                CheckBoxTerms(
                    Modifier.padding(horizontal = 20.dp),
                    { accepted: Boolean -> termsAccepted = accepted },
                    { action?.invoke("terms") },
                    termsAccepted,
                    terms.text?.let { formatText(it) },
                    Color.White,
                    AccentColor
                )
            }
            // The system navigation bar inset is added to the button's bottom padding, so the
            // button sits above gesture or button navigation rather than under it.
            val navigationBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            // The acceptance flag is passed as the second argument, so the button's state follows
            // the checkbox.
            RoundButton(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp + navigationBarHeight),
                termsAccepted,
                "Contratar",
                type = "BRAND",
                size = "EXTRA_LARGE"
            ) {
                // Only the key is sent. The caller has to act on "submit", since this screen keeps
                // no record of it beyond termsAccepted.
                action?.invoke("submit")
            }
        }
    }
}

/**
 * Builds one plan with three highlight strings, so the preview shows the card with two dividers
 * between three bullets. It is wrapped in AppTheme because the screen reads ThemeProvider colors.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun CydeZaDetailScreenPreview() {
    // Arguments are positional. The detail screen reads the second one through detail.detail,
    // taking title, description, highlights and buttonTitle from it.
    val detail = CydeZaPlanDetail(
        1L,
        DetailHighlights(
            "Zona Azul Automática ativada!",
            "O serviço já vale para todos os seus veículos. Se esquecer de ativar, a gente faz isso por você, sem risco de multa.",
            listOf(
                "<highlight>ATIVAÇÃO AUTOMÁTICA</highlight> e segura",
                "<highlight>SEM RISCO</highlight> de multa",
                "<highlight>PAGUE APENAS</highlight> quando precisar usar"
            ),
            "Desativar"
        ),
        CydeZaSheet(
            title = "Tem certeza de que deseja desativar?",
            description = "Você terá que ativar a Zona Azul manualmente toda vez que estacionar, com risco de multa por esquecimento.",
            confirmCancelButtonTitle = "Desativar mesmo assim",
            abortCancelButtonTitle = "Não, mudei de ideia"
        )
    )

    // Supplies the theme that the ThemeProvider.colors reads inside the screen depend on.
    AppTheme {
        CydeZaPlanDetailScreen(detail = detail)
    }
}

/**
 * Centred title and description, a card of check bullets, and a footer with one outlined button.
 * The button reports through onClick and sends no key. Every section is skipped when its field, or
 * detail itself, is null.
 */
@Composable
fun CydeZaPlanDetailScreen(
    modifier: Modifier = Modifier,
    detail: CydeZaPlanDetail? = null,
    onClick: (() -> Unit)? = null
) {
    // Same footer measuring scheme as the landing, but the trailing spacer adds no extra margin
    // here.
    var footerSize by remember { mutableStateOf(IntSize.Zero) }

    Box(modifier = modifier) {
        // The horizontal padding is on the list itself, so every item, including the trailing
        // spacer, is inset by 20 dp.
        LazyColumn(modifier = Modifier.padding(horizontal = 20.dp)) {
            // Chains through two nullable levels; a null at either level drops the title item.
            detail?.detail?.title?.let { title ->
                item {
                    Text(
                        text = title,
                        modifier = Modifier.padding(top = 20.dp, bottom = 16.dp),
                        color = ThemeProvider.colors.textPrimary,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 36.sp
                    )
                }
            }
            // The 30 dp bottom padding spaces the description from the highlights card.
            detail?.detail?.description?.let { description ->
                item {
                    Text(
                        text = description,
                        modifier = Modifier.padding(bottom = 30.dp),
                        color = ThemeProvider.colors.textSecondary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        lineHeight = 26.sp
                    )
                }
            }
            // With an empty highlights list, the card is still emitted but has no rows.
            detail?.detail?.highlights?.let { items ->
                item {
                    // Gives only vertical padding; horizontal inset comes from the list padding.
                    CustomCardColumnComponent(
                        PaddingValues(top = 40.dp, bottom = 40.dp),
                        borderColor = ThemeProvider.colors.card
                    ) {
                        items.forEachIndexed { index, text ->
                            CheckBulletText(text, 14.sp)
                            // Same last-item rule as the landing card: n highlights give n minus 1
                            // dividers.
                            if (index < items.size - 1) {
                                HorizontalDivider(thickness = 1.dp, color = DividerColor)
                            }
                        }
                    }
                }
            }
            // Spacer equal to the footer height in dp, with no added margin.
            item {
                val density = LocalDensity.current
                Spacer(
                    modifier = Modifier.size(0.dp, density.run { footerSize.height.toDp() })
                )
            }
        }
        // Semi-transparent theme background with rounded top corners, measured into footerSize on
        // every size change.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(
                    ThemeProvider.colors.background.copy(alpha = 0.8f),
                    RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                )
                .onSizeChanged { footerSize = it }
        ) {
            // A literal true is passed where the landing passes its terms flag. The label falls
            // back to "Continuar" when detail, detail.detail or buttonTitle is null. The
            // background modifier comes after padding, so it fills only the button's inner area.
            RoundButton(
                Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 20.dp)
                    .background(ThemeProvider.colors.background),
                true,
                detail?.detail?.buttonTitle ?: "Continuar",
                type = "STATUS_ERROR_STROKE",
                size = "MEDIUM",
                elevation = 0.dp
            ) {
                // A null onClick makes the tap do nothing.
                onClick?.invoke()
            }
        }
    }
}

/**
 * Builds an active plan with a status tag, a credit card ending in 4444, three vehicle ids and
 * terms. The screen is in preview mode, so each id shows the sample plate instead of a stored
 * vehicle.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun CydeZaScreenPreview() {
    // PaymentMethod is built empty and then filled field by field; the processor here has no image
    // URL set, so AsyncImage shows the placeholder.
    val paymentMethod = PaymentMethod().apply {
        type = "CREDIT"
        lastDigits = "4444"
        processor = Processor()
    }
    // The three ids give three vehicle rows with two dividers between them.
    val auto = CydeZa(
        id = 123L,
        detail = CydeZaDetail(
            tag = StatusLabel(
                title = "ATIVA",
                titleColor = ThemeColor(
                    dark = "#86EFAC",
                    light = "#166534"
                ),
                backgroundColor = ThemeColor(
                    dark = "#14532d59 ",
                    light = "#86efac59 "
                )
            ),
            title = " Zona Azul Automática ",
            description = " R\$29,90 + tarifa da Zona Azul por ativação "
        ),
        paymentMethod = paymentMethod,
        vehicles = listOf(7041L, 7042L, 9421L),
        terms = Terms(
            url = "https://example.com",
            text = "Termos e condições de uso"
        )
    )

    // Called without AppTheme, unlike the other previews.
    CydeZaScreen(auto = auto)
}

/**
 * A scrollable summary made of a tappable plan card, a payment method card, a vehicle list card
 * and a terms row. Each card is emitted only when its field on auto is non-null. Taps send
 * "detail", "edit_payment", "edit_vehicle" or "terms" to action. This screen has no overlaid
 * footer.
 */
@Composable
fun CydeZaScreen(
    modifier: Modifier = Modifier,
    auto: CydeZa? = null,
    action: ((String) -> Unit)? = null
) {
    // Passed to toColor so each tag color is chosen for the current system theme.
    val isDark = isSystemInDarkTheme()
    // True in layout previews; it switches vehicle lookup to a fixed sample.
    val isPreview = LocalInspectionMode.current
    // Loaded once and used both as the loading placeholder and as the error image for the
    // processor logo.
    val placeholder = painterResource(id = R.drawable.card_placeholder)

    // Maps the payment type to a label, comparing case-sensitively. "CREDIT" gives "Crédito". A
    // lowercase "credit", an unknown type, a null type or a null auto all fall to else and show
    // "Saldo", the same label as "BALANCE".
    val paymentDetail = when (auto?.paymentMethod?.type) {
        "BANKSLIP" -> "Boleto"
        "PIX" -> "Pix"
        "DEBIT" -> "Débito"
        "BALANCE" -> "Saldo"
        "CREDIT" -> "Crédito"
        else -> "Saldo"
    }

    // The modifier given by the caller goes on the list, and each card sets its own padding.
    LazyColumn(modifier = modifier) {
        // The whole detail card sends "detail" when tapped.
        auto?.detail?.let { detail ->
            item {
                // Order matters. The background draws the rounded surface, clip limits later
                // drawing to that shape, and clickable comes before the inner padding, so the full
                // card, padding included, is the tap target. indication = null turns off the
                // ripple.
                Row(
                    modifier = Modifier
                        .padding(start = 20.dp, top = 18.dp, end = 20.dp, bottom = 16.dp)
                        .background(ThemeProvider.colors.surface, RoundedCornerShape(20.dp))
                        .clip(RoundedCornerShape(20.dp))
                        .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = { action?.invoke("detail") })
                        .padding(20.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // weight(1f) lets the text column take the row width left over after the arrow
                    // icon.
                    Column(modifier = Modifier.weight(1f)) {
                        // A color comes from toColor for the current theme. When the tag has no
                        // color, or toColor returns null, the theme's primary text or background
                        // color is used instead.
                        detail.tag?.let { tag ->
                            val textColor = tag.titleColor?.toColor(isDark) ?: ThemeProvider.colors.textPrimary
                            val backgroundColor = tag.backgroundColor?.toColor(isDark) ?: ThemeProvider.colors.background
                            // The chip has a fixed 25 dp height and is as wide as its text plus 8
                            // dp on each side.
                            Box(
                                modifier = Modifier
                                    .padding(bottom = 20.dp)
                                    .background(backgroundColor, RoundedCornerShape(5.dp))
                                    .clip(RoundedCornerShape(5.dp))
                                    .height(25.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                // A tag with a null title still draws an empty chip.
                                Text(
                                    text = tag.title ?: "",
                                    modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                                    color = textColor,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Bold,
                                    letterSpacing = 0.2.sp,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 18.sp
                                )
                            }
                        }
                        // A weighted spacer between the tag chip and the title.
                        Spacer(
                            modifier = Modifier
                                .weight(1f)
                                .background(Color.Black)
                        )
                        // The title takes the full column width, so long titles wrap and do not
                        // push the arrow.
                        detail.title?.let { title ->
                            Text(
                                text = title,
                                modifier = Modifier.fillMaxWidth(),
                                color = ThemeProvider.colors.textPrimary,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start,
                                lineHeight = 26.sp
                            )
                        }
                        detail.description?.let { description ->
                            Text(
                                text = description,
                                modifier = Modifier.fillMaxWidth(),
                                color = ThemeProvider.colors.textSecondary,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Start,
                                lineHeight = 16.sp
                            )
                        }
                    }
                    // Tinted with AccentColor using SrcIn, so the drawable's shape keeps its alpha
                    // and takes the accent color.
                    Image(
                        painter = painterResource(id = R.drawable.arrow_item),
                        contentDescription = null,
                        modifier = Modifier.height(24.dp),
                        contentScale = ContentScale.Fit,
                        alignment = Alignment.BottomEnd,
                        colorFilter = ColorFilter.tint(color = AccentColor, blendMode = BlendMode.SrcIn)
                    )
                }
            }
        }
        // The whole card sends "edit_payment"; the pencil icon has no handler of its own.
        auto?.paymentMethod?.let { payment ->
            item {
                CustomCardRowComponent(
                    PaddingValues(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 16.dp),
                    onCardClick = { action?.invoke("edit_payment") }
                ) {
                    // Loads the processor logo from its URL. Until it loads, or if it fails, the
                    // shared placeholder is shown.
                    AsyncImage(
                        model = payment.processor.imageUrl,
                        contentDescription = null,
                        modifier = Modifier.width(35.dp),
                        placeholder = placeholder,
                        error = placeholder,
                        contentScale = ContentScale.Fit,
                        alignment = Alignment.Center
                    )
                    // The weight gives the text column the space between the logo and the pencil
                    // icon.
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 14.dp)
                    ) {
                        // Shows the label computed from the payment type above.
                        Text(
                            text = paymentDetail,
                            modifier = Modifier.fillMaxWidth(),
                            color = ThemeProvider.colors.textPrimary,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Start,
                            lineHeight = 26.sp
                        )
                        // For lastDigits "4444" the string becomes "<highlight>Final</highlight>
                        // 4444". The tag and the two styles are interpreted by TextMixedStyleNew.
                        TextMixedStyleNew(
                            Modifier.fillMaxWidth(),
                            "<highlight>Final</highlight> ${payment.lastDigits}",
                            TextAlign.Start,
                            TextStyle(
                                color = ThemeProvider.colors.textPrimary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 24.sp
                            ),
                            TextStyle(
                                color = ThemeProvider.colors.textSecondary,
                                fontSize = 14.sp,
                                fontWeight = FontWeight.Medium,
                                lineHeight = 24.sp
                            )
                        )
                    }
                    // This icon is decoration; the tap goes to the card's onCardClick.
                    Image(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(id = R.drawable.pencil_edit_simple),
                        contentDescription = "pencil edit",
                        contentScale = ContentScale.Fit,
                        alignment = Alignment.CenterEnd
                    )
                }
            }
        }
        // Only the ids are stored on auto; the vehicles are resolved row by row below.
        auto?.vehicles?.let { ids ->
            item {
                CustomCardColumnComponent(
                    PaddingValues(start = 20.dp, end = 20.dp, bottom = 16.dp),
                    borderColor = ThemeProvider.colors.card
                ) {
                    // A header row with the label on the left and an edit button on the right.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "Veículos",
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 10.dp),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            color = ThemeProvider.colors.textSecondary,
                            textAlign = TextAlign.Start,
                            lineHeight = 22.sp
                        )
                        // Unlike the payment card, the tap target here is only the 24 dp icon
                        // button, which sends "edit_vehicle".
                        IconButton(
                            onClick = { action?.invoke("edit_vehicle") },
                            modifier = Modifier.size(24.dp)
                        ) {
                            Image(
                                painter = painterResource(id = R.drawable.pencil_edit_simple),
                                contentDescription = "pencil edit"
                            )
                        }
                    }
                    // Each id gives one VehicleRaw row. Rows are separated by dividers under the
                    // same last-item rule as the highlight cards.
                    ids.forEachIndexed { index, id ->
                        // Previews have no stored vehicles, so a sample plate is shown
                        val vehicle = if (isPreview) {
                            // Every id gets this same plate in previews.
                            Vehicle(registrationPlate = "ZUL-1234")
                        } else {
                            // Runs during composition for every id on every recomposition of this
                            // item. The result, whatever findVehicle returns for a missing id,
                            // goes straight to VehicleRaw.
                            findVehicle(id, "id")
                        }
                        VehicleRaw(
                            modifier = Modifier.fillMaxWidth(),
                            vehicle = vehicle
                        )
                        // Three ids give two dividers.
                        if (index < ids.size - 1) {
                            HorizontalDivider(thickness = 1.dp, color = DividerColor)
                        }
                    }
                }
            }
        }
        // The whole card sends "terms"; the terms url is not read by this screen.
        auto?.terms?.let { terms ->
            item {
                CustomCardRowComponent(
                    PaddingValues(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp),
                    onCardClick = { action?.invoke("terms") }
                ) {
                    // A null text draws an empty label, but the card and arrow are still shown.
                    Text(
                        text = terms.text ?: "",
                        modifier = Modifier
                            .weight(1f)
                            .padding(vertical = 10.dp),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        color = ThemeProvider.colors.textPrimary,
                        textAlign = TextAlign.Start,
                        lineHeight = 24.sp
                    )
                    // The same accent-tinted arrow as the detail card.
                    Image(
                        painter = painterResource(id = R.drawable.arrow_item),
                        contentDescription = null,
                        modifier = Modifier.height(24.dp),
                        contentScale = ContentScale.Fit,
                        alignment = Alignment.BottomEnd,
                        colorFilter = ColorFilter.tint(color = AccentColor, blendMode = BlendMode.SrcIn)
                    )
                }
            }
        }
    }
}

/**
 * Four selectors, of which two are selected and one cannot be selected. selectedCount is therefore
 * 2 and the continue button gets a true condition.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun CydeZaVehiclesScreenPreview() {
    // canSelectDisclaimer is carried in the model but not read by the screen.
    val selectVehicle = SelectVehicle(
        canSelectDisclaimer = CydeZaSheet(
            title = "Veículo já associado a outro cadastro",
            description = "Para alterar, entre em contato com nosso atendimento pelo chat.",
            buttonTitle = "OK, entendi"
        ),
        vehicles = mutableListOf(
            VehicleSelector(id = 66L, selected = true, canSelect = true),
            VehicleSelector(id = 67L, selected = true, canSelect = true),
            VehicleSelector(id = 68L, selected = false, canSelect = true),
            VehicleSelector(id = 69L, selected = false, canSelect = false)
        )
    )

    AppTheme {
        // Each selector id has a matching Vehicle in vehicleList, so every row finds a plate.
        CydeZaVehiclesScreen(
            vehicles = selectVehicle,
            vehicleList = listOf(
                Vehicle(id = 66L, registrationPlate = "ZUL-1234"),
                Vehicle(id = 67L, registrationPlate = "ZUL-4321"),
                Vehicle(id = 68L, registrationPlate = "ZUL-5678"),
                Vehicle(id = 69L, registrationPlate = "ZUL-8765")
            )
        )
    }
}

/**
 * Lists one row per VehicleSelector. Rows send "select_vehicle" with their selector, and the
 * footer sends "vehicles_continue" or "vehicles_cancel" with null. isEditing only changes the
 * continue button's label.
 */
@Composable
fun CydeZaVehiclesScreen(
    modifier: Modifier = Modifier,
    vehicles: SelectVehicle? = null,
    isEditing: Boolean = false,
    vehicleList: List<Vehicle>? = null,
    action: ((String, VehicleSelector?) -> Unit)? = null
) {
    // Same footer measuring scheme as the other screens, with no extra margin on the spacer.
    var footerSize by remember { mutableStateOf(IntSize.Zero) }
    // This list is filled again whenever `vehicles` changes, because `remember` is keyed on it.
    // Rows tapped here are not changed locally; only the callback
    // is fired.
    val selectedVehicles = remember(vehicles) {
        // A copy of the incoming selector list: later changes to vehicles.vehicles do not reach it
        // unless vehicles itself changes.
        mutableStateListOf<VehicleSelector>().apply {
            // A null SelectVehicle or a null list leaves this empty, so no rows are shown and
            // selectedCount is 0.
            vehicles?.vehicles?.let { addAll(it) }
        }
    }
    // Recomputed on each recomposition from the selected flags in the copied list. The footer
    // button is tied to this count being above zero.
    val selectedCount = selectedVehicles.count { it.selected }

    Box(modifier = modifier) {
        LazyColumn(modifier = Modifier.padding(horizontal = 20.dp)) {
            // Each row looks up its Vehicle with the first entry in vehicleList whose id equals
            // the selector id. If there is no match, or vehicleList is null, VehicleRaw receives
            // null.
            items(selectedVehicles) { selector ->
                VehicleRaw(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { action?.invoke("select_vehicle", selector) },
                    vehicle = vehicleList?.firstOrNull { it.id == selector.id }
                )
            }
            // The trailing spacer keeps the last vehicle row clear of the overlaid two-button
            // footer.
            item {
                val density = LocalDensity.current
                Spacer(
                    modifier = Modifier.size(0.dp, density.run { footerSize.height.toDp() })
                )
            }
        }
        // Read once here and shared by the footer background and the cancel button colors.
        val colors = ThemeProvider.colors
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(
                    colors.background.copy(alpha = 0.8f),
                    RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                )
                .onSizeChanged { footerSize = it }
        ) {
            // The second argument is true only when at least one selector is selected. The label
            // is "Salvar" when isEditing is true and "Continuar" otherwise.
            RoundButton(
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = 20.dp,
                        end = 20.dp,
                        top = 10.dp,
                        bottom = 20.dp
                    ),
                selectedCount > 0,
                if (isEditing) "Salvar" else "Continuar",
                type = "BRAND",
                size = "EXTRA_LARGE"
            ) {
                // No selector is passed; the caller has to rely on its own record of the
                // selection.
                action?.invoke("vehicles_continue", null)
            }
            // The navigation bar inset goes on the cancel button, the lowest element, so both
            // buttons stay above the system bar.
            val navigationBarHeight = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            // Transparent in both enabled and disabled states, so it reads as a text link. Only
            // its content color changes, from primary to secondary text.
            TextButton(
                onClick = { action?.invoke("vehicles_cancel", null) },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp + navigationBarHeight),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent,
                    contentColor = colors.textPrimary,
                    disabledBackgroundColor = Color.Transparent,
                    disabledContentColor = colors.textSecondary
                )
            ) {
                // A fixed label, not taken from the model.
                Text(text = "Cancelar")
            }
        }
    }
}
