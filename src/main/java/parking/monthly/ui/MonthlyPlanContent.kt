/*
 * Renders the monthly parking plan selection screen in Jetpack Compose. The screen shows a garage
 * header and optional info cards, followed by either a restricted-access notice or a list of
 * tappable plan cards. ParkingMonthlySelectPlan drives the flow: it picks per-density image URLs
 * using the suffix from AppUtils.getDensitySuffix and hands each plan to PlanCard. PlanCard
 * forwards a tap to the caller's onAcceptAction only when the plan is enabled, lays out extra
 * attributes in a two-column grid of GridItem rows, and dims its parts to 0.4 alpha when disabled.
 * PlanReminderBottomSheet and RestrictedAccessScreen are standalone blocks, and the preview
 * functions feed sample MonthlyParkingPlans into these composables under both night-mode settings.
 */
@file:JvmName("MonthlyPlanComposables")

package parking.monthly.ui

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.dormerix.zonaazul.model.parking.monthly.AdditionalAttributes
import br.com.dormerix.zonaazul.model.parking.monthly.InfoCard
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPlans
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingVehicle
import br.com.dormerix.zonaazul.model.parking.monthly.ParkingGarage
import br.com.dormerix.zonaazul.model.parking.monthly.ParkingGaragePlans
import br.com.dormerix.zonaazul.model.parking.monthly.VehicleType
import br.com.dormerix.zonaazul.model.parking.monthly.Warning
import br.com.jalravo.ftz.R
import app.theme.AppTheme
import app.theme.AppTheme as AppThemeObject
import app.theme.ColorPalette.Companion.iconTint as PlanCardArrowColor
import app.compose.ui.CardStatusAlertForInfoCard
import app.compose.ui.HtmlText
import app.compose.ui.RoundButton
import app.util2.AppUtils
import coil.compose.rememberAsyncImagePainter

/**
 * Previews the info card alone, passing null for the icon URL and both colors, so the card is
 * shown with no server-supplied icon or styling.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun CardStatusAlertPreview() {
    AppTheme {
        CardStatusAlertForInfoCard(
            title = "Oferta especial",
            subtitle = "Aproveite 20% de desconto no primeiro mês!",
            iconUrl = null,
            backgroundColor = null,
            textColor = null,
        )
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun NoPlansInfoScreenPreview() {
    // With only a garage and restrictedInfo set, ParkingMonthlySelectPlan takes its restricted
    // branch and returns before any plan list code runs.
    val monthlyPlans = MonthlyParkingPlans(
        garage = ParkingGarage(
            id = 1317,
            name = "Edifício Modelo Office",
            address = "Rua Exemplo, 100",
        ),
        restrictedInfo = Warning(
            title = "Estacionamento restrito",
            subtitle = "Em caso de dúvida, contate a administração da garagem."
        )
    )
    AppTheme {
        Scaffold(topBar = {}, backgroundColor = Color.Transparent) {
            ParkingMonthlySelectPlan(monthlyPlans)
        }
    }
}


/**
 * Draws one attribute of a plan as a 20dp icon followed by bold 12sp text. When enabled is false,
 * both the icon alpha and the text color alpha drop to 0.4, which matches the dimming PlanCard
 * applies to the rest of a disabled card.
 */
@Composable
fun GridItem(painter: Painter, text: String, enabled: Boolean = true){
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes after size, so the 8dp gap is taken out of the 20dp box. The image is
        // fitted into a 12dp-wide area while the row keeps a 20dp icon slot.
        Image(
            painter = painter,
            contentDescription = null,
            modifier = Modifier
                .size(20.dp)
                .padding(end = 8.dp),
            contentScale = ContentScale.Fit,
            alpha = if (enabled) 1.0f else 0.4f
        )

        // maxLines = 2 limits an attribute label to two lines, because in PlanCard each label only
        // gets half the card width.
        Text(
            text = text,
            color = if (enabled) AppThemeObject.colors.textPrimary else AppThemeObject.colors.textPrimary.copy(alpha = 0.4f),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            maxLines = 2,
            style = MaterialTheme.typography.body1
        )
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun RestrictedWithTwoInfoCardsPreview() {
    // Both info cards render above the restricted notice. Because infoCards is not empty, the
    // 0.1-weight spacer before the notice is skipped.
    val monthlyPlans = MonthlyParkingPlans(
        garage = ParkingGarage(
            id = 1317,
            name = "Hotel Modelo Centro",
            address = "Avenida Exemplo, 20",
        ),
        infoCards = listOf(
            InfoCard(
                title = "Oferta especial",
                subtitle = "Aproveite 20% de desconto no primeiro mês!",
            ),
            InfoCard(
                title = "Plano atual pago",
                subtitle = "Você só pagará a partir do próximo mês.",
            )
        ),
        restrictedInfo = Warning(
            title = "Acesso Restrito",
            subtitle = "Desculpe, você não possui permissão para contratar planos neste estacionamento."
        )
    )
    AppTheme {
        Scaffold(topBar = {}, backgroundColor = Color.Transparent) {
            ParkingMonthlySelectPlan(monthlyPlans)
        }
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun ParkingMonthlySelectPlanPreview() {
    // The same plan object is listed five times so the preview shows a list long enough to scroll.
    // The image map is keyed by the same density suffixes the screen looks up.
    val plan = ParkingGaragePlans(
        planId = 4,
        description = "Plano Mensal",
        vehicleType = VehicleType(
            vehicleTypeId = 1,
            description = "Carro",
            image = mapOf(
                "@1x" to "https://static.app.example/monthly-parking/assets/car.png",
                "@2x" to "https://static.app.example/monthly-parking/assets/car@2x.png",
                "@3x" to "https://static.app.example/monthly-parking/assets/car@3x.png"
            )
        ),
        value = 100.00f,
        formattedValue = "<highlight>R\$ 100,00</highlight> / mês",
    )
    // warning, vehicles and maximumNumberOfVehicles are filled in, but ParkingMonthlySelectPlan
    // reads only garage, infoCards, restrictedInfo and plans from this object.
    val monthlyPlans = MonthlyParkingPlans(
        garage = ParkingGarage(
            id = 3514,
            name = "Hotel Modelo Centro",
            address = "Avenida Exemplo, 20",
        ),
        plans = listOf(plan, plan, plan, plan, plan),
        warning = Warning(
            title = "Bom Lembrar:",
            subtitle = "Contratando seu plano agora, você irá pagar somente os dias restantes do mês atual. A cobrança do valor total da mensalidade será feita apenas no mês seguinte."
        ),
        maximumNumberOfVehicles = 3,
        vehicles = listOf(MonthlyParkingVehicle(id = 2000, registrationPlate = "STU-1975")),
    )
    AppTheme {
        Scaffold(topBar = {}, backgroundColor = Color.Transparent) {
            ParkingMonthlySelectPlan(monthlyPlans)
        }
    }
}

/**
 * Builds the whole screen from a possibly null MonthlyParkingPlans. A null value still produces
 * the header Texts with empty strings and the bottom spacer. A null onAcceptAction makes plan taps
 * do nothing.
 */
@Composable
fun ParkingMonthlySelectPlan(monthlyPlans: MonthlyParkingPlans?, onAcceptAction: ((ParkingGaragePlans) -> Unit)? = null){

    // Density suffix ("@1x", "@2x", "@3x") used to pick image URLs
    val density = remember { AppUtils.getDensitySuffix() }

    val scrollState = rememberScrollState()

    // verticalScroll comes before padding, so the 16dp margin belongs to the scrolled content and
    // moves with it rather than staying fixed at the edges.
    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(scrollState)
        .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ){
        // Falls back to an empty string when the garage or its name is null, so the header slot is
        // still emitted.
        Text(
            text = monthlyPlans?.garage?.name ?: "",
            modifier = Modifier,
            color = AppThemeObject.colors.textPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(14.dp))

        Text(
            text = monthlyPlans?.garage?.address ?: "",
            modifier = Modifier,
            color = AppThemeObject.colors.textSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )

        // Each info card is preceded by a 22dp gap. Its icon URL is looked up by the density
        // suffix, so a map without that key yields a null iconUrl.
        monthlyPlans?.infoCards?.forEach { info ->
            Spacer(modifier = Modifier.height(22.dp))
            CardStatusAlertForInfoCard(
                title = info.title,
                subtitle = info.subtitle,
                iconUrl = info.icon?.get(density),
                backgroundColor = info.backgroundColor,
                textColor = info.textColor,
            )
        }

        // Restricted garages show only the access notice, without plans
        monthlyPlans?.restrictedInfo?.let {
            // The 0.1-weight spacer is added only when infoCards is a non-null, empty list. A null
            // list skips it, and so does a list that has cards.
            if (monthlyPlans.infoCards?.isEmpty() == true) {
                Spacer(modifier = Modifier.weight(0.1f))
            }
            RestrictedAccessScreen(modifier = Modifier.weight(1.0f), title = it.title ?: "", message = it.subtitle ?: "")
            // Returning here ends the composable inside the Column. No plan cards and no bottom
            // navigation-bar spacer are emitted for a restricted garage, even when plans is also
            // set.
            return
        }

        // The 22dp gap is added whenever plans is non-null, including when the list is empty.
        monthlyPlans?.plans?.let {
            Spacer(modifier = Modifier.height(22.dp))
        }

        // Every card is followed by 22dp. The wrapping lambda gives PlanCard a non-null callback
        // even when onAcceptAction is null.
        monthlyPlans?.plans?.forEach { plan ->
            PlanCard(plan, onAcceptAction = { onAcceptAction?.invoke(it) })
            Spacer(modifier = Modifier.height(22.dp))
        }

        // The bottom gap is 40dp plus the navigation bar inset. For example, a 48dp bar gives
        // 88dp, so the last card can scroll clear of the system bar.
        Spacer(modifier = Modifier.height(40.dp + WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()))
    }
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun PlanReminderPreview() {
    // This plan has two attributes, which fill one grid row and bring in the divider. Its
    // additionalInfo is empty, so the trailing text is not drawn, and enabled = false shows the
    // dimmed style.
    val backgroundPlan = ParkingGaragePlans(
        planId = 4,
        description = "Plano Mensal",
        vehicleType = VehicleType(
            vehicleTypeId = 1,
            description = "Carro",
            image = mapOf(
                "@1x" to "https://static.app.example/monthly-parking/assets/car.png",
                "@2x" to "https://static.app.example/monthly-parking/assets/car@2x.png",
                "@3x" to "https://static.app.example/monthly-parking/assets/car@3x.png"
            )
        ),
        value = 100.00f,
        formattedValue = "<highlight>R\$ 100,00</highlight> / mês",
        additionalAttributes = listOf(
            AdditionalAttributes(
                icon = mapOf(
                    "@1x" to "https://static.app.example/monthly-parking/assets/check.png",
                    "@2x" to "https://static.app.example/monthly-parking/assets/check@2x.png",
                    "@3x" to "https://static.app.example/monthly-parking/assets/check@3x.png"
                ),
                text = "Vaga Coberta"
            ),
            AdditionalAttributes(
                icon = mapOf(
                    "@1x" to "https://static.app.example/monthly-parking/assets/check.png",
                    "@2x" to "https://static.app.example/monthly-parking/assets/check@2x.png",
                    "@3x" to "https://static.app.example/monthly-parking/assets/check@3x.png"
                ),
                text = "Manobrista 24h"
            ),
        ),
        additionalInfo = "",
        enabled = false)
    // copy keeps every field and sets enabled to false again, so both preview cards render in the
    // disabled state.
    val foregroundPlan = backgroundPlan.copy(enabled = false)
    AppTheme {
        Scaffold(topBar = {}, backgroundColor = Color.Transparent) {
            Column(modifier = Modifier.padding(16.dp)){
                PlanCard(backgroundPlan, onAcceptAction = {})
                Spacer(modifier = Modifier.height(16.dp))
                PlanCard(foregroundPlan, onAcceptAction = {})
            }
        }
    }
}

/**
 * Shows a centered title, a message and a full-width button. The button calls buttonAction if one
 * was given; with a null buttonAction, tapping it does nothing.
 */
@Composable
fun PlanReminderBottomSheet(titleLabel: String, messageLabel: String, buttonAction: (() -> Unit)? = null){
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 10.dp, vertical = 15.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ){
        Text(
            text = titleLabel,
            modifier = Modifier,
            color = AppThemeObject.colors.textPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = messageLabel,
            modifier = Modifier,
            color = AppThemeObject.colors.textSecondary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )

        // The button's label, type and size are fixed strings passed straight to RoundButton.
        RoundButton(
            text ="Ok, entendi",
            type = "BRAND_SECONDARY",
            size = "LARGE",
            elevation = 0.dp,
            onClick = {
                buttonAction?.invoke()
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 20.dp)
        )
    }
}

/**
 * Renders one plan as a rounded, tappable card. The card's header row holds a vehicle icon, the
 * price texts and an arrow, followed by an optional divider, a two-column attribute grid and
 * optional footer text. Only plan.enabled decides whether the card reacts to taps and whether its
 * parts are dimmed.
 */
@Composable
fun PlanCard(plan: ParkingGaragePlans, onAcceptAction: ((ParkingGaragePlans) -> Unit)? = null, ){

    // The density suffix is read on every recomposition here, unlike the remembered value in
    // ParkingMonthlySelectPlan.
    val density = AppUtils.getDensitySuffix()

    // A single value of 20 is used both as the corner radius and as the card's inner padding, in
    // dp.
    val shape = 20f

    val enabled = plan.enabled

    // clip is placed before the clickable added below, so the touch ripple is cut to the same
    // rounded corners as the background. A disabled card keeps its background at 0.4 alpha.
    val modifier = Modifier
        .clip(RoundedCornerShape(shape.dp))
        .background(
            color = if (enabled) AppThemeObject.colors.cardBackground else AppThemeObject.colors.cardBackground.copy(alpha = 0.4f),
            shape = RoundedCornerShape(shape.dp)
        )

    // With enabled false, clickable ignores taps entirely. Padding is applied after clickable, so
    // the padded border area is tappable too.
    Column(modifier = modifier
        .clickable(enabled = enabled) {
            onAcceptAction?.invoke(plan)
        }
        .padding(shape.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ){

        Row(verticalAlignment = Alignment.CenterVertically){

            // The header row's weights are 0.2, 0.75 and 0.2, a total of 1.15. The width left
            // after the 14dp spacer is split in that ratio: about 17% for the icon box, 65% for
            // the texts and 17% for the arrow.
            Box(modifier = Modifier
                .background(AppThemeObject.colors.iconBackground, RoundedCornerShape(12.dp))
                .size(60.dp)
                .padding(10.dp)
                .weight(0.2f),
                contentAlignment = Alignment.Center
            ){
                // The vehicle image URL is chosen by density suffix. The SrcIn tint repaints the
                // image's opaque pixels in textPrimary, so only the image's shape is kept from the
                // server asset.
                Image(painter = rememberAsyncImagePainter(plan.vehicleType?.image?.get(density)),
                    contentDescription = "",
                    modifier = Modifier.wrapContentSize(),
                    alpha = if (enabled) 1.0f else 0.4f,
                    colorFilter = ColorFilter.tint(AppThemeObject.colors.textPrimary, BlendMode.SrcIn)
                )
            }

            Spacer(modifier = Modifier.width(14.dp))

            Column(modifier = Modifier.weight(0.75f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                Text(
                    text = plan.description ?: "",
                    modifier = Modifier,
                    color = if (enabled) AppThemeObject.colors.textPrimary else AppThemeObject.colors.textPrimary.copy(alpha = 0.4f),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Start
                )
                // The optional original value is drawn above the main price at a smaller 16sp, and
                // it always gets the brand highlight style.
                plan.originalFormattedValue?.let {
                    HtmlText(
                        text = it,
                        fontSize = 16.sp,
                        color = if (enabled) AppThemeObject.colors.textSecondary else AppThemeObject.colors.textSecondary.copy(alpha = 0.4f),
                        highlightStyle = "HIGHLIGHT_BRAND_SECONDARY"
                    )
                }
                // formattedValue carries inline markup such as the highlight tag seen in the
                // previews. highlightStyle is null when the plan is disabled, so only enabled
                // cards get the brand highlight on the main price.
                HtmlText(text = plan.formattedValue ?: "",
                    fontSize = 20.sp,
                    color = if (enabled) AppThemeObject.colors.textSecondary else AppThemeObject.colors.textSecondary.copy(alpha = 0.4f),
                    highlightStyle = if (enabled) "HIGHLIGHT_BRAND_SECONDARY" else null
                )
                // The vehicle type is normalised to an initial capital, for example "CARRO"
                // becomes "carro" and then "Carro". A null type or description leaves the sentence
                // ending after "para ".
                Text(
                    text = "Vaga exclusiva para ${plan.vehicleType?.description?.lowercase()?.replaceFirstChar { it.uppercase() } ?: ""}",
                    modifier = Modifier,
                    color = if (enabled) AppThemeObject.colors.textSecondary else AppThemeObject.colors.textSecondary.copy(alpha = 0.4f),
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start
                )
            }

            Box(modifier = Modifier.weight(0.2f), contentAlignment = Alignment.CenterEnd){
                // An enabled card uses the palette's icon tint for the arrow. A disabled card uses
                // textSecondary at 0.4 alpha, matching the other dimmed texts.
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = "",
                    modifier = Modifier.size(36.dp),
                    tint = if (enabled) PlanCardArrowColor else AppThemeObject.colors.textSecondary.copy(alpha = 0.4f),
                )
            }
        }

        // The divider appears only when there is at least one attribute, so cards without an
        // attribute grid have no separator line.
        if (!plan.additionalAttributes.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(16.dp))
            Divider(
                color = colorResource(R.color.line),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp)
            )
        }

        // Groups the attributes in pairs for two-column rows. For example, three attributes become
        // [[a, b], [c]]. A null or empty list gives no rows.
        val chunkedPlans  = plan.additionalAttributes.orEmpty().chunked(2)

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            chunkedPlans.forEach { rowItems ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Each item gets weight 1, so two items split the row equally after the 16dp
                    // gap between them.
                    rowItems.forEach { item ->
                        val icon = rememberAsyncImagePainter(item.icon?.get(density))
                        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
                            GridItem(icon, item.text ?: "", enabled)
                        }
                    }

                    // A lone item in the last row is paired with an equal-weight spacer, so it
                    // takes half the width and lines up with the left column above instead of
                    // stretching across.
                    if (rowItems.size == 1) {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }

        // The footer text, with a 14dp gap above it, appears only when additionalInfo is neither
        // null nor empty. For example, the empty string in PlanReminderPreview hides it.
        if (!plan.additionalInfo.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(14.dp))
            plan.additionalInfo?.let {
                Text(
                    text = it,
                    modifier = Modifier,
                    color = if (enabled) AppThemeObject.colors.textPrimary else AppThemeObject.colors.textPrimary.copy(alpha = 0.4f),
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * Previews the restricted branch with a longer message, to check how the centered 20sp text wraps
 * under the image.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun RestrictedAccessScreenPreview() {
    val monthlyPlans = MonthlyParkingPlans(
        garage = ParkingGarage(
            id = 3514,
            name = "Hotel Modelo Centro",
            address = "Avenida Exemplo, 20",
        ),
        restrictedInfo = Warning(
            title = "Acesso Restrito",
            subtitle = "Desculpe, você não possui permissão para contratar planos neste estacionamento. Entre em contato com o administrador para mais informações."
        )
    )
    AppTheme {
        Scaffold(topBar = {}, backgroundColor = Color.Transparent) {
            ParkingMonthlySelectPlan(monthlyPlans)
        }
    }
}

/**
 * Shows a fixed 320x230dp drawable above a 24sp title and a 20sp message, all centered. The
 * caller's modifier is applied first, ahead of fillMaxWidth and the 16dp side padding;
 * ParkingMonthlySelectPlan passes a 1.0 weight through it.
 */
@Composable
fun RestrictedAccessScreen(modifier: Modifier = Modifier, title: String, message: String) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Box(modifier = Modifier.wrapContentSize().padding(10.dp), contentAlignment = Alignment.Center) {
            Image(painter = painterResource(id = R.drawable.monthly_garage_denied), contentDescription = null, modifier = Modifier.width(320.dp).height(230.dp))
        }

        Spacer(modifier = Modifier.height(18.dp))

        Text(
            text = title,
            modifier = Modifier,
            color = AppThemeObject.colors.textPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = message,
            modifier = Modifier,
            color = AppThemeObject.colors.textSecondary,
            fontSize = 20.sp,
            textAlign = TextAlign.Center
        )
    }
}
