/*
 * Draws the dashboard feature cards from a Dashboard model. DashboardComposeItem builds a generic
 * card: style substrings, themed colours, layout strings and the card id decide its colour, icon,
 * tint, padding and badge. DashboardComposeTag builds a horizontal banner whose trailing button or
 * status dot depends on the status string. Both pick a light or dark icon URL, load it with Coil,
 * and pass the painter with its loading flag to FeatureIconLoad, which overlays a loading
 * animation. For the ZONA_AZUL card, FeatureCountdownTimer ticks each second and passes the
 * remaining time back, which recolours the card and changes its bottom padding.
 */
package app.compose.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.dormerix.zonaazul.model.Dashboard
import br.com.jalravo.ftz.R
import app.theme.AppTheme
import app.theme.ColorPalette
import app.cache.ThemeUtils
import app.util2.AppUtils
import app.util2.CurrencyFormatter
import app.ui.modifier.FormatUtils
import app.ui.modifier.nonScaledSp
import app.ui.modifier.parseColorOrTransparent
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import br.com.dormerix.zonaazul.model.Vehicle
import kotlinx.coroutines.delay

/**
 * Renders a single dashboard feature card with its icon, title, subtitle,
 * optional countdown and badge.
 *
 * @param modifier Modifier applied to the outer container
 * @param dashboard The dashboard model describing the feature
 * @param onAction Called with the dashboard when the card is clicked
 */
@Composable
fun DashboardComposeItem(modifier: Modifier = Modifier, dashboard: Dashboard, onAction: (Dashboard) -> Unit) {
    // Read during composition, so a theme switch recomposes the card. It keys configuredBg and
    // picks the themed icon URL and the fallback icon tint.
    val isDark: Boolean = isSystemInDarkTheme()
    val context = LocalContext.current
    // Kept as a plain float and turned into dp wherever it is used, so the clip, border and icon
    // corners share one radius.
    val cornerRadius = 20f
    val backgroundColor: Color = AppTheme.colors.featureBackground
    val textColor: Color = AppTheme.colors.featureText
    val outlineColor: Color = AppTheme.colors.statusNeutral
    val outlinedColor: Color = AppTheme.colors.featureSurface
    val enabledColor: Color = AppTheme.colors.statusPositive
    val disabledColor: Color = AppTheme.colors.statusAlert
    // Used only for the TODAY_ACTIVE and TODAY_ACTIVE_EARLY traffic restriction statuses in the
    // colour filter below.
    val ralvoTorColor: Color = AppTheme.colors.statusActive

    // The style is a free string searched for substrings, case-sensitively, so one value can set
    // several flags: "OUTLINED_COMPACT" makes both isOutlined and isCompact true, while "outlined"
    // sets neither. Each flag is recomputed only when style changes.
    val isOutlined = remember(dashboard.style) {
        val style = dashboard.style
        style != null && style.contains("OUTLINED", ignoreCase = false)
    }
    val isCompact = remember(dashboard.style) {
        val style = dashboard.style
        style != null && style.contains("COMPACT", ignoreCase = false)
    }
    val isLarge = remember(dashboard.style) {
        val style = dashboard.style
        style != null && style.contains("LARGE", ignoreCase = false)
    }

    // Remaining countdown time reported back by FeatureCountdownTimer
    val countdownMillis = remember { mutableLongStateOf(0L) }
    // True only for the exact uppercase "IMAGE". Such cards hide the title and subtitle and show
    // only the icon.
    val isImageLayout = remember(dashboard.contentLayout) { dashboard.contentLayout.equals("IMAGE", ignoreCase = false) }
    val isZonaAzul = remember(dashboard.id) { dashboard.id == "ZONA_AZUL" }

    // This writes to the model during composition rather than to local state. When the user or the
    // vehicle's activation has a pending order, badgeStyle and badgeText are set, and the badge
    // section further down reads badgeText and shows a counter of 1.
    if (isZonaAzul) {
        if (dashboard.user?.pendingOrder != null
            || dashboard.vehicle?.activation?.pendingOrder != null) {
            dashboard.badgeStyle = "WARNING"
            dashboard.badgeText = "1"
        }
    }

    // A ZONA_AZUL card counts as coloured even without a configured backgroundColor, which sends
    // it to the vehicle-status branch of cardColor.
    val hasBackground = remember(dashboard.backgroundColor, isZonaAzul) {
        isZonaAzul || dashboard.backgroundColor != null
    }
    // The 2dp border is always applied; non-outlined cards just draw it transparent, so both kinds
    // keep the same outer bounds.
    val borderColor = remember(isOutlined) { if (!isOutlined) Color.Transparent else outlinedColor }

    // Takes the dark or light hex for the current theme. It yields null when there is no theme
    // colour or the chosen variant is missing, so cardColor can fall through to its next case.
    val configuredBg: Color? = remember(dashboard.backgroundColor, isDark) {
        val themeColor = dashboard.backgroundColor
        if (themeColor != null) {
            val hex = if (isDark) themeColor.dark else themeColor.light
            if (hex != null) Color.parseColorOrTransparent(hex) else null
        } else null
    }

    // The order of the cases matters. A coloured card with an active vehicle uses the vehicle
    // status colour; otherwise it uses the configured colour or the default feature background. A
    // plain card uses its configured colour if present, then featureSurface when not outlined,
    // then featureBackground. Keying on countdownMillis re-runs this each time the countdown
    // reports, so an active ZONA_AZUL card can change colour from one second to the next.
    val cardColor = remember(hasBackground, configuredBg, isOutlined, countdownMillis.longValue) {
        if (hasBackground) {
            if (AppUtils.isActive(dashboard.vehicle)) {
                statusColor(dashboard.vehicle, isDark)
            } else configuredBg ?: ColorPalette.defaultFeatureBackground
        } else if (configuredBg != null) {
            configuredBg
        } else if (!isOutlined) {
            outlinedColor
        } else {
            backgroundColor
        }
    }

    // White text and template icons on coloured cards, the theme's feature text colour otherwise.
    // The subtitle reuses it at 70% alpha.
    val tintColor = remember(hasBackground) { if (hasBackground) Color.White else textColor }

    // Whether the countdown below the texts is visible; controls the bottom padding
    val isCountdownVisible = remember {
        // Starts true only for a ZONA_AZUL card with an extendable vehicle. After that, only the
        // countdown callback changes it, to remaining > 0. It is not keyed, so it survives
        // recomposition.
        mutableStateOf(isZonaAzul && AppUtils.isExtendable(dashboard.vehicle))
    }

    val interfaceStyleImage = dashboard.interfaceStyleImage
    // Uses the dark or light URL for the current theme and falls back to imageUrl when that
    // variant is null. A null result skips remote loading altogether.
    val themedIconUrl = if (interfaceStyleImage != null) {
        (if (isDark) interfaceStyleImage.darkUrl else interfaceStyleImage.lightUrl) ?: dashboard.imageUrl
    } else dashboard.imageUrl

    // Set to true by onLoading and false by onSuccess, then passed to FeatureIconLoad as
    // isLoading. No error callback is registered, so after a failed load it stays true.
    val imageLoadStatus = remember { mutableStateOf(false) }

    // The request is rebuilt only when the URL changes. The transformation is created once per
    // card instance, with a key built from the dashboard id.
    val dynamicImagePainter: Painter? = if (themedIconUrl != null) {
        val transformation = remember { CropTransformation("some_unique_key_" + dashboard.id) }
        val request = remember(themedIconUrl) {
            ImageRequest.Builder(context)
                .data(themedIconUrl)
                .transformations(transformation)
                .build()
        }
        rememberAsyncImagePainter(
            model = request,
            onLoading = { imageLoadStatus.value = true },
            onSuccess = { imageLoadStatus.value = false }
        )
    } else null

    // Maps known card ids to bundled icons; any other id gives null and so has no local fallback.
    // Two ids choose a dark or light drawable through ThemeUtils.isDark(context) rather than
    // isDark. The result is keyed only on the id.
    val localDrawableId: Int? = remember(dashboard.id) {
        when (dashboard.id) {
            "MAINTENANCE" -> R.drawable.ic_feature_maintenance
            "INSURER" -> R.drawable.ic_feature_insurance
            "INSURANCE" -> R.drawable.ic_feature_insurance
            "DEALERSHIPS" -> R.drawable.ic_feature_dealership
            "ZONA_AZUL" -> R.drawable.ic_feature_zona_azul
            "QUATRO_RODAS" -> if (ThemeUtils.isDark(context)) R.drawable.ic_feature_quatrorodas_dark else R.drawable.ic_feature_quatrorodas_light
            "ESTAPAR" -> if (ThemeUtils.isDark(context)) R.drawable.ic_feature_estapar_dark else R.drawable.ic_feature_estapar_light
            "TAG" -> R.drawable.ic_tag_veloe
            "FUEL" -> R.drawable.ic_feature_fueling
            "TOLL" -> R.drawable.ic_feature_toll
            "TRAFFIC_RESTRICTION" -> R.drawable.ic_feature_traffic_restrictions
            "TAXES" -> R.drawable.ic_feature_taxes
            "BATTERY" -> R.drawable.ic_feature_battery
            "CAR_VALUATION" -> R.drawable.ic_feature_car_valuation
            else -> null
        }
    }
    // painterResource is called only when a drawable is known, so an unknown id leaves the
    // fallback null.
    val fallbackIconPainter = if (localDrawableId != null) painterResource(id = localDrawableId) else null

    // The first matching case wins. TEMPLATE icons outside image layouts and without themed images
    // take tintColor. TRAFFIC_RESTRICTION is tinted by its status. An icon with no URL at all, so
    // the local drawable, outside image layouts is painted black or white. Anything else keeps its
    // own colours. For example, TRAFFIC_RESTRICTION with status "TODAY" gets statusAlert. With an
    // unknown status and the preference false, it gets statusNeutral.
    val colorFilter: ColorFilter? = remember(dashboard.imageRenderingMode, dashboard.id, dashboard.status) {
        when {
            "TEMPLATE" == dashboard.imageRenderingMode && "IMAGE" != dashboard.contentLayout && dashboard.interfaceStyleImage == null ->
                ColorFilter.tint(tintColor, BlendMode.SrcIn)
            "TRAFFIC_RESTRICTION" == dashboard.id -> {
                // The preference is read inside remember, so a change shows only after
                // imageRenderingMode, id or status changes.
                val isEnabled = AppUtils.getPrefBoolean(context, "ROLE_TRAFFIC_RESTRICTION_EXTRA")
                val restrictionColor = when (dashboard.status) {
                    "TODAY", "TODAY_EARLY" -> disabledColor
                    "TODAY_ACTIVE", "TODAY_ACTIVE_EARLY" -> ralvoTorColor
                    "SUSPENDED" -> enabledColor
                    else -> if (!isEnabled) outlineColor else enabledColor
                }
                ColorFilter.tint(restrictionColor, BlendMode.SrcIn)
            }
            dashboard.interfaceStyleImage == null && themedIconUrl == null && "IMAGE" != dashboard.contentLayout -> {
                // The card's theme string counts only when a background colour is configured.
                // "DARK" gives a white icon and "LIGHT" a black one; otherwise the system theme
                // decides.
                val targetLayoutColor = if (dashboard.backgroundColor != null) dashboard.theme else null
                val iconTint = when {
                    "DARK" == targetLayoutColor -> Color.White
                    "LIGHT" == targetLayoutColor -> Color.Black
                    else -> if (isDark) Color.White else Color.Black
                }
                ColorFilter.tint(iconTint, BlendMode.SrcIn)
            }
            else -> null
        }
    }

    // The outer box only carries the caller's modifier. The card and its badge are drawn in the
    // inner box.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
    ) {
        // Clipping comes before clickable and background, so the click ripple and the fill follow
        // the rounded corners. The minimum height keeps short cards at least 70dp tall.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 70.dp)
                .clip(RoundedCornerShape(cornerRadius.dp))
                .clickable { onAction(dashboard) }
                .border(BorderStroke(2.dp, borderColor), RoundedCornerShape(cornerRadius.dp))
                .background(cardColor),
            contentAlignment = Alignment.Center
        ) {
            // Large cards get no padding, so their image can fill the whole card width. Other
            // cards get 10dp bottom padding when compact, 15dp when the countdown shows, and 36dp
            // otherwise.
            val columnModifier: Modifier = if (isLarge) {
                Modifier
            } else {
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(
                        start = 10.dp,
                        top = if (isCompact) 10.dp else 14.dp,
                        end = 10.dp,
                        bottom = if (isCompact) 10.dp else if (isCountdownVisible.value) 15.dp else 36.dp
                    )
            }
            Column(
                modifier = columnModifier,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Large icon above the texts (not used for compact cards)
                if (!isCompact) {
                    // The 25dp top and 15dp bottom spacers frame the 35dp icon on regular cards;
                    // large cards skip them so the image reaches the edges.
                    if (!isLarge) {
                        Spacer(modifier = Modifier.height(25.dp))
                    }
                    // The remote painter takes priority; the local drawable is used only when
                    // there is no URL.
                    val iconToDisplay = dynamicImagePainter ?: fallbackIconPainter
                    val iconModifier: Modifier = if (isLarge) {
                        // A configured aspectRatioKey replaces the model's ratio with a config
                        // value. The value is inverted before use: the default 0.5 gives 2, so the
                        // width is twice the height, and 0.25 gives 4.
                        var aspectRatio = dashboard.aspectRatio
                        val aspectRatioKey = dashboard.aspectRatioKey
                        if (aspectRatioKey != null) {
                            aspectRatio = AppUtils.getFloatConfig(aspectRatioKey)
                        }
                        val ratio = 1 / (aspectRatio ?: 0.5f)
                        Modifier
                            .fillMaxWidth()
                            .background(Color.Transparent, RoundedCornerShape(cornerRadius.dp))
                            .clip(RoundedCornerShape(cornerRadius.dp))
                            .aspectRatio(ratio)
                    } else {
                        // Only the height is fixed; ContentScale.Fit lets the width follow the
                        // image.
                        Modifier.height(35.dp)
                    }
                    FeatureIconLoad(iconModifier, iconToDisplay, imageLoadStatus.value, colorFilter)
                    if (!isLarge) {
                        Spacer(modifier = Modifier.height(15.dp))
                    }
                }

                // Small icon next to the texts (compact cards only)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Compact cards show a 40dp icon beside the text instead of above it. Outlined
                    // compact cards show no icon here.
                    if (isCompact) {
                        // Image-layout icons keep their own width at 40dp height; others are boxed
                        // in a 40dp square with 2dp inset.
                        val iconModifier: Modifier = if (isImageLayout) Modifier.height(40.dp) else Modifier.size(40.dp).padding(2.dp)
                        val iconToDisplay = dynamicImagePainter ?: fallbackIconPainter
                        if (!isOutlined) {
                            FeatureIconLoad(iconModifier, iconToDisplay, imageLoadStatus.value, colorFilter)
                        }
                    }

                    // The 5dp spacer and the weighted column let the text take the remaining row
                    // width beside a compact icon.
                    if (!isImageLayout) {
                        Spacer(modifier = Modifier.width(5.dp))
                        Column(
                            modifier = Modifier.weight(1f),
                            horizontalAlignment = if (isOutlined) Alignment.Start else Alignment.CenterHorizontally
                        ) {
                            val title = dashboard.title
                            if (title != null) {
                                // The arrow after the title appears only on outlined cards, whose
                                // text is also start-aligned.
                                val arrowIcon: Int? = if (isOutlined) R.drawable.ic_arrow_text else null
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    // The title shrinks between 14sp and 8sp to fit on one line
                                    // before it is ellipsized.
                                    TextAutoResize(
                                        text = title,
                                        fontSizeRange = FontSizeRange(8.sp, 14.sp),
                                        color = tintColor,
                                        fontWeight = FontWeight.Bold,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1
                                    )
                                    if (arrowIcon != null) {
                                        Spacer(modifier = Modifier.width(5.dp))
                                        Image(
                                            painter = painterResource(id = arrowIcon),
                                            contentDescription = "icon",
                                            modifier = Modifier,
                                            contentScale = ContentScale.Fit
                                        )
                                    }
                                }
                            }

                            Spacer(modifier = Modifier.height(2.dp))

                            var subtitleToDisplay = dashboard.subtitle
                            if (subtitleToDisplay != null) {
                                // The ZONA_AZUL card appends the user's formatted funds, so a
                                // subtitle "Balance" becomes "Balance: " followed by the formatted
                                // amount. Without a user, the subtitle is shown as is.
                                if (isZonaAzul && dashboard.user != null) {
                                    subtitleToDisplay = subtitleToDisplay + ": " +
                                        CurrencyFormatter.format(context, dashboard.user?.funds, false)
                                }
                                val subColor = tintColor.copy(alpha = 0.7f)
                                TextAutoResize(
                                    text = subtitleToDisplay,
                                    fontSizeRange = FontSizeRange(8.sp, 14.sp),
                                    color = subColor,
                                    fontWeight = FontWeight.Normal,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        }
                    }
                }

                // Zona Azul countdown while there is no pending order
                if (isZonaAzul) {
                    // The timer is shown only when the vehicle's activation has no pending order.
                    // Its callback writes countdownMillis, which recomputes cardColor, and
                    // isCountdownVisible, which changes the bottom padding.
                    if (dashboard.vehicle?.activation?.pendingOrder == null) {
                        FeatureCountdownTimer(dashboard) { remaining ->
                            countdownMillis.longValue = remaining
                            isCountdownVisible.value = remaining > 0L
                        }
                    }
                }
            }

            // Badge indicator
            val badgeText = dashboard.badgeText
            if (badgeText != null) {
                // An empty badge text shows a zero counter; a text that is not an integer shows
                // the badge without a number.
                val counterVal = if (badgeText.length > 0) badgeText.toIntOrNull() else 0
                // Aligned to the inner card box's top end with a 5dp inset, so the badge sits over
                // the card's corner. For example, "3" gives 3, "" gives 0 and "new" gives null.
                CounterBadge(
                    Modifier.padding(5.dp).align(Alignment.TopEnd),
                    counterVal
                )
            }
        }
    }
}

/**
 * Previews of the dashboard items.
 */
@Preview(name = "Dark Mode", showBackground = true, uiMode = 32)
@Preview(name = "Dark Mode", showBackground = true, uiMode = 16)
@Preview(device = "spec:width=673dp,height=841dp")
@Composable
fun DashboardComposePreview() {
    // The preview content is wrapped in AppTheme because the cards read AppTheme.colors.
    AppTheme(content = DashboardComposableSingletons.dashboardPreviewContent)
}

/**
 * Banner card for the tag feature, showing its status and an optional action.
 */
@Composable
fun DashboardComposeTag(modifier: Modifier = Modifier, dashboard: Dashboard, onAction: (Dashboard) -> Unit) {
    val cornerRadius = 20f
    val isDark = isSystemInDarkTheme()
    val context = LocalContext.current

    val interfaceStyleImage = dashboard.interfaceStyleImage
    // The icon URL is resolved the same way as for the regular card: the theme variant first, then
    // imageUrl.
    val themedIconUrl = if (interfaceStyleImage != null) {
        (if (isDark) interfaceStyleImage.darkUrl else interfaceStyleImage.lightUrl) ?: dashboard.imageUrl
    } else dashboard.imageUrl
    // True between onLoading and onSuccess. It drives the loading overlay in FeatureIconLoad.
    val isLoaded = remember { mutableStateOf(false) }

    val dynamicImagePainter: Painter? = if (themedIconUrl != null) {
        val transformation = remember { CropTransformation("some_unique_key_" + dashboard.id) }
        val request = remember(themedIconUrl) {
            ImageRequest.Builder(context)
                .data(themedIconUrl)
                .transformations(transformation)
                .build()
        }
        rememberAsyncImagePainter(
            model = request,
            onLoading = { isLoaded.value = true },
            onSuccess = { isLoaded.value = false }
        )
    } else null

    // The tag drawable is the fallback whatever the id, so this banner always has an icon to draw.
    val fallbackPainter = painterResource(id = R.drawable.ic_tag_veloe)

    // Template icons without themed images, and the local drawable used when there is no URL, are
    // painted white for the coloured banner. Other remote icons keep their own colours.
    val colorFilter: ColorFilter? = remember(dashboard.imageRenderingMode, dashboard.id, dashboard.status) {
        when {
            "TEMPLATE" == dashboard.imageRenderingMode && dashboard.interfaceStyleImage == null ->
                ColorFilter.tint(Color.White, BlendMode.SrcIn)
            dashboard.interfaceStyleImage == null && themedIconUrl == null ->
                ColorFilter.tint(Color.White, BlendMode.SrcIn)
            else -> null
        }
    }

    // Unlike the regular card, this never yields null: a missing theme colour or variant gives the
    // default tag background.
    val bgColor: Color = remember(dashboard.backgroundColor, isDark) {
        val themeColor = dashboard.backgroundColor
        if (themeColor != null) {
            val hex = if (isDark) themeColor.dark else themeColor.light
            val color = if (hex != null) Color.parseColorOrTransparent(hex) else null
            color ?: ColorPalette.defaultTagBackground
        } else ColorPalette.defaultTagBackground
    }

    Box(contentAlignment = Alignment.TopStart, modifier = modifier) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 70.dp)
                .clip(RoundedCornerShape(cornerRadius.dp))
                .clickable { onAction(dashboard) }
                .background(bgColor),
            contentAlignment = Alignment.Center
        ) {
            // The row fills the card's height, which is at least 70dp, so the icon, text and
            // trailing parts are centred vertically.
            Row(
                modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                val activePainterLoaded = dynamicImagePainter ?: fallbackPainter
                // The same loading overlay as the regular card, at a fixed 33dp square.
                FeatureIconLoad(Modifier.size(33.dp), activePainterLoaded, isLoaded.value, colorFilter)

                Spacer(modifier = Modifier.width(10.dp))

                // The weighted column pushes the button, status text or arrow to the end of the
                // row.
                Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.Start) {
                    val title = dashboard.title
                    if (title != null) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = title,
                                modifier = Modifier,
                                color = Color.White,
                                fontSize = 14.sp.nonScaledSp,
                                fontWeight = FontWeight.Bold,
                                maxLines = 1
                            )
                        }
                    }
                    val subtitle = dashboard.subtitle
                    if (subtitle != null) {
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = subtitle,
                            color = Color.White.copy(alpha = 0.7f),
                            fontSize = 14.sp.nonScaledSp,
                            fontWeight = FontWeight.Normal,
                            maxLines = 1
                        )
                    }
                }

                // Action button for statuses that need the user to act
                if (dashboard.status == "MISSING" || dashboard.status == "DELIVERED"
                    || dashboard.status == "REJECTED" || dashboard.status == "NEEDS_REVIEW") {
                    // The helper's text only decides whether the button appears, and an empty
                    // result hides it. The label actually shown comes from the status checks
                    // below.
                    val actionLabel = AppUtils.getTagActionText(context, dashboard)
                    if (actionLabel.length > 0) {
                        Spacer(modifier = Modifier.width(10.dp))
                        Box(
                            modifier = Modifier.border(
                                BorderStroke(2.dp, Color.White),
                                RoundedCornerShape(cornerRadius.dp)
                            )
                        ) {
                            // Only the statuses allowed by the outer check reach this point. For
                            // example, DELIVERED gives the global activate string, and REJECTED or
                            // NEEDS_REVIEW give the confirm string.
                            var buttonText = ""
                            if (!dashboard.status.isNullOrEmpty()) {
                                if (dashboard.status == "MISSING") {
                                    buttonText = AppUtils.getRemoteString("tag_request_action")
                                } else if (dashboard.status == "SHIPPED" || dashboard.status == "DELIVERED") {
                                    buttonText = context.getString(R.string.global_activate)
                                } else if (dashboard.status == "REJECTED" || dashboard.status == "NEEDS_REVIEW") {
                                    buttonText = context.getString(R.string.global_confirm)
                                }
                                // Literal backslash-n sequences become <br> tags, so HtmlText can
                                // break the label over its two allowed lines.
                                buttonText = buttonText.replace("\\n", "<br>", ignoreCase = false)
                            }
                            HtmlText(
                                modifier = Modifier.padding(horizontal = 18.dp, vertical = 6.dp),
                                text = buttonText,
                                textAlign = TextAlign.Center,
                                fontSize = 12.sp.nonScaledSp,
                                fontStyle = 0,
                                maxLines = 2,
                                color = Color.White
                            )
                        }
                    }
                }

                // Status text with a coloured dot
                if (dashboard.status == "UNBLOCKED" || dashboard.status == "BLOCKED"
                    || dashboard.status == "PAYMENT_PENDING" || dashboard.status == "CANCELED"
                    || dashboard.status == "PLACED") {
                    // These five statuses show the server-provided status text with a coloured dot
                    // instead of a button. Nothing is shown when statusText is null.
                    val statusText = dashboard.statusText
                    if (statusText != null) {
                        // The gap reuses cornerRadius as a width, so it is 20dp.
                        Spacer(modifier = Modifier.width(cornerRadius.dp))
                        HtmlText(
                            modifier = Modifier.padding(vertical = 6.dp),
                            text = statusText,
                            textAlign = TextAlign.Center,
                            fontSize = 14.sp.nonScaledSp,
                            fontStyle = 1,
                            maxLines = 2,
                            color = Color.White
                        )
                        Spacer(modifier = Modifier.width(5.dp))
                        val statusColorHex = dashboard.statusColor
                        val configuredStatusColor = if (statusColorHex != null) Color.parseColorOrTransparent(statusColorHex) else null
                        // A null statusColor gives the neutral status colour for the 13dp dot.
                        val dotColor = configuredStatusColor ?: AppTheme.colors.statusNeutral
                        Box(modifier = Modifier.size(13.dp).background(dotColor, CircleShape))
                    }
                }

                // SHIPPED shows only a trailing arrow, tinted with the same filter as the icon.
                if (dashboard.status == "SHIPPED") {
                    Spacer(modifier = Modifier.width(10.dp))
                    Image(
                        painter = painterResource(id = R.drawable.ic_arrow_right_stroke_white),
                        contentDescription = "icon",
                        modifier = Modifier.size(13.dp),
                        contentScale = ContentScale.Fit,
                        colorFilter = colorFilter
                    )
                }
            }
        }
    }
}

/**
 * Shows the remaining time of the vehicle's current activation.
 */
@Composable
fun FeatureCountdownTimer(dashboard: Dashboard, onUpdate: (Long) -> Unit) {
    val isDark = isSystemInDarkTheme()
    // Keyed on the vehicle: a new vehicle restarts the effect below with its own starting time and
    // colour.
    val remainingTime = remember(dashboard.vehicle) { mutableLongStateOf(remainingMillis(dashboard.vehicle)) }
    val bgColor = remember(dashboard.vehicle) { mutableStateOf(statusColor(dashboard.vehicle, isDark)) }

    // The effect restarts when the vehicle changes and is cancelled when the timer leaves
    // composition. If the starting time is 0 or less, the loop never runs: nothing is shown and
    // onUpdate is never called, so the parent keeps its initial isCountdownVisible.
    LaunchedEffect(dashboard.vehicle) {
        // Refreshes the remaining time and status colour every second while time is left
        while (remainingTime.longValue > 0L) {
            // Each tick reads the remaining time from the vehicle again rather than subtracting a
            // second. Starting at 2500ms, the ticks report about 1500, then 500, then a value of 0
            // or less; that last value is still passed to onUpdate before the loop ends.
            delay(1000L)
            remainingTime.longValue = remainingMillis(dashboard.vehicle)
            bgColor.value = statusColor(dashboard.vehicle, isDark)
            onUpdate(remainingTime.longValue)
        }
    }

    // The pill is drawn only while time remains, so the last tick removes it from the layout.
    if (remainingTime.longValue > 0L) {
        val modifier = Modifier
            .padding(top = 10.dp)
            .fillMaxWidth()
            .height(40.dp)
            .background(Color.White, RoundedCornerShape(25.dp))

        Box(contentAlignment = Alignment.Center, modifier = modifier) {
            // The formatted duration shrinks between 20sp and 12sp to stay on one line inside the
            // 40dp pill.
            TextAutoResize(
                text = FormatUtils.formatDuration(remainingTime.longValue),
                fontSizeRange = FontSizeRange(12.sp, 20.sp),
                modifier = Modifier.padding(horizontal = 15.dp),
                color = Color.Black,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}

/**
 * Shows a feature icon with a fading loading indicator while it is missing or loading.
 */
@Composable
fun FeatureIconLoad(modifier: Modifier, painter: Painter?, isLoading: Boolean, filter: ColorFilter?) {
    // The image uses the same modifier as the box, so it takes the same size constraints as the
    // icon slot.
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        if (painter != null) {
            Image(
                painter = painter,
                contentDescription = "icon",
                modifier = modifier,
                contentScale = ContentScale.Fit,
                colorFilter = filter
            )
        }
        // The indicator fades in at once when there is no painter. When a painter exists, the
        // fade-in waits 5000ms after the indicator becomes visible, so short loads finish before
        // it appears.
        val enterTransition = fadeIn(
            animationSpec = tween(delayMillis = if (painter == null) 0 else 5000)
        )
        val exitTransition = fadeOut()
        // The overlay is visible while loading or when there is nothing to draw. With no exit
        // transition, it disappears as soon as both stop holding.
        AnimatedVisibility(
            visible = isLoading || painter == null,
            enter = enterTransition,
            exit = ExitTransition.None,
            content = DashboardComposableSingletons.loadingContent
        )
    }
}

/** The colour of the vehicle's parking status (VehicleStatusUtils gives it as a packed colour). */
private fun statusColor(vehicle: Vehicle?, isDark: Boolean): Color =
    Color(VehicleStatusUtils.statusColor(vehicle, isDark).toULong())

/** The time left in the vehicle's active parking, in milliseconds. */
private fun remainingMillis(vehicle: Vehicle?): Long = VehicleStatusUtils.remainingMillis(vehicle)
