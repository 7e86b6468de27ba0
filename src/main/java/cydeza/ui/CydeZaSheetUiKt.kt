/*
 * Builds Compose bottom-sheet content for choosing a payment method and for the activate,
 * deactivate and confirm steps of an automatic Zona Azul service. Each sheet takes nullable data
 * plus an optional callback, renders only the fields that are non-null, and sends every click
 * through that callback, so a null callback makes the buttons do nothing visible. The confirmation
 * sheet shares one remembered size state between a button box laid over the list and the list's
 * final spacer. The preview functions build sample data and wrap each sheet in AppTheme for light
 * and dark rendering.
 */
@file:JvmName("CydeZaSheetUiKt")

package cydeza.ui

import android.content.res.Configuration

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.Processor
import br.com.dormerix.zonaazul.model.parking.onstreet.automatic.CydeZaSheet
import br.com.jalravo.ftz.R

import app.compose.ui.CustomCardRowComponent
import app.compose.ui.RoundButton
import app.compose.ui.TextMixedStyleNew
import app.debits.ui.ActionInvoker
import app.debits.ui.StateUpdateLambda
import app.theme.AppTheme
import app.theme.ColorPalette
import app.ui.modifier.selectableClick

import parking.monthly.ui.NullableCallbackRunner

/**
 * Lists the given payment methods followed by an add-card row. A picked method reports its own
 * type string and the method object, while the add-card row reports the literal "NOVO_CARTAO" with
 * a null method, so the callback can tell the two apart by the second argument.
 */
@Composable
fun SelectPaymentMethodBottomSheet(
    bank: List<PaymentMethod>? = null,
    function: ((String?, PaymentMethod?) -> Unit)? = null
) {
    val colors = AppTheme.colors
    // The background comes before the padding, so the rounded top corners cover the padded area
    // too.
    LazyColumn(
        modifier = Modifier
            .background(colors.background, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .padding(horizontal = 20.dp, vertical = 30.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null list is treated as empty, which leaves only the add-card row.
        items(bank ?: emptyList()) {
            // The click lambda takes no parameter, so `it` here is still the payment method from
            // items.
            PaymentMethodItem(it) {
                function?.invoke(it.type, it)
            }
            // The spacer follows every entry, including the last, so the add-card row also sits 10
            // dp below the final method.
            Spacer(modifier = Modifier.height(10.dp))
        }
        item {
            CustomCardRowComponent(onCardClick = { function?.invoke("NOVO_CARTAO", null) }) {
                // Supplies the row's content through a shared lambda object rather than an inline
                // body.
                CydeZaSheetComposables.addCardRowLambda(this)
            }
        }
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO, name = "Light Mode")
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES, name = "Dark Mode")
@Composable
fun SelectPaymentMethodBottomSheetPreview() {
    // One instance is listed twice to preview spacing between rows; its Processor is left at
    // defaults, so the image falls back to the placeholder.
    val paymentMethod = PaymentMethod()
    paymentMethod.type = "CREDIT"
    paymentMethod.lastDigits = "4444"
    paymentMethod.processor = Processor()
    val paymentMethodList = listOf(paymentMethod, paymentMethod)
    AppTheme {
        Column(
            Modifier,
            androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SelectPaymentMethodBottomSheet(paymentMethodList, null)
        }
    }
}

/**
 * Draws one tappable card row: processor logo, "Final" plus the last digits, then a brand-tinted
 * arrow.
 */
@Composable
fun PaymentMethodItem(paymentMethod: PaymentMethod? = null, onClick: (() -> Unit)? = null) {
    // The same painter serves as both loading placeholder and error image, so a missing or failing
    // imageUrl still shows a card shape.
    val placeholder = painterResource(id = R.drawable.card_placeholder)
    Row(
        modifier = Modifier
            .background(AppTheme.colors.cardBackground, RoundedCornerShape(20.dp))
            .clip(RoundedCornerShape(20.dp))
            .selectableClick(false, remember(onClick) { { NullableCallbackRunner(19, onClick).invoke() } })
            .padding(horizontal = 20.dp, vertical = 25.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        AsyncImage(
            model = paymentMethod?.processor?.imageUrl,
            contentDescription = null,
            modifier = Modifier.width(35.dp),
            placeholder = placeholder,
            error = placeholder,
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit
        )
        // When lastDigits is null, the weighted text is skipped, nothing fills the row, and the
        // arrow sits right after the logo instead of at the far end.
        paymentMethod?.lastDigits?.let {
            // The word "Final" is wrapped in highlight tags and a separate highlightStyle is
            // passed, with textSecondary instead of textPrimary for the rest.
            TextMixedStyleNew(
                modifier = Modifier
                    .weight(1.0f)
                    .padding(horizontal = 14.dp),
                text = "<highlight>Final</highlight> $it",
                textAlign = TextAlign.Start,
                style = TextStyle(
                    color = AppTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 24.sp
                ),
                highlightStyle = TextStyle(
                    color = AppTheme.colors.textSecondary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    lineHeight = 24.sp
                )
            )
        }
        Image(
            painter = painterResource(id = R.drawable.arrow_item),
            contentDescription = null,
            modifier = Modifier.height(24.dp),
            alignment = Alignment.BottomEnd,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(ColorPalette.brand, BlendMode.SrcIn)
        )
    }
}

/**
 * Shows a status icon, a title, a description and up to two buttons for the delete flow. The state
 * only picks the icon and its tint; the text and buttons come entirely from data.
 */
@Composable
fun CydeZaDeleteBottomSheet(
    data: CydeZaSheet? = null,
    state: CydeZaDeleteState = CydeZaDeleteState.CANCEL,
    function: ((String) -> Unit)? = null
) {
    // WARNING and CANCEL share the warning icon and differ only in tint, chosen just below.
    val painterImage = painterResource(
        id = when (state) {
            CydeZaDeleteState.WARNING,
            CydeZaDeleteState.CANCEL -> R.drawable.ic_warning_circle_v2
            CydeZaDeleteState.CONFIRM -> R.drawable.ic_check_circle_v2
        }
    )

    // Each branch uses SrcIn, so the icon's own colours are replaced by the status colour while
    // its alpha shape is kept.
    val colorFilter = when (state) {
        CydeZaDeleteState.WARNING -> ColorFilter.tint(AppTheme.colors.statusWarning, BlendMode.SrcIn)
        CydeZaDeleteState.CANCEL -> ColorFilter.tint(AppTheme.colors.statusError, BlendMode.SrcIn)
        CydeZaDeleteState.CONFIRM -> ColorFilter.tint(AppTheme.colors.statusSuccess, BlendMode.SrcIn)
    }

    Column(
        modifier = Modifier
            .background(AppTheme.colors.background, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
            .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 30.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterImage,
            contentDescription = null,
            modifier = Modifier
                .padding(bottom = 10.dp)
                .size(62.dp),
            alignment = Alignment.BottomEnd,
            contentScale = ContentScale.FillWidth,
            colorFilter = colorFilter
        )
        // Each text block is omitted when its field is null, and its bottom padding goes with it.
        data?.title?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 10.dp),
                color = AppTheme.colors.textPrimary,
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 32.sp
            )
        }
        data?.description?.let {
            Text(
                text = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = 40.dp),
                color = AppTheme.colors.textSecondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 26.sp
            )
        }
        // The primary button prefers abortCancelButtonTitle and falls back to buttonTitle. For
        // example, with abort null and buttonTitle "Ok, entendi", that text is shown. With both
        // null, the button is dropped.
        data?.run { this.abortCancelButtonTitle ?: this.buttonTitle }?.let {
            // Both buttons pass the same callback to ActionInvoker but with different numeric
            // arguments (18 here, 19 below). Keying remember on function rebuilds each handler
            // only when the callback changes.
            RoundButton(
                modifier = Modifier.fillMaxWidth(),
                text = it,
                type = "BRAND",
                size = "MEDIUM",
                onClick = remember(function) { { ActionInvoker(function, 18).invoke() } }
            )
        }
        // The outlined error button appears only when confirmCancelButtonTitle is set, 20 dp below
        // the primary one.
        data?.confirmCancelButtonTitle?.let {
            RoundButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp),
                text = it,
                size = "MEDIUM",
                type = "STATUS_ERROR_STROKE",
                elevation = 0.dp,
                onClick = remember(function) { { ActionInvoker(function, 19).invoke() } }
            )
        }
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO, name = "Light Mode")
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES, name = "Dark Mode")
@Composable
fun CydeZaDeleteBottomSheetPreview() {
    // Title and description are followed by two nulls and then the two button texts.
    val cydeZaSheet = CydeZaSheet(
        "Tem certeza de que deseja desativar?",
        "Você terá que ativar a Zona Azul manualmente toda vez que estacionar, com risco de multa por esquecimento.",
        null, null, "Desativar mesmo assim", "Não, mudei de ideia"
    )
    AppTheme {
        Column(
            Modifier,
            androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CydeZaDeleteBottomSheet(cydeZaSheet, CydeZaDeleteState.CANCEL, null)
        }
    }
}

/**
 * Fills the available space with a brand-coloured sheet. It shows a fixed header, a scrolling list
 * of the title, description and footnote, and an optional button box pinned to the bottom over the
 * list.
 */
@Composable
fun CydeZaConfirmationBottomSheet(
    data: CydeZaSheet? = null,
    function: ((String) -> Unit)? = null
) {
    // Holds the button box's measured size in pixels. It starts at zero, so the trailing spacer
    // has no height until the box is first measured, or at all when there is no button.
    val listSpace = remember { mutableStateOf(IntSize.Zero) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.brand, RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
        contentAlignment = Alignment.TopStart
    ) {
        // The header is a fixed overlay at the top. The list below uses an 80 dp top padding so
        // its items start beneath it.
        Text(
            text = "Zona Azul",
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 17.dp),
            color = AppTheme.colors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 26.sp
        )
        LazyColumn(
            modifier = Modifier.padding(start = 20.dp, end = 20.dp, top = 80.dp, bottom = 30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each field adds its own list item only when non-null, so an empty data object leaves
            // just the spacer.
            data?.title?.let { title ->
                item {
                    Text(
                        text = title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(vertical = 20.dp),
                        color = Color.White,
                        fontSize = 30.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 36.sp
                    )
                }
            }
            data?.description?.let { description ->
                item {
                    Text(
                        text = description,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 16.dp),
                        color = Color.White,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        lineHeight = 26.sp
                    )
                }
            }
            data?.footnote?.let { note ->
                item {
                    Text(
                        text = note,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 20.dp),
                        color = Color.White,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Center,
                        lineHeight = 24.sp
                    )
                }
            }
            // Reserves room for the button box drawn over the bottom of the list
            item {
                // Pixel heights are turned into dp with the current density. For example, a 300 px
                // box at density 2.0 gives a 150 dp spacer.
                val density = LocalDensity.current
                // Reading listSpace.value here ties this item to the state, so it recomposes when
                // the box reports a new size. Its width is zero, so only the height matters.
                Spacer(
                    Modifier.then(
                        Modifier.size(0.dp, with(density) { listSpace.value.height.toDp() })
                    )
                )
            }
        }
        // Without a buttonTitle, no box is drawn, onSizeChanged never fires, and the spacer stays
        // at zero.
        data?.buttonTitle?.let {
            // The translucent brand background lets list text scrolled beneath the box show
            // through faintly.
            Box(
                modifier = Modifier
                    .background(
                        color = ColorPalette.brand.copy(alpha = 0.8f),
                        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
                    )
                    .align(Alignment.BottomCenter)
                    .onSizeChanged(remember { { size: IntSize -> StateUpdateLambda(listSpace, 18).invoke(size) } })
            ) {
                // Uses the same callback path as the delete sheet, with its own numeric argument
                // of 20.
                RoundButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp, top = 10.dp, bottom = 30.dp),
                    text = it,
                    type = "BRAND_DARK",
                    size = "EXTRA_LARGE",
                    onClick = remember(function) { { ActionInvoker(function, 20).invoke() } }
                )
            }
        }
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO, name = "Light Mode")
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES, name = "Dark Mode")
@Composable
fun CydeZaConfirmationBottomSheetPreview() {
    // Four positional strings give title, description, footnote and button text, so every part of
    // this sheet appears.
    val cydeZaSheet = CydeZaSheet(
        "Zona Azul Automática ativada!",
        "Se esquecer de ativar para os veículos selecionados, a gente faz isso por você.",
        "Bom lembrar: este serviço começa a valer 1 hora após a contratação.",
        "Voltar ao início"
    )
    AppTheme {
        Column(
            Modifier,
            androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            CydeZaConfirmationBottomSheet(cydeZaSheet, null)
        }
    }
}

@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO, name = "Light Mode")
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES, name = "Dark Mode")
@Composable
fun CydeZaConfirmBottomSheetPreview() {
    // Only title, description and one button string are set. The delete sheet shows that string
    // through its buttonTitle fallback when no abort title is given.
    val cydeZaSheet = CydeZaSheet(
        "Serviço desativado",
        "Você desativou a Zona Azul Automática, mas pode reativá-la facilmente a qualquer momento aqui no app.",
        null, null, "Ok, entendi"
    )
    AppTheme {
        Column(
            Modifier,
            androidx.compose.foundation.layout.Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The same data is rendered in CONFIRM and WARNING states, so icon and tint are the
            // only visible differences. The black bar between them separates the two.
            CydeZaDeleteBottomSheet(cydeZaSheet, CydeZaDeleteState.CONFIRM, null)
            Spacer(Modifier
                .height(30.dp)
                .fillMaxWidth()
                .background(Color.Black))
            CydeZaDeleteBottomSheet(cydeZaSheet, CydeZaDeleteState.WARNING, null)
        }
    }
}
