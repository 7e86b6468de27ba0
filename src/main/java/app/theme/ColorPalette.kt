package app.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * Theme colours, each held in its own MutableState so that Compose readers recompose when that
 * colour is replaced at runtime.
 */
class ColorPalette (background: Color,
                    surface: Color,
                    surfaceVariant: Color,
                    textPrimary: Color,
                    textSecondary: Color,
                    divider: Color,
                    card: Color,
                    cardVariant: Color,
                    container: Color,
                    containerVariant: Color,
                    inputField: Color,
                    inputFieldVariant: Color,
                    border: Color,
                    textHeading: Color,
                    outline: Color,
                    outlineVariant: Color,
                    disabled: Color,
                    placeholder: Color,
                    iconMuted: Color,
                    success: Color,
                    warning: Color,
                    error: Color,
                    infoContainer: Color,
                    successContainer: Color,
                    warningContainer: Color,
                    errorContainer: Color,
                    onInfoContainer: Color,
                    onSuccessContainer: Color,
                    onWarningContainer: Color,
                    onErrorContainer: Color,
                    isLight: Boolean
){

    /**
     * One state per constructor argument, each seeded with that argument; a caller that changes a
     * value must write to the matching *State.
     */
    val backgroundState: MutableState<Color> = mutableStateOf(background)
    val surfaceState: MutableState<Color> = mutableStateOf(surface)
    val surfaceVariantState: MutableState<Color> = mutableStateOf(surfaceVariant)
    val textPrimaryState: MutableState<Color> = mutableStateOf(textPrimary)
    val textSecondaryState: MutableState<Color> = mutableStateOf(textSecondary)
    val dividerState: MutableState<Color> = mutableStateOf(divider)
    val cardState: MutableState<Color> = mutableStateOf(card)
    val cardVariantState: MutableState<Color> = mutableStateOf(cardVariant)
    val containerState: MutableState<Color> = mutableStateOf(container)
    val containerVariantState: MutableState<Color> = mutableStateOf(containerVariant)
    val inputFieldState: MutableState<Color> = mutableStateOf(inputField)
    val inputFieldVariantState: MutableState<Color> = mutableStateOf(inputFieldVariant)
    val borderState: MutableState<Color> = mutableStateOf(border)
    val textHeadingState: MutableState<Color> = mutableStateOf(textHeading)
    val outlineState: MutableState<Color> = mutableStateOf(outline)
    val outlineVariantState: MutableState<Color> = mutableStateOf(outlineVariant)
    val disabledState: MutableState<Color> = mutableStateOf(disabled)
    val placeholderState: MutableState<Color> = mutableStateOf(placeholder)
    val iconMutedState: MutableState<Color> = mutableStateOf(iconMuted)
    val successState: MutableState<Color> = mutableStateOf(success)
    val warningState: MutableState<Color> = mutableStateOf(warning)
    val errorState: MutableState<Color> = mutableStateOf(error)
    val infoContainerState: MutableState<Color> = mutableStateOf(infoContainer)
    val successContainerState: MutableState<Color> = mutableStateOf(successContainer)
    val warningContainerState: MutableState<Color> = mutableStateOf(warningContainer)
    val errorContainerState: MutableState<Color> = mutableStateOf(errorContainer)
    val onInfoContainerState: MutableState<Color> = mutableStateOf(onInfoContainer)
    val onSuccessContainerState: MutableState<Color> = mutableStateOf(onSuccessContainer)
    val onWarningContainerState: MutableState<Color> = mutableStateOf(onWarningContainer)
    val onErrorContainerState: MutableState<Color> = mutableStateOf(onErrorContainer)
    /**
     * Unlike the colours, isLight has no plain getter; read isLightState.value directly.
     */
    val isLightState: MutableState<Boolean> = mutableStateOf(isLight)

    /**
     * Light* and Dark* hold matching slot values for the two palettes; the unprefixed colours
     * below are fixed brand shades shared by both.
     */
    companion object {
        val LightBackground: Color = Color.White
        val LightSurface: Color = Color.White
        val LightSurfaceVariant: Color = Color.White
        val LightTextPrimary: Color = Color(0xFF27262C)
        val LightTextSecondary: Color = Color(0xFF8D8D8D)
        val LightDivider: Color = Color(0xFFECECEC)
        val LightCard: Color = Color.White
        val LightCardVariant: Color = Color(0xFFF2F2F7)
        val LightContainer: Color = Color.White
        val LightContainerVariant: Color = Color(0xFFF1F1F1)
        val LightInputField: Color = Color.White
        val LightInputFieldVariant: Color = Color(0xFFF2F2F7)
        val LightBorder: Color = Color(0xFFE2E2E2)
        val LightTextHeading: Color = Color(0xFF121212)
        val LightOutline: Color = Color(0xFFD9D9D9)
        val LightOutlineVariant: Color = Color(0xFFD1D1D1)
        val LightDisabled: Color = Color(0xFFE7E7E7)
        val LightPlaceholder: Color = Color(0xFFECECEC)
        val LightIconMuted: Color = Color(0xFFBFBFBF)
        val LightSuccess: Color = Color(0xFF4ADE80)
        val LightWarning: Color = Color(0xFFFACC15)
        val LightError: Color = Color(0xFFF87171)
        // The light info container and its text colour appear swapped in the dark palette, with
        // DarkInfoContainer 03384B and DarkOnInfoContainer 69D3F8.
        val LightInfoContainer: Color = Color(0xFF69D3F8)
        val LightSuccessContainer: Color = Color(0xFF86EFAC)
        val LightWarningContainer: Color = Color(0xFFFEF08A)
        val LightErrorContainer: Color = Color(0xFFFCA5A5)
        val LightOnInfoContainer: Color = Color(0xFF03384B)
        val LightOnSuccessContainer: Color = Color(0xFF166534)
        val LightOnWarningContainer: Color = Color(0xFFA16207)
        val LightOnErrorContainer: Color = Color(0xFFB91C1C)

        val DarkBackground: Color = Color(0xFF000000)
        val DarkSurface: Color = Color(0xFF0F0F0F)
        val DarkSurfaceVariant: Color = Color(0xFF3D3C40)
        val DarkTextPrimary: Color = Color.White
        val DarkTextSecondary: Color = Color(0xFF8D8D8D)
        val DarkDivider: Color = Color(0xFF1A1A1A)
        val DarkCard: Color = Color(0xFF2A2A2A)
        val DarkCardVariant: Color = Color(0xFF444444)
        val DarkContainer: Color = Color(0xFF0B0B0C)
        val DarkContainerVariant: Color = Color(0xFF3B3B3B)
        val DarkInputField: Color = Color(0xFF47474A)
        val DarkInputFieldVariant: Color = Color(0xFF3A3A3C)
        val DarkBorder: Color = Color(0xFF121212)
        val DarkTextHeading: Color = Color.White
        val DarkOutline: Color = Color(0xFF444444)
        val DarkOutlineVariant: Color = Color(0xFF313131)
        val DarkDisabled: Color = Color(0xFF222222)
        // These two are aliases, so changing DarkOutlineVariant or DarkTextSecondary also changes
        // them.
        val DarkPlaceholder: Color = DarkOutlineVariant
        val DarkIconMuted: Color = DarkTextSecondary
        val DarkSuccess: Color = Color(0xFFC1ECB1)
        val DarkWarning: Color = Color(0xFFFEF08A)
        val DarkError: Color = Color(0xFFFECACA)
        val DarkInfoContainer: Color = Color(0xFF03384B)
        val DarkSuccessContainer: Color = Color(0xFF14532D)
        val DarkWarningContainer: Color = Color(0xFF713F12)
        val DarkErrorContainer: Color = Color(0xFF7F1D1D)
        val DarkOnInfoContainer: Color = Color(0xFF69D3F8)
        val DarkOnSuccessContainer: Color = Color(0xFF86EFAC)
        val DarkOnWarningContainer: Color = Color(0xFFFEF08A)
        val DarkOnErrorContainer: Color = Color(0xFFFCA5A5)

        val SkyBlue: Color = Color(0xFF69D3F8)
        val NearBlack: Color = Color(0xFF121212)
        val Blue: Color = Color(0xFF0044F3)
        val DarkBlue: Color = Color(0xFF0035BF)
        val Indigo: Color = Color(0xFF4A36EC)
        val Gray: Color = Color(0xFF8D8D8D)
        // The alpha byte 0x20 is 32 of 255, about 12.5% opacity.
        val TranslucentGray: Color = Color(0x208D8D8D)
        // The alpha byte 0x19 is 25 of 255, about 10% opacity.
        val TranslucentBlack: Color = Color(0x190B0B0C)
        val Cyan: Color = Color(0xFF09B6F3)
        val Green: Color = Color(0xFF7ECE4E)
        val Yellow: Color = Color(0xFFFFD600)
        val RoyalBlue: Color = Color(0xFF003FE1)
        val MediumBlue: Color = Color(0xFF446CF3)
        val Red: Color = Color(0xFFEF4444)
        val Charcoal: Color = Color(0xFF212121)
        val BrightRed: Color = Color(0xFFF01616)
        val DarkGray: Color = Color(0xFF313131)
    }

    /**
     * Plain getters read the backing state, so any composable that reads one of them recomposes
     * when that state changes.
     */
    val divider: Color
        get() = dividerState.value

    val containerVariant: Color
        get() = containerVariantState.value

    val border: Color
        get() = borderState.value

    val outlineVariant: Color
        get() = outlineVariantState.value

    val inputField: Color
        get() = inputFieldState.value

    val inputFieldVariant: Color
        get() = inputFieldVariantState.value

    val cardVariant: Color
        get() = cardVariantState.value

    val container: Color
        get() = containerState.value

    val background: Color
        get() = backgroundState.value

    val error: Color
        get() = errorState.value

    val onErrorContainer: Color
        get() = onErrorContainerState.value

    val infoContainer: Color
        get() = infoContainerState.value

    val successContainer: Color
        get() = successContainerState.value

    val surface: Color
        get() = surfaceState.value

    val surfaceVariant: Color
        get() = surfaceVariantState.value

    val success: Color
        get() = successState.value

    val errorContainer: Color
        get() = errorContainerState.value

    val textPrimary: Color
        get() = textPrimaryState.value

    val textSecondary: Color
        get() = textSecondaryState.value

    val warning: Color
        get() = warningState.value

    val onSuccessContainer: Color
        get() = onSuccessContainerState.value
}
