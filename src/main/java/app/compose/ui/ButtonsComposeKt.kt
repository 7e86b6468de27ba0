/*
 * Builds themed buttons for forms and general actions. FormButton draws a wide button whose
 * height, shape, width, elevation and label all follow the shared enabledState flag. RoundButton
 * turns string type and size keys into fill, border, content colors, height and text size, then
 * lays out a label, an optional subtitle and optional icons. When no label is given, both content
 * helpers fall back to nextLabelState and then to an empty string. The preview shows
 * ButtonsComposeSingletons.invokeButtonsContent inside AppTheme.
 */
package app.compose.ui

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.TextUnit
import app.compose.ui.FieldStates.enabledState
import app.compose.ui.FieldStates.nextLabelState
import app.theme.AppTheme
import app.theme.ColorPalette
import br.com.jalravo.ftz.R

/**
 * The two previews differ only in night mode, so every theme-dependent color can be checked in
 * light and dark at once.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ButtonsComposePreview() {

    AppTheme {
        ButtonsComposeSingletons.invokeButtonsContent()
    }
}

/**
 * The Button's own content color is fixed to white, but the text is drawn with contentColor. The
 * label argument is only shown while enabledState is false.
 */
@Composable
fun FormButton(
    modifier: Modifier = Modifier,
    label: String?,
    @ColorRes colorRes: Int,
    contentColor: Color = AppTheme.colors.textPrimary,
    showOverlay: Boolean = true,
    flat: Boolean = false,
    onClick: () -> Unit,
) {
    // The box is 65dp tall when enabledState is true and 105dp when false. The Button inside is
    // always 65dp, so the false state leaves 40dp of box around the centered button.
    val boxModifier = modifier.fillMaxWidth()
        .height(if (enabledState.value) 65.dp else 105.dp)

    Box(
        contentAlignment = Alignment.Center,
        modifier = boxModifier
    ) {

        // The overlay reuses the caller's modifier, so anything passed in applies to both the
        // outer box and the overlay. Declared before the Button, it sits behind it as a
        // half-transparent brand tint filling the whole box.
        if (showOverlay) {
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .clip(RectangleShape)
                    .background(ColorPalette.brand.copy(alpha = 0.5f))
            )
        }

        // If this stays null, Button draws no elevation. That happens when enabledState is true
        // and flat is false.
        var buttonElevation: ButtonElevation? = null
        if (!enabledState.value) {
            buttonElevation = ButtonDefaults.elevation(
                defaultElevation = 8.dp,
                disabledElevation = 2.dp
            )
        }
        // Checked after the enabledState branch, so flat always wins and sets zero elevation in
        // both states.
        if (flat) {
            buttonElevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp,
                disabledElevation = 0.dp
            )
        }

        // When enabledState is true the button is square-cornered and full width. Otherwise it has
        // 30dp rounded corners at 90% width. For example, a 360dp-wide box holds a 324dp button,
        // centered by the box.
        val shape = if (enabledState.value) RectangleShape else RoundedCornerShape(30.dp)
        val width = if (enabledState.value) 1f else 0.9f

        // Blending the 20% tint over the theme background gives an opaque color rather than a
        // see-through one.
        val disabledContainerColor = ColorPalette.disabledTint.copy(alpha = 0.2f).compositeOver(MaterialTheme.colors.background)
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(width).height(65.dp),
            elevation = buttonElevation,
            shape = shape,
            colors = ButtonDefaults.buttonColors(
                backgroundColor = colorResource(colorRes),
                contentColor = Color.White,
                disabledBackgroundColor = disabledContainerColor
            )
        ) {
            formButtonContent(label = label, color = contentColor)
        }
    }
}

@Composable
private fun RowScope.formButtonContent(label: String?, color: Color) {

    val enabledStateValue = enabledState.value

    // The branches run in order. A true enabledState shows the confirm string even when a label is
    // passed. Otherwise label is used, then nextLabelState, then "".
    val text = when {
        enabledStateValue -> stringResource(R.string.global_confirm)
        label != null -> label
        else -> nextLabelState.value ?: ""
    }

    Text(
        text = text,
        color = color,
        fontSize = 18.sp,
        fontWeight = FontWeight.ExtraBold
    )
}

/**
 * type and size are plain strings. Any unknown type falls back to a brand fill with white content,
 * and any unknown size falls back to the 36dp, 12sp size.
 */
@Composable
fun RoundButton(
    modifier: Modifier,
    enabled: Boolean = true,
    text: String?,
    subtitle: String? = null,
    @DrawableRes icon: Int? = null,
    vector: ImageVector? = null,
    type: String,
    size: String,
    weight: FontWeight = FontWeight.Bold,
    elevation: Dp = 8.dp,
    iconColor: Color? = null,
    strokeColorOverride: Color? = null,
    containerColorOverride: Color? = null,
    onClick: () -> Unit
) {
    // Cores centralizadas com fallbacks
    val containerColor = when(type) {
        "PRIMARY" -> AppTheme.colors.primary
        "SECONDARY" -> AppTheme.colors.secondary
        "STATUS_ERROR" -> AppTheme.colors.statusError
        "STATUS_APPROVED" -> AppTheme.colors.statusApproved
        "STATUS_WARNING" -> AppTheme.colors.statusWarning
        "WHITE" -> Color.White
        "LIGHT_SECONDARY" -> ColorPalette.lightSecondary
        "BRAND_SECONDARY" -> ColorPalette.brandSecondary
        "BLACK" -> Color.Black
        "BRAND" -> ColorPalette.brand
        "BRAND_DARK" -> ColorPalette.brandDark
        // Variant costumizada
        "PRIMARY_STROKE", "BRAND_STROKE", "STROKE",
        "STATUS_ERROR_STROKE", "STATUS_APPROVED_STROKE",
        "STATUS_WARNING_STROKE", "BRAND_SECONDARY_STROKE",
        "BLACK_STROKE", "RED_STROKE", "WHITE_STROKE", "TEXT" -> containerColorOverride ?: Color.Transparent
        else -> ColorPalette.brand // Fallback para Brand
    }

    // Only the stroke types get a visible border. Every other type still gets a 2dp BorderStroke,
    // but in transparent color, so all types share the same border setup. For "STROKE",
    // strokeColorOverride replaces the black default.
    val strokeColor = when(type) {
        "PRIMARY_STROKE" -> AppTheme.colors.textPrimary.copy(alpha = 0.2f)
        "STATUS_ERROR_STROKE" -> AppTheme.colors.statusError
        "STATUS_APPROVED_STROKE" -> AppTheme.colors.statusApproved
        "STATUS_WARNING_STROKE" -> AppTheme.colors.statusWarning
        "BLACK_STROKE" -> Color.Black
        "BRAND_STROKE" -> ColorPalette.brand
        "BRAND_SECONDARY_STROKE" -> ColorPalette.brandSecondary
        "STROKE" -> strokeColorOverride ?: Color.Black
        "RED_STROKE" -> ColorPalette.red
        "WHITE_STROKE" -> Color.White
        else -> Color.Transparent
    }
    // A non-null iconColor overrides the type mapping completely. Because this value also tints
    // the icons, it controls both the text and icon colors.
    val contentColor =
        iconColor ?: when(type) {
            "PRIMARY" -> AppTheme.colors.buttonContent
            "SECONDARY" -> AppTheme.colors.buttonContent
            "STATUS_ERROR" -> Color.Black
            "STATUS_APPROVED" -> Color.Black
            "STATUS_WARNING" -> Color.Black
            "WHITE" -> ColorPalette.onWhite
            "LIGHT_SECONDARY" -> Color.Black
            "BRAND_SECONDARY" -> Color.Black
            "BLACK" -> Color.White
            "BRAND" -> Color.White
            "BRAND_DARK" -> Color.White
            // Variant costumizada
            "PRIMARY_STROKE", "BRAND_STROKE", "STROKE", "TEXT",
            "RED_STROKE", "STATUS_WARNING_STROKE",
            "BRAND_SECONDARY_STROKE", "STATUS_APPROVED_STROKE",
            "STATUS_ERROR_STROKE" -> AppTheme.colors.buttonContent
            "BLACK_STROKE" -> Color.Black
            "WHITE_STROKE" -> Color.White
            else -> Color.White // White is the fallback for contentColor
        }

    val colors = AppTheme.colors
    // The size keys map to paired height and text size, for example "LARGE" to 55dp and 18sp, and
    // "EXTRA_LARGE" to 70dp and 20sp.
    val buttonHeight = when(size) {
        "MEDIUM" -> 45.dp
        "LARGE" -> 55.dp
        "EXTRA_LARGE" -> 70.dp
        else -> 36.dp
    }
    val textSize = when(size) {
        "MEDIUM" -> 14.sp
        "LARGE" -> 18.sp
        "EXTRA_LARGE" -> 20.sp
        else -> 12.sp
    }

    // All elevations come from the one elevation argument. With the 8dp default, the button rests
    // at 2dp, lifts to 4dp on focus or hover, reaches 8dp when pressed, and drops to 0dp when
    // disabled.
    Button(
        onClick = onClick,
        modifier = modifier.height(buttonHeight),
        enabled = enabled,
        elevation = ButtonDefaults.elevation(
            defaultElevation = elevation/4,
            pressedElevation = elevation,
            disabledElevation = 0.dp,
            focusedElevation = elevation/2,
            hoveredElevation = elevation/2
        ),
        shape = RoundedCornerShape(100.dp),
        border = BorderStroke(2.dp, strokeColor),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = containerColor,
            contentColor = contentColor,
            disabledBackgroundColor = AppTheme.colors.disabled,
            disabledContentColor = AppTheme.colors.disabledContent
        )
    ) {
        // contentColor is passed explicitly so the drawable and vector icons are tinted with the
        // same color the button uses for its content.
        roundButtonContent(
            text = text,
            textSize = textSize,
            weight = weight,
            subtitle = subtitle,
            icon = icon,
            vector = vector,
            color = contentColor
        )
    }
}

@Composable
private fun RowScope.roundButtonContent(
    text: String?,
    textSize: TextUnit,
    weight: FontWeight,
    subtitle: String?,
    @DrawableRes icon: Int?,
    vector: ImageVector?,
    color: Color
) {

    // A null text falls back to the shared nextLabelState, then to "". An empty string passed as
    // text is kept, not replaced.
    val textValue = text ?: nextLabelState.value ?: ""

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(start = 5.dp, end = 5.dp, top = 0.dp, bottom = 0.dp)
    ) {
        // The font may shrink from the size's textSize down to 12sp to fit on one line. With the
        // default size, both bounds are 12sp, so no resizing range is left.
        TextAutoResize(
            text = textValue,
            fontSizeRange = FontSizeRange(
                min = 12.sp,
                max = textSize,
            ),
            fontWeight = weight,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.body1,
            maxLines = 1
        )
        // The weighted spacer takes the row's remaining space, pushing the subtitle toward the far
        // end, away from the main text.
        subtitle?.let {
            Spacer(Modifier.weight(1f))
            TextAutoResize(
                text = it,
                fontSizeRange = FontSizeRange(
                    min = 12.sp,
                    max = textSize,
                ),
                fontWeight = weight,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.body1,
                maxLines = 1
            )
        }
        // The drawable icon is tinted with SrcIn, so only its shape is kept and it is filled with
        // the content color. With a null contentDescription it is treated as decorative.
        icon?.let {
            Spacer(Modifier.width(15.dp))
            val modifier =
                Modifier
                    .width(24.dp)
                    .wrapContentHeight()
                    .wrapContentSize()
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = modifier,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(
                    color = color,
                    blendMode = BlendMode.SrcIn
                )
            )
        }
        // A vector icon is drawn after the drawable icon, each with its own 15dp gap. If both are
        // given, both appear side by side.
        vector?.let {
            Spacer(Modifier.width(15.dp))
            // Each icon is fixed at 24dp wide, and its height follows the image. ContentScale.Fit
            // keeps the aspect ratio inside that width.
            val modifier =
                Modifier
                    .width(24.dp)
                    .wrapContentHeight()
                    .wrapContentSize()
            Image(
                imageVector = it,
                contentDescription = null,
                modifier = modifier,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(
                    color = color,
                    blendMode = BlendMode.SrcIn
                )
            )
        }
    }
}
