/*
 * Renders a vehicle's list of regularizations with Jetpack Compose. RegularizeScreen builds a lazy
 * list with a clickable vehicle header, an optional payment-success toast and one RegularizeItem
 * card per regularization. RegularizeNoResultsScreen shows the empty state with an icon, two texts
 * and a call-to-action. Each card derives three mutually exclusive flags from paymentEnabled and
 * its order's status and payment type; these pick the one button shown, whether the whole card is
 * clickable and which action string ("PAY", "PIX" or "RECEIPT") is reported. Backend colors come
 * as light/dark pairs chosen by the system theme, and a preview feeds mock data through the same
 * path.
 */
package app.regularize

import android.content.res.Configuration
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.dormerix.zonaazul.model.Banner
import br.com.dormerix.zonaazul.model.KeyValue
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.PaymentToast
import br.com.dormerix.zonaazul.model.Regularization
import br.com.dormerix.zonaazul.model.RegularizationItem
import br.com.dormerix.zonaazul.model.ThemeColor
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R

import app.compose.ui.HeaderVehicle
import app.compose.ui.LoadingViewCompose
import app.compose.ui.RoundButton
import app.compose.ui.ToastInLine
import app.theme.AppTheme
import app.ui.modifier.parseColorOrTransparent

import java.util.Date

/**
 * -------------------------------------------------------------------------------------------------
 * COMPONENTE 1: RegularizeItem (Item do card de regularização)
 * -------------------------------------------------------------------------------------------------
 * Regras de exibição:
 * - showPayment: item.paymentEnabled
 * - showPixPayment: !item.paymentEnabled && order?.paymentType == "PIX" && order?.status == "PENDING"
 * - showReceiptButton: !item.paymentEnabled && order?.status == "FINISHED"
 * - Renderização condicional de botões e conteúdo
 */

/**
 * Exibe um par chave-valor dentro do card.
 */
@Composable
fun RegularizationDescriptionItem(
    value: KeyValue? = null,
) {
    // Each row is framed by 10 dp spacers above and below, with a divider beneath, so consecutive
    // rows in a card are separated by lines. With a null value the spacing and divider are still
    // drawn around an empty row.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(Modifier.height(10.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Key and value each carry weight 1f, so when both are present they split the row
            // evenly, key left-aligned and value right-aligned. If only one is present, it is the
            // sole weighted child and takes the whole width.
            value?.key?.let { keyText ->
                Text(
                    text = keyText,
                    color = AppTheme.colors.textSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start,
                    lineHeight = 22.sp,
                    modifier = Modifier.weight(1f)
                )
            }
            // The value uses the primary text color, while the key uses the secondary one, so the
            // value stands out.
            value?.value?.let { valueText ->
                Text(
                    text = valueText,
                    color = AppTheme.colors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.End,
                    lineHeight = 22.sp,
                    modifier = Modifier.weight(1f)
                )
            }
        }
        Spacer(Modifier.height(10.dp))
        Divider(
            color = AppTheme.colors.textSecondary,
        )
    }
}


/**
 * Card de regularização.
 */
@Composable
fun RegularizeItem(
    modifier: Modifier = Modifier,
    item: RegularizationItem? = null,
    onAction: ((String) -> Unit)? = null,
) {
    // === LÓGICA DE CÁLCULO ===

    // showPayment = item.paymentEnabled
    val showPayment = item?.paymentEnabled ?: false

    // showPixPayment = !item.paymentEnabled && order?.paymentType == "PIX" && order?.status == "PENDING"
    val showPixPayment = when {
        // PAY takes priority: when paymentEnabled is true the PIX flag is forced false whatever
        // the order holds. This keeps at most one of the three flags true.
        showPayment -> false
        // These are exact, case-sensitive string comparisons. For example, status "PENDING" with
        // paymentType "PIX" gives true, while status "FINISHED" or a null order gives false.
        item?.order != null && item.order?.paymentType == "PIX" && item.order?.status == "PENDING" -> true
        else -> false
    }

    // showReceiptButton = !item.paymentEnabled && order?.status == "FINISHED"
    val showReceiptButton = when {
        // The same PAY priority applies here, so a payable item never offers a receipt.
        showPayment -> false
        // The receipt depends only on status "FINISHED", not on the payment type. A finished PIX
        // order therefore shows the receipt button and not the PIX one, because the PIX flag
        // requires "PENDING".
        item?.order != null && item.order?.status == "FINISHED" -> true
        else -> false
    }

    // The state object is remembered per card so it survives recomposition. It starts as true and
    // is handed to LoadingViewCompose in the overlay below.
    val loading = remember { mutableStateOf(true) }

    // Tamanho do item para o loading overlay
    var itemSizeWidth by remember { mutableStateOf(IntSize.Zero) }
    // The density converts the measured pixel size in itemSizeWidth into dp for the overlay box.
    val density = LocalDensity.current

    // Cor da borda (também usada no texto de alerta)
    val isDark = isSystemInDarkTheme()
    // The border color takes the dark or light variant according to the system theme and is parsed
    // through parseColorOrTransparent. It falls back to textSecondary when the item, its
    // borderColor or the chosen variant is null. The same color is reused for the warning text.
    val backgroundColor = item?.borderColor?.let {
        if (isDark) it.dark else it.light
    }?.let { Color.parseColorOrTransparent(it) } ?: AppTheme.colors.textSecondary

    // The card is clickable only when one of the flags is set. A click reports the same string as
    // the visible button, so tapping anywhere on the card equals tapping that button. Clipping
    // comes first so the ripple follows the 20 dp corners. animateContentSize animates size
    // changes over 300 ms, such as when a button appears or disappears.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(20.dp))
            .background(AppTheme.colors.surface, RoundedCornerShape(20.dp))
            .border(2.dp, backgroundColor, RoundedCornerShape(20.dp))
            .clickable(
                enabled = showPayment || showPixPayment || showReceiptButton,
                onClick = {
                    if (showPayment) onAction?.invoke("PAY")
                    else if (showPixPayment) onAction?.invoke("PIX")
                    else if (showReceiptButton) onAction?.invoke("RECEIPT")
                },
            )
            .animateContentSize(
                animationSpec = tween(durationMillis = 300, easing = LinearOutSlowInEasing),
            ),
    ) {
        // onSizeChanged sits before padding, so the reported size includes the 20 dp padding. The
        // value written to itemSizeWidth holds both width and height, and the loading overlay uses
        // it to cover the whole card.
        Column(
            modifier = Modifier
                .onSizeChanged { itemSizeWidth = it }
                .padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // === BLOCO SUPERIOR: Cidade + Badge ===
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Cidade
                item?.city?.let { cityName ->
                    Text(
                        text = cityName,
                        color = Color.White,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 23.sp,
                        modifier = Modifier
                            .background(
                                color = Color.Black,
                                shape = RoundedCornerShape(5.dp),
                            )
                            .clip(RoundedCornerShape(5.dp))
                            .padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 5.dp),
                    )
                }

                // The weighted spacer pushes the badge to the right edge while the city chip stays
                // left. The badge stays right-aligned even when the city is missing.
                Spacer(modifier = Modifier.weight(1f))

                // Badge
                item?.badge?.let { badge ->
                    val badgeTextColor = badge.textColor?.let {
                        // Same light/dark choice as the border. The text falls back to textPrimary
                        // when the pair or the chosen variant is null.
                        if (isDark) it.dark else it.light
                    }?.let { Color.parseColorOrTransparent(it) }
                        ?: AppTheme.colors.textPrimary

                    // The badge background falls back to the theme's primary color the same way.
                    val badgeBgColor = badge.backgroundColor?.let {
                        if (isDark) it.dark else it.light
                    }?.let { Color.parseColorOrTransparent(it) }
                        ?: AppTheme.colors.primary

                    // A badge object with null text is still drawn, as an empty padded colored
                    // chip, because the text defaults to an empty string.
                    Text(
                        text = badge.text ?: "",
                        color = badgeTextColor,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp,
                        modifier = Modifier
                            .background(
                                color = badgeBgColor,
                                shape = RoundedCornerShape(5.dp),
                            )
                            .clip(RoundedCornerShape(5.dp))
                            .padding(start = 10.dp, top = 4.dp, end = 10.dp, bottom = 4.dp),
                    )
                }
            }

            // === TEXTO DE ALERTA ===
            item?.warningText?.let { warningText ->
                Text(
                    text = warningText,
                    color = backgroundColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    lineHeight = 22.sp,
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = 20.dp),
                )
            }

            // === LISTA DE DETALHES ===
            item?.items?.let { detailItems ->
                Spacer(Modifier.height(10.dp))
                // Each KeyValue becomes one bordered row, in list order. An empty list adds only
                // the 10 dp spacer above.
                detailItems.forEach { detailItem ->
                    RegularizationDescriptionItem(value = detailItem)
                }
            }

            // === BOTÕES DE AÇÃO ===
            if (showPayment || showPixPayment || showReceiptButton) {
                // The gap is added only when a button will follow, so cards with no action end
                // right after their details.
                Spacer(Modifier.height(20.dp))
            }

            when {
                // Botão PAGAR
                showPayment -> {
                    // The when picks the first true flag, and at most one flag is true, so at most
                    // one button block is drawn.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start,
                    ) {
                        // Valor
                        item?.formattedAmount?.let { amountText ->
                            Text(
                                text = amountText,
                                color = AppTheme.colors.textPrimary,
                                fontSize = 24.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Start,
                                lineHeight = 32.sp,
                                modifier = Modifier
                                    .wrapContentWidth(),
                            )
                        }

                        // The spacer with weight 0.9 and the button with weight 1 share the width
                        // left after the amount text. For example, 190 dp left over gives the
                        // button 100 dp and the spacer 90 dp.
                        Spacer(Modifier.weight(0.9f))

                        // This reports "PAY", the same action as a click on the card body.
                        RoundButton(
                            text = stringResource(R.string.global_pay),
                            type = "BRAND",
                            size = "LARGE",
                            modifier = Modifier
                                .weight(1f)
                                .height(55.dp),
                            onClick = { onAction?.invoke("PAY") },
                        )
                    }
                }

                // Botão PIX
                showPixPayment -> {
                    // The PIX button takes the full card width and reports "PIX".
                    RoundButton(
                        text = stringResource(R.string.public_parking_regularization_cta_pix),
                        type = "BRAND",
                        size = "LARGE",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(55.dp),
                        onClick = { onAction?.invoke("PIX") },
                    )
                }

                // Botão RECIBO
                showReceiptButton -> {
                    // The receipt uses the stroke style instead of the filled brand style, setting
                    // it apart from the payment buttons, and reports "RECEIPT".
                    RoundButton(
                        text = stringResource(R.string.public_parking_regularization_cta_receipt),
                        type = "BRAND_STROKE",
                        size = "LARGE",
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(55.dp),
                        onClick = { onAction?.invoke("RECEIPT") },
                    )
                }
            }
        }

        // Loading sobre o card inteiro para pedidos pendentes que não são PIX
        if ((item?.order?.status == "PENDING" || item?.order?.status == "PAYMENT_PENDING") && item?.order?.paymentType != "PIX") {
            // Container de overlay do tamanho do item
            with(density) {
                // The overlay appears when the order status is "PENDING" or "PAYMENT_PENDING" and
                // the payment type is anything but "PIX", including null. A pending PIX order
                // shows the PIX button instead. A "PAYMENT_PENDING" PIX order gets neither the
                // overlay nor a button. The overlay is declared after the column, so it draws on
                // top. Until onSizeChanged first runs, itemSizeWidth is IntSize.Zero and the box
                // is 0 by 0 dp.
                Box(
                    modifier = Modifier.size(
                        width = itemSizeWidth.width.toDp(),
                        height = itemSizeWidth.height.toDp(),
                    ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // LoadingViewCompose receives the remembered state object itself, not its
                    // current value.
                    LoadingViewCompose(loading)
                }
            }
        }
    }
}

/**
 * -------------------------------------------------------------------------------------------------
 * COMPONENTE 2: RegularizeNoResultsScreen (Tela sem pendências)
 * -------------------------------------------------------------------------------------------------
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun RegularizeNoResultsScreen(
    modifier: Modifier = Modifier,
    vehicle: Vehicle? = null,
    onVehicleClick: (() -> Unit)? = null,
    onCtaClick: (() -> Unit)? = null,
) {
    // The lazy list has exactly two fixed items, the header and the central block, inside 20 dp
    // horizontal padding.
    LazyColumn(
        modifier = modifier.padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Header da Lista (Vehicle)
        item {
            Spacer(Modifier.height(20.dp))
            // The header is always clickable. With a null onVehicleClick the click does nothing.
            HeaderVehicle(
                vehicle = vehicle,
                modifier = Modifier.clickable(onClick = { onVehicleClick?.invoke() }),
            )
        }

        // Conteúdo Central (Ícone + Títulos + CTA)
        item {
            // Forty dp separate the header from the icon and the icon from the title. The final
            // spacer adds the navigation bar inset plus 20 dp so the button clears the system bar;
            // for example, a 48 dp inset gives 68 dp.
            Spacer(Modifier.height(40.dp))
            // The check icon is fitted into a 100 dp square.
            Image(
                painter = painterResource(R.drawable.ic_check_status_ok_big),
                contentDescription = "icon",
                modifier = Modifier.size(100.dp),
                contentScale = ContentScale.Fit,
            )
            Spacer(Modifier.height(40.dp))

            // Título
            Text(
                text = stringResource(R.string.public_parking_regularization_no_pending_issues_text),
                color = AppTheme.colors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth(),
            )

            // Descrição
            Text(
                text = stringResource(R.string.public_parking_regularization_no_pending_issues_description),
                color = AppTheme.colors.textSecondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
                lineHeight = 24.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp, bottom = 40.dp),
            )

            // Botão de Ação
            RoundButton(
                text = stringResource(R.string.public_parking_regularization_no_pending_issues_cta),
                type = "BRAND_SECONDARY_STROKE",
                size = "MEDIUM",
                modifier = Modifier.wrapContentWidth(),
                onClick = { onCtaClick?.invoke() },
            )

            // Espaço inferior: barra de navegação + 20
            Spacer(Modifier.height(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 20.dp))
        }
    }
}

/**
 * -------------------------------------------------------------------------------------------------
 * COMPONENTE 3: RegularizeScreen (Tela principal de lista com header)
 * -------------------------------------------------------------------------------------------------
 * Orquestra a exibição do header (Vehicle), toast de pagamento e lista de regularizações.
 */
@Composable
fun RegularizeScreen(
    modifier: Modifier = Modifier,
    regularization: Regularization? = null,
    vehicle: Vehicle? = null,
    onVehicleClick: () -> Unit,
    onItemAction: ((itemType: String, item: RegularizationItem) -> Unit)? = null,
) {
    // Unlike the empty screen, onVehicleClick is required and passed straight to the header. The
    // toast item is added only when paymentSuccessToast is non-null, and a null regularizations
    // list leaves only the header. Each card's onAction lambda captures its own
    // regularizationItem, so onItemAction receives both the action string and the item that raised
    // it. This screen never switches to RegularizeNoResultsScreen itself.
    LazyColumn(
        modifier = modifier.padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Header da Lista (Vehicle)
        item {
            Spacer(Modifier.height(20.dp))
            // The header gets a surface background with rounded 20 dp corners, and its click is
            // clipped to that shape.
            HeaderVehicle(
                vehicle = vehicle,
                modifier = Modifier
                    .background(AppTheme.colors.surface, RoundedCornerShape(20.dp))
                    .clip(RoundedCornerShape(20.dp))
                    .clickable(onClick = onVehicleClick),
            )
        }

        // Item de Notificação (Toast)
        regularization?.paymentSuccessToast?.let { toast ->
            item {
                // The title and text are forwarded as they are, with 20 dp top padding separating
                // the toast from the header.
                ToastInLine(
                    title = toast.title,
                    text = toast.text,
                    modifier = Modifier.padding(top = 20.dp),
                )
            }
        }

        // Itens de regularização
        regularization?.regularizations?.let { regularizationItems ->
            items(regularizationItems) { regularizationItem ->
                RegularizeItem(
                    item = regularizationItem,
                    onAction = { type -> onItemAction?.invoke(type, regularizationItem) },
                )
            }
        }
    }
}

/**
 * Preview para visualizar o RegularizeScreen na prática
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun RegularizeScreenPreview() {
    // Dados de mock para simular o retorno do Backend
    val mockToast = PaymentToast(
        title = "Pagamento Aprovado!",
        text = "Consulte o comprovante da regularização 2025024587 no histórico de uso do app.",
    )

    // paymentEnabled is false, so the card never shows the PAY button, and its action and overlay
    // depend only on the order fields set below.
    val mockItem1 = RegularizationItem(
        id = 3L,
        city = "Americana-SP",
        actCode = "202508251999",
        badge = Banner(
            text = "AGUARDANDO",
            backgroundColor = ThemeColor(light = "#FEF08A", dark = "#713F12"),
            textColor = ThemeColor(light = "#713F12", dark = "#FEF08A"),
        ),
        borderColor = ThemeColor(light = "#FEF08A", dark = "#CA8A04"), // Amarelo/Ouro
        warningText = "Aguardando a confirmação de quitação da prefeitura.",
        items = listOf(
            KeyValue(key = "Número", value = "202508251999"),
            KeyValue(key = "Emitida em", value = "18/07/2022 às 16:29h"),
            KeyValue(key = "Pagar até", value = "20/07/2022 às 16:29h"),
        ),
        amount = 10f,
        formattedAmount = "R$ 10,00",
        paymentEnabled = false,
        preferredPaymentMethod = null,
        order = Order().apply {
            // The order is built with its no-argument constructor, and its mutable properties are
            // assigned inside apply.
            id = 2L
            category = "REGULARIZATION "
            status = "PENDING "
            total = 10f
            date = Date()
            paymentType = "PIX "
        },
    )

    // MaterialTheme wraps the preview, while the components read their colors from
    // AppTheme.colors.
    MaterialTheme {
        // Objeto data com a lista
        val popupData = Regularization(
            paymentSuccessToast = mockToast,
            regularizations = listOf(mockItem1),
        )

        // The Scaffold applies the navigation bar insets as content padding and passes them to
        // RegularizeScreen. Its transparent background lets the preview background show through.
        Scaffold(
            contentWindowInsets = WindowInsets.navigationBars,
            topBar = {},
            backgroundColor = Color.Transparent,
        ) { paddingValues ->
            RegularizeScreen(
                modifier = Modifier.padding(paddingValues),
                regularization = popupData,
                onVehicleClick = {},
                onItemAction = { _, _ -> },
            )
        }
    }
}
