/*
 * Builds the app's status-message widgets as Jetpack Compose functions: rounded alert cards,
 * full-width message boxes, an information card driven by a VehicleTaxesStatusInformation model,
 * small tags and a dismissible inline toast. Each widget first turns an AlertType, or colours
 * supplied as data, into a background colour, a foreground colour and usually an icon. It then
 * lays out title, body and icon, using the one foreground for the text and as the icon tint.
 * Colours come from AppTheme.colors plus the fixed InfoStrongColor, OnStrongColor and
 * StatusInformationBackgroundColor, while hex strings from data go through
 * parseColorOrTransparent. TagStatus only picks colours and hands drawing to TagStatusColor, and
 * ToastInLine alone keeps state, a remembered visibility flag.
 */
@file:JvmName("NotificationStatusUi")

package app.compose.ui

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.dormerix.zonaazul.model.Link
import br.com.dormerix.zonaazul.model.ThemeColor
import br.com.dormerix.zonaazul.model.VehicleTaxesStatusInformation
import br.com.jalravo.ftz.R
import app.theme.AppTheme
import app.theme.InfoStrongColor
import app.theme.OnStrongColor
import app.theme.StatusInformationBackgroundColor
import app.ui.modifier.parseColorOrTransparent
import app.ui.modifier.selectableClick
import app.result.Left as HexColorHolder
import app.result.Right
import coil.compose.rememberAsyncImagePainter

/**
 * Soft alert card: a full-width box with 20dp rounded corners whose wash, text colour and icon all
 * follow type. The title and icon share a row, and the body text sits below it after a 4dp gap.
 * Each of the three can be left out, so a card with no title, no text and hideIcon set draws only
 * the padded background.
 */
@Composable
fun CardStatusAlert(
    modifier: Modifier = Modifier,
    title : String? = null,
    text : String? = null,
    type : AlertType? = AlertType.INFO,
    hideIcon : Boolean = false,
    ) {
    // The theme palette is read once and feeds all three lookups below.
    val color = AppTheme.colors

    // Each type gets its own colour at 35% alpha, so the card reads as a light wash over whatever
    // lies behind it. A null type, or any value not listed, gets the INFO wash.
    val backgroundColor = when (type) {
        AlertType.INFO ->  color.info.copy(alpha = 0.35f)
        AlertType.WARNING ->  color.warning.copy(alpha = 0.35f)
        AlertType.SUCCESS ->  color.success.copy(alpha = 0.35f)
        AlertType.ERROR ->  color.error.copy(alpha = 0.35f)
        else -> color.info.copy(alpha = 0.35f)
    }

    // This foreground colour is used for the text and as the SrcIn tint of the icon, so the icon
    // keeps its shape and its pixels take this colour.
    val color2 = when (type) {
        AlertType.INFO -> color.onInfo
        AlertType.WARNING -> color.onWarning
        AlertType.SUCCESS -> color.onSuccess
        AlertType.ERROR -> color.onError
        else -> color.onInfo
    }

    // ERROR has no branch here, so an error card keeps the error colours chosen above but shows
    // the info icon, the same as a null type.
    val iconAlert = when (type) {
        AlertType.INFO -> R.drawable.ic_info_filled
        AlertType.WARNING -> R.drawable.ic_warning_card
        AlertType.SUCCESS -> R.drawable.ic_check_without_bg
        else -> R.drawable.ic_info_filled
    }

    // The caller's modifier comes first in the chain, so any padding passed in lands outside the
    // coloured background.
    Box(
        modifier = modifier.fillMaxWidth()
            .background(color = backgroundColor, shape = RoundedCornerShape(20.dp)),
        contentAlignment = Alignment.TopStart) {

        // The inner 15dp padding keeps the content away from the rounded edge.
        Row(
            modifier = Modifier.fillMaxWidth().padding(15.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start) {

            // weight(1f) gives this column all the width the row has left, and it adds another
            // 15dp on each side. Together with the row's 15dp, the content is inset 30dp from each
            // side edge.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f).padding(horizontal = 15.dp)) {

                // SpaceBetween pushes the icon to the far end of the row when a title is present.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween) {

                    if(title != null) {
                        Text(
                            text = title,
                            color = color2,
                            textAlign = TextAlign.Start,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier)
                    }

                    // The drawable is tinted with color2 and drawn at 20dp. hideIcon removes it
                    // without affecting the title.
                    if(!hideIcon){
                        Image(
                            painter = painterResource(iconAlert),
                            contentDescription = "icon",
                            modifier = Modifier.wrapContentSize().size(20.dp),
                            contentScale = ContentScale.FillWidth,
                            alignment = Alignment.Center,
                            colorFilter = ColorFilter.tint(
                                color2,
                                blendMode = BlendMode.SrcIn
                            ),
                        )
                    }
                }

                // The 4dp spacer exists only together with the body text, so a card with only a
                // title has no trailing gap.
                if(text != null) {
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(
                        text = text,
                        color = color2,
                        textAlign = TextAlign.Start,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}

/**
 * Alert card whose colours and icon come from data rather than from an AlertType. Background and
 * text colour are ThemeColor pairs, picked by system dark mode, and the icon is fetched from
 * iconUrl. The title is capped at two lines with an ellipsis, while the subtitle has no line cap.
 */
@Composable
fun CardStatusAlertForInfoCard(
    modifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    iconUrl: String? = null,
    backgroundColor: ThemeColor? = null,
    textColor: ThemeColor? = null,
    hideIcon: Boolean = false
) {
    // This is read during composition, so switching the system theme recomposes the card with the
    // other hex value of each ThemeColor.
    val isDark = isSystemInDarkTheme()
    val appTheme = AppTheme.colors

    // Resolve background color
    val resolvedBackgroundColor = backgroundColor?.let { themeColor ->
        val colorHex = if (isDark) themeColor.dark else themeColor.light
        // Two cases fall back to the same default: a null ThemeColor, or a ThemeColor whose value
        // for the current mode is null. For example, in dark mode with dark = null and light set,
        // the light value is not used and the card gets the info wash at 35% alpha.
        colorHex?.let {
            // A non-null hex string goes to parseColorOrTransparent, and its result is used
            // directly, with no further fallback to the theme colour.
            Color.parseColorOrTransparent(it)
        } ?: appTheme.info.copy(alpha = 0.35f)
    } ?: appTheme.info.copy(alpha = 0.35f)

    // Resolve text color
    val resolvedTextColor = textColor?.let { themeColor ->
        val colorHex = if (isDark) themeColor.dark else themeColor.light
        // The foreground uses the same two-level fallback, ending at onInfo. This colour also
        // tints the icon.
        colorHex?.let {
            Color.parseColorOrTransparent(it)
        } ?: appTheme.onInfo
    } ?: appTheme.onInfo

    // Unlike CardStatusAlert, the padding here is part of this modifier chain after the
    // background, so the 20dp sits inside the coloured area. The caller's modifier comes first and
    // lands outside it.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(color = resolvedBackgroundColor, shape = RoundedCornerShape(20.dp))
            .padding(20.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // A null title composes no Text, but an empty string still produces an empty Text
                // in the row.
                title?.let {
                    Text(
                        text = it,
                        color = resolvedTextColor,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }

                // The icon needs hideIcon to be false and iconUrl to be non-null.
                // rememberAsyncImagePainter starts an asynchronous load and keeps the painter
                // across recompositions, so the image may appear after the first frame.
                if (!hideIcon) {
                    // Load icon from URL
                    iconUrl?.let { url ->
                        Image(
                            painter = rememberAsyncImagePainter(url),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(
                                color = resolvedTextColor,
                                blendMode = BlendMode.SrcIn
                            )
                        )
                    }
                }
            }
            // The 5dp gap above the subtitle is added only when a title exists, so a card with
            // only a subtitle starts right at the top padding.
            subtitle?.let {
                if (title != null) {
                    Spacer(modifier = Modifier.height(5.dp))
                }
                Text(
                    text = it,
                    color = resolvedTextColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Rendered once in light mode and once in dark mode, so both values of each ThemeColor can be
 * compared. The first card uses the URL icon path and the third hides the icon.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun CardStatusAlertForInfoCardPreview() {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        CardStatusAlertForInfoCard(
            modifier = Modifier.padding(20.dp),
            title = "Informação Importante",
            subtitle = "Esta é uma mensagem informativa para o usuário",
            iconUrl = "https://example.com/icon.png",
            backgroundColor = ThemeColor("#1E3A5F", "#E3F2FD"),
            textColor = ThemeColor("#FFFFFF", "#1565C0"),
            hideIcon = false
        )

        Spacer(modifier = Modifier.height(10.dp))

        CardStatusAlertForInfoCard(
            modifier = Modifier.padding(20.dp),
            title = "Sucesso!",
            subtitle = "Operação realizada com sucesso",
            backgroundColor = ThemeColor("#1B5E20", "#C8E6C9"),
            textColor = ThemeColor("#FFFFFF", "#2E7D32")
        )

        Spacer(modifier = Modifier.height(10.dp))

        CardStatusAlertForInfoCard(
            modifier = Modifier.padding(20.dp),
            title = "Atenção",
            subtitle = "Você precisa verificar algumas informações",
            backgroundColor = ThemeColor("#E65100", "#FFE0B2"),
            textColor = ThemeColor("#FFFFFF", "#E65100"),
            hideIcon = true
        )
    }
}

/**
 * Shows one CardStatusAlert per type, all with the same title and text and 30dp apart, so colours
 * and icons can be compared side by side.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun CardStatusAlertPreview() {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start) {

        CardStatusAlert(
        title = "Title primary",
        text = "Rotate distribute shadow group boolean. Pixel background frame effect overflow inspect image opacity arrow.",
        type = AlertType.INFO
        )

        Spacer(modifier = Modifier.height(30.dp))

        CardStatusAlert(
            title = "Title primary",
            text = "Rotate distribute shadow group boolean. Pixel background frame effect overflow inspect image opacity arrow.",
            type = AlertType.SUCCESS
        )

        Spacer(modifier = Modifier.height(30.dp))

        CardStatusAlert(
            title = "Title primary",
            text = "Rotate distribute shadow group boolean. Pixel background frame effect overflow inspect image opacity arrow.",
            type = AlertType.WARNING
        )

        Spacer(modifier = Modifier.height(30.dp))

        CardStatusAlert(
            title = "Title primary",
            text = "Rotate distribute shadow group boolean. Pixel background frame effect overflow inspect image opacity arrow.",
            type = AlertType.ERROR
        )
    }
}

/**
 * Square-edged, full-width message box on a strong colour. It shows a type icon, then a column
 * with an optional bold title and body text, and below them an optional underlined action label
 * aligned to the end. Only the action label reacts to taps, calling onClick when one is given.
 */
@Composable
fun MessageBoxStatusAlert(
    modifier: Modifier = Modifier,
    type: AlertType? = AlertType.WARNING,
    title: String? = null,
    text: String? = null,
    actionText: String? = null,
    onClick: (() -> Unit)? = null
) {
    val color = AppTheme.colors

    // INFO takes the fixed InfoStrongColor, while the other types read their strong variant from
    // the theme. A null or unlisted type gets the warning colour, matching the default parameter.
    val backgroundColor = when (type) {
        AlertType.INFO -> InfoStrongColor
        AlertType.WARNING -> color.warningStrong
        AlertType.SUCCESS -> color.successStrong
        AlertType.ERROR -> color.errorStrong
        else -> color.warningStrong
    }

    // INFO, WARNING and null all share the warning message icon; only SUCCESS and ERROR have icons
    // of their own.
    val iconAlert = when (type) {
        AlertType.INFO -> R.drawable.ic_notification_message_warning
        AlertType.WARNING -> R.drawable.ic_notification_message_warning
        AlertType.SUCCESS -> R.drawable.ic_notification_message_success
        AlertType.ERROR -> R.drawable.ic_notification_message_error
        else -> R.drawable.ic_notification_message_warning
    }

    // One fixed foreground serves every type, and it is used for the text, the icon tint and the
    // action label.
    val textColor = OnStrongColor

    // horizontalAlignment End places the narrower action label at the right edge. That label then
    // sits 30dp from the edge: 10dp of box padding plus its own 20dp end padding. The left side
    // has 20dp.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = backgroundColor)
            .padding(start = 20.dp, top = 15.dp, end = 10.dp, bottom = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        // The icon keeps its intrinsic size, the 15dp spacer separates it from the text, and the
        // text column's weight takes the rest of the row.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Icon container - centered vertically
            Image(
                painter = painterResource(iconAlert),
                contentDescription = "",
                modifier = Modifier.wrapContentSize(),
                colorFilter = ColorFilter.tint(
                    textColor,
                    blendMode = BlendMode.SrcIn
                )
            )

            Spacer(modifier = Modifier.width(15.dp))

            // Text column - fills remaining space
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The title and body stack with no spacer between them, unlike in
                // PaymentMessageBox.
                if (title != null) {
                    Text(
                        text = title,
                        color = textColor,
                        textAlign = TextAlign.Start,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                if (text != null) {
                    Text(
                        text = text,
                        color = textColor,
                        textAlign = TextAlign.Start,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }

        // Action text - underlined and clickable
        if (actionText != null) {
            // The label is wrapped in an underline tag before it reaches HtmlText. A tap calls
            // onClick only if it is set, so with a null callback the label still takes taps but
            // does nothing.
            HtmlText(
                text = "<u>$actionText</u>",
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(top = 15.dp, end = 20.dp)
                    .selectableClick(false) { onClick?.invoke() },
                fontSize = 14.sp,
                maxLines = 1,
                color = textColor,
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * All four previews pass onClick = null and no title, so the action label does nothing when tapped
 * and only the body text appears above it.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun MessageBoxStatusAlertPreview() {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start) {

        MessageBoxStatusAlert(
            modifier = Modifier,
            text = "É preciso habilitar o recebimento de Notificações.",
            actionText = "Toque para configurar ➔",
            type = AlertType.INFO,
            onClick = null
        )

        Spacer(modifier = Modifier.height(30.dp))

        MessageBoxStatusAlert(
            modifier = Modifier,
            text = "É preciso habilitar o recebimento de Notificações.",
            actionText = "Toque para configurar ➔",
            type = AlertType.SUCCESS,
            onClick = null
        )

        Spacer(modifier = Modifier.height(30.dp))

        MessageBoxStatusAlert(
            modifier = Modifier,
            text = "É preciso habilitar o recebimento de Notificações.",
            actionText = "Toque para configurar ➔",
            type = AlertType.WARNING,
            onClick = null
        )

        Spacer(modifier = Modifier.height(30.dp))

        MessageBoxStatusAlert(
            modifier = Modifier,
            text = "É preciso habilitar o recebimento de Notificações.",
            actionText = "Toque para configurar ➔",
            type = AlertType.ERROR,
            onClick = null
        )
    }

}

/**
 * Banner with the same colour and icon mapping as MessageBoxStatusAlert, but the whole row is the
 * tap target and there is no action label. WARNING adds a right arrow at the end. It takes no
 * modifier and fills the parent's width.
 */
@Composable
fun PaymentMessageBox(
    onClick: (() -> Unit)? = null,
    title: String? = null,
    text: String? = null,
    type: AlertType? = AlertType.WARNING
) {
    val color = AppTheme.colors

    // This is the same table as in MessageBoxStatusAlert: the fixed InfoStrongColor for INFO,
    // theme strong colours for the other types, and warning for null.
    val backgroundColor = when (type) {
        AlertType.INFO -> InfoStrongColor
        AlertType.WARNING -> color.warningStrong
        AlertType.SUCCESS -> color.successStrong
        AlertType.ERROR -> color.errorStrong
        else -> color.warningStrong
    }

    val iconAlert = when (type) {
        AlertType.INFO -> R.drawable.ic_notification_message_warning
        AlertType.WARNING -> R.drawable.ic_notification_message_warning
        AlertType.SUCCESS -> R.drawable.ic_notification_message_success
        AlertType.ERROR -> R.drawable.ic_notification_message_error
        else -> R.drawable.ic_notification_message_warning
    }

    val textColor = OnStrongColor

    // onClick is optional. With null, the row still gets selectableClick, but the handler does
    // nothing.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .background(color = backgroundColor)
            .padding(start = 20.dp, top = 15.dp, end = 10.dp, bottom = 15.dp)
            .selectableClick(false) { onClick?.invoke() }
    ) {
        // Icon container - centered vertically
        Image(
            painter = painterResource(iconAlert),
            contentDescription = "",
            modifier = Modifier.wrapContentSize(),
            colorFilter = ColorFilter.tint(
                textColor,
                blendMode = BlendMode.SrcIn
            )
        )

        // Text column - fills remaining space
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .wrapContentHeight()
                .weight(1f)
                .padding(start = 15.dp, end = 15.dp)
        ) {
            // Title (optional)
            if (title != null) {
                // Title and body are both 14sp with the default weight, so only their order tells
                // them apart.
                Text(
                    text = title,
                    color = textColor,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                )
            }

            // Spacer between title and text (only if both exist)
            if (title != null && text != null && title.isNotEmpty() && text.isNotEmpty()) {
                // Both strings must be non-null and non-empty for the 5dp gap to appear. For
                // example, title "" with text "Pay now" gets no gap, although an empty title Text
                // is still composed above the body.
                Spacer(modifier = Modifier.height(5.dp))
            }

            // Body text (optional)
            if (text != null) {
                Text(
                    text = text,
                    color = textColor,
                    fontSize = 14.sp,
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth()
                )
            }
        }

        // Action arrow - shown only for WARNING type
        if (type == AlertType.WARNING) {
            // Only WARNING gets the arrow. A null type is drawn with warning colours and icon by
            // the else branches above, but it fails this equality check, so it shows no arrow.
            Image(
                painter = painterResource(R.drawable.ic_arrow_page_right),
                contentDescription = "",
                modifier = Modifier.wrapContentSize(),
                colorFilter = ColorFilter.tint(
                    textColor,
                    blendMode = BlendMode.SrcIn
                )
            )
        }
    }
}

/**
 * In this preview, only the WARNING banner shows the trailing arrow.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun PaymentMessageBoxPreview() {

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start) {

        PaymentMessageBox(
            title = "Atenção",
            text="É preciso habilitar o recebimento de Notificações.",
            type = AlertType.INFO,
            onClick = null
        )

        Spacer(modifier = Modifier.height(30.dp))

        PaymentMessageBox(
            title = "Atenção",
            text="É preciso habilitar o recebimento de Notificações.",
            type = AlertType.SUCCESS,
            onClick = null
        )

        Spacer(modifier = Modifier.height(30.dp))

        PaymentMessageBox(
            title = "Atenção",
            text="É preciso habilitar o recebimento de Notificações.",
            type = AlertType.WARNING,
            onClick = null
        )

        Spacer(modifier = Modifier.height(30.dp))

        PaymentMessageBox(
            title = "Atenção",
            text="É preciso habilitar o recebimento de Notificações.",
            type = AlertType.ERROR,
            onClick = null
        )
    }

}

/**
 * Card built from a VehicleTaxesStatusInformation. Text and background colours come from holders
 * that are either a plain hex value (HexColorHolder) or a ThemeColor pair (Right) chosen by dark
 * mode. Below a title-and-icon row sit optional details text and an optional underlined link. A
 * tap on the link goes to onLinkClick, or opens the URL directly when no callback is given.
 */
@Composable
fun StatusInformationAlert(
    modifier: Modifier = Modifier,
    information: VehicleTaxesStatusInformation,
    onLinkClick: ((String) -> Unit)? = null
) {
    // Dark mode is read once and used for both colour lookups, so text and background always
    // switch mode together.
    val isDark = isSystemInDarkTheme()

    // Resolve text color
    val textColor = when (val color = information.textColor) {
        is HexColorHolder -> {
            // A hex holder gives the same colour in both modes. Its value is cast to String?, so a
            // null value is passed on to parseColorOrTransparent instead of falling back to white.
            Color.parseColorOrTransparent(color.value as String?)
        }

        is Right -> {
            // For example, with a Right whose dark value is null and whose light value is set,
            // dark mode yields white text and ignores the light value.
            val idx = (color.value as ThemeColor).let { if (isDark) it.dark else it.light }
            // A theme colour (Right) with no value for the current mode falls back to white, the same
            // as a missing holder.
            idx?.let { Color.parseColorOrTransparent(it) } ?: Color.White
        }

        null -> Color.White // Default white text
    }

    // Resolve background color
    val backgroundColor = when (val color = information.backgroundColor) {
        is HexColorHolder -> {
            Color.parseColorOrTransparent(color.value as String?)
        }

        is Right -> {
            val idx = (color.value as ThemeColor).let { if (isDark) it.dark else it.light }
            // A theme colour (Right) background missing the current mode's value falls back to white,
            // not to StatusInformationBackgroundColor as a null holder does; with the default
            // white text this can make text unreadable.
            idx?.let { Color.parseColorOrTransparent(it) } ?: Color.White
        }

        null -> StatusInformationBackgroundColor // Default background
    }

    // The Context is captured here during composition because the click lambda below runs outside
    // composition, where LocalContext cannot be read, and it needs a Context to start an activity.
    val context = LocalContext.current

    // Unlike the other cards, this column has no overall padding. Each child adds its own 20dp
    // sides, and the trailing 20dp spacer gives the bottom inset. horizontalAlignment End puts the
    // link label at the right.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(color = backgroundColor, shape = RoundedCornerShape(20.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End
    ) {
        // Top alignment keeps the icon level with the first line when the title wraps. The title's
        // weight(1f) and 10dp end padding leave the rest of the row for the 22dp icon. With no
        // title, the icon sits alone at the start.
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier.padding(
                start = 20.dp,
                top = 20.dp,
                end = 20.dp,
                bottom = 10.dp
            )
        ) {
            information.title?.let { title ->
                Text(
                    text = title,
                    color = textColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 10.dp)
                )
            }

            // An empty iconUrl is not null, so the Image is still composed and the painter is
            // asked to load it, as happens in the preview below.
            information.iconUrl?.let { url ->
                // Load icon from URL
                Image(
                    painter = rememberAsyncImagePainter(url),
                    contentDescription = "icon",
                    modifier = Modifier.width(22.dp).height(22.dp),
                    contentScale = ContentScale.FillWidth,
                    alignment = Alignment.Center,
                    colorFilter = ColorFilter.tint(
                        color = textColor,
                        blendMode = BlendMode.SrcIn
                    )
                )
            }
        }

        // Details text
        information.text?.let { text ->
            Text(
                text = text,
                color = textColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                modifier = Modifier.fillMaxWidth().padding(start = 20.dp, end =  20.dp)
            )
        }

        // A link with no label draws nothing, even when its url is set.
        information.link?.let { link ->
            link.label?.let { label ->
                HtmlText(
                    text = "<u>$label</u>",
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(top = 15.dp, end = 20.dp)
                        .selectableClick(false) {
                            // Without a callback the link opens in the browser
                            if (onLinkClick != null) {
                                // With a callback, a null url becomes an empty string, so the
                                // callback always receives a non-null String.
                                onLinkClick.invoke(link.url ?: "")
                            } else {
                                // Without a callback the URL goes straight to ACTION_VIEW; a
                                // missing or empty URL, or no app able to handle it, leaves the
                                // tap without effect.
                                runCatching {
                                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link.url)))
                                }
                            }
                        },
                    fontSize = 14.sp,
                    maxLines = 1,
                    color = textColor,
                    textAlign = TextAlign.End
                )
            }
        }

        Spacer(modifier = Modifier.height(20.dp))
    }
}

@Preview(name = "Light Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun StatusInformationAlertPreview() {
    val previewStatusInformation = VehicleTaxesStatusInformation(
        title = "Pagamento aprovado",
        text = "Em breve será encaminhado para quitação junto ao órgão responsável.",
        link = Link("http://", "Saiba mais"),
        textColor = Right(ThemeColor("#121212", "#121212")),
        backgroundColor = Right(ThemeColor("#70D44B", "#70D44B")),
        iconUrl = ""
    )

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        StatusInformationAlert(
            modifier = Modifier,
            information = previewStatusInformation,
            onLinkClick = null
        )

        Spacer(modifier = Modifier.height(30.dp))
    }
}

/**
 * Small pill-shaped label whose colours follow type and displayMode; TagStatusColor does the
 * drawing. DEFAULT uses the strong colours with OnStrongColor text. Any other displayMode,
 * including null, uses the soft 35% alpha wash with the matching on-colour, as TOAST does in the
 * preview.
 */
@Composable
fun TagStatus(
    text: String,
    type: AlertType = AlertType.WARNING,
    displayMode: DisplayMode? = DisplayMode.DEFAULT,
    rounded : Dp = 5.dp
    ) {

    val color = AppTheme.colors

    // WARNING has no branch of its own and is covered by else. Because type is non-null here, else
    // catches only WARNING and any value not listed.
    val backgroundColor = when (type) {
        // For example, type INFO with displayMode null fails the DEFAULT check and gets info at
        // 35% alpha, the same result as TOAST.
        AlertType.INFO -> if(displayMode == DisplayMode.DEFAULT) InfoStrongColor else color.info.copy(alpha = 0.35f)
        AlertType.SUCCESS -> if(displayMode == DisplayMode.DEFAULT) color.successStrong else color.success.copy(alpha = 0.35f)
        AlertType.ERROR -> if(displayMode == DisplayMode.DEFAULT) color.errorStrong else color.error.copy(alpha = 0.35f)
        else -> if(displayMode == DisplayMode.DEFAULT) color.warningStrong else color.warning.copy(alpha = 0.35f)
    }

    // In DEFAULT mode the text is OnStrongColor for every type; only the soft mode picks a colour
    // per type.
    val textColor = when (type) {
        AlertType.INFO -> if(displayMode == DisplayMode.DEFAULT) OnStrongColor else color.onInfo
        AlertType.SUCCESS -> if(displayMode == DisplayMode.DEFAULT) OnStrongColor else color.onSuccess
        AlertType.ERROR -> if(displayMode == DisplayMode.DEFAULT) OnStrongColor else color.onError
        else -> if(displayMode == DisplayMode.DEFAULT) OnStrongColor else color.onWarning
    }

    TagStatusColor(text=text,
        background=backgroundColor,
        foreground=textColor,
        rounded = rounded
    )
}

/**
 * Draws the tag as a single Text: one bold 10sp line, cut with an ellipsis when too long, with
 * 10dp of horizontal and 3dp of vertical padding inside a background rounded to the radius
 * rounded. At the default font scale, the 18sp line height plus 3dp above and below makes the tag
 * about 24dp tall. The default background is read from AppTheme at each call, and the default text
 * colour is black.
 */
@Composable
fun TagStatusColor(
    text: String,
    background: Color = AppTheme.colors.successStrong,
    foreground: Color = Color.Black,
    rounded: Dp = 5.dp
) {

    // Tag container
    Text(
        text = text,
        color = foreground,
        fontSize = 10.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        lineHeight = 18.sp,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier
            .background(color = background, shape = RoundedCornerShape(rounded))
            .clip(RoundedCornerShape(rounded))
            .padding(start = 10.dp, top = 3.dp, end = 10.dp, bottom = 3.dp)
    )
}

/**
 * Two columns of tags, DEFAULT on the left and TOAST on the right, each listing INFO, SUCCESS,
 * WARNING and ERROR in the same order.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun TagStatusPreview() {
    // Get color palette from theme
    val color = AppTheme.colors

    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // Default style section
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
        ) {
            Text(
                text = "Style.DEFAULT:",
                color = color.textPrimary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                modifier = Modifier.wrapContentWidth()
            )

            Spacer(modifier = Modifier.height(10.dp))

            TagStatus(
                text = "Recomendado",
                type = AlertType.INFO
            )

            Spacer(modifier = Modifier.height(10.dp))

            TagStatus(
                text = "Recomendado",
                type = AlertType.SUCCESS
            )

            Spacer(modifier = Modifier.height(10.dp))

            TagStatus(
                text = "Recomendado",
                type = AlertType.WARNING
            )

            Spacer(modifier = Modifier.height(10.dp))

            TagStatus(
                text = "Recomendado",
                type = AlertType.ERROR
            )
        }

        Spacer(modifier = Modifier.width(20.dp))

        // Toast style section
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
        ) {
            Text(
                text = "Style.TOAST:",
                color = color.textPrimary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                modifier = Modifier.wrapContentWidth()
            )

            Spacer(modifier = Modifier.height(10.dp))

            TagStatus(
                text = "Recomendado",
                type = AlertType.INFO,
                displayMode = DisplayMode.TOAST
            )

            Spacer(modifier = Modifier.height(10.dp))

            TagStatus(
                text = "Recomendado",
                type = AlertType.SUCCESS,
                displayMode = DisplayMode.TOAST
            )

            Spacer(modifier = Modifier.height(10.dp))

            TagStatus(
                text = "Recomendado",
                type = AlertType.WARNING,
                displayMode = DisplayMode.TOAST
            )

            Spacer(modifier = Modifier.height(10.dp))

            TagStatus(
                text = "Recomendado",
                type = AlertType.ERROR,
                displayMode = DisplayMode.TOAST
            )
        }
    }
}

/**
 * Inline toast in the success wash with a close icon. Tapping the icon flips a remembered flag,
 * and the whole toast fades out. The flag lives only inside this composable, so the caller can
 * neither show the toast again nor learn that it was closed. It resets to visible only if
 * ToastInLine leaves the composition and comes back.
 */
@Composable
fun ToastInLine(
    modifier: Modifier = Modifier,
    title: String? = null,
    text: String? = null,
) {
    val color = AppTheme.colors

    // Cores do toast
    val textColor = color.onSuccess
    // The success colour at 35% alpha is the same wash CardStatusAlert uses for SUCCESS.
    val backgroundColor = color.success.copy(alpha = 0.35f)

    // Estado de visibilidade
    var isVisible by remember { mutableStateOf(true) }

    // Animações de entrada e saída
    val enterTransition = remember { fadeIn() }
    // Both transitions are remembered with no keys, so the same objects are reused on every
    // recomposition.
    val exitTransition = remember { fadeOut() }

    // Container principal com AnimatedVisibility
    AnimatedVisibility(
        visible = isVisible,
        enter = enterTransition,
        exit = exitTransition
    ) {
        // The caller's modifier goes on this inner Row, inside AnimatedVisibility, so any padding
        // or size it adds disappears along with the content when the toast is closed.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(color = backgroundColor, shape = RoundedCornerShape(20.dp))
                .padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 15.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Row para título e ícone
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Título
                    title?.let {
                        Text(
                            text = it,
                            color = textColor,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            lineHeight = 24.sp,
                            textAlign = TextAlign.Start,
                            modifier = Modifier
                        )
                    }

                    // Ícone de fechar
                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = "icon",
                        modifier = Modifier
                            .wrapContentSize()
                            .size(18.dp)
                            .selectableClick(false) {
                                // Setting the flag starts the fade-out. Once it finishes,
                                // AnimatedVisibility drops the content, so the toast takes no
                                // space afterwards.
                                isVisible = false
                            },
                        contentScale = ContentScale.FillWidth,
                        alignment = Alignment.Center,
                        colorFilter = ColorFilter.tint(
                            color = textColor,
                            blendMode = BlendMode.SrcIn
                        )
                    )
                }

                // The 10dp gap comes only with the body text. That text is drawn at 80% alpha of
                // the text colour, so it reads lighter than the title.
                text?.let {
                    Spacer(modifier = Modifier.height(10.dp))

                    // Description (opcional, regular)
                    Text(
                        text = it,
                        color = textColor.copy(alpha = 0.80f),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        lineHeight = 24.sp,
                        textAlign = TextAlign.Start,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}

@Preview(name = "Light Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ToastInLinePreview() {
    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
        ToastInLine(
            modifier = Modifier.padding(top = 20.dp),
            title = "Title primary",
            text =
                "Rotate distribute shadow group boolean. Pixel background frame effect overflow inspect image opacity arrow.",
            )
    }
}
