/*
 * Holds the app's colours as Compose state, one MutableState per named slot, so a screen that
 * reads a slot through an instance getter is redrawn when that state changes. The companion keeps
 * fixed light and dark shade sets plus brand shades, and palette(light) feeds one set into the
 * constructor to build a fresh instance with its own states. Most instance getters and functions
 * are aliases that read a slot or return a fixed brand shade. Companion values with the same or
 * similar names are fixed shades that never follow the state. Java reaches the companion through
 * @JvmField longs and JvmName-renamed accessors.
 */
package app.theme

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * Takes one starting colour per slot. All arguments are positional and share one type, so two
 * swapped arguments still compile; palette passes them in exactly this order. The parameters only
 * seed the state fields and are not kept as properties.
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
     * Each slot is its own MutableState seeded from the matching parameter. Writing
     * backgroundState.value, for example, changes what background, bgColor, barBackground and
     * background() return and recomposes the composables that read them, without building a new
     * palette.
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
     * palette(true) seeds this with true and palette(false) with false.
     */
    val isLightState: MutableState<Boolean> = mutableStateOf(isLight)

    /**
     * Plain values shared by every instance; none of them is state, so writing a palette's slots
     * leaves them as they are.
     */
    companion object {
        // Light set, one value per constructor slot in the same order; palette(true) passes them
        // straight in.
        val LightBackground: Color = Color.White
        val LightSurface: Color = Color.White
        val LightSurfaceVariant: Color = Color.White
        // Light text and headings are near-black values, while the dark set uses white for both.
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
        val LightInfoContainer: Color = Color(0xFF69D3F8)
        val LightSuccessContainer: Color = Color(0xFF86EFAC)
        val LightWarningContainer: Color = Color(0xFFFEF08A)
        val LightErrorContainer: Color = Color(0xFFFCA5A5)
        val LightOnInfoContainer: Color = Color(0xFF03384B)
        val LightOnSuccessContainer: Color = Color(0xFF166534)
        val LightOnWarningContainer: Color = Color(0xFFA16207)
        val LightOnErrorContainer: Color = Color(0xFFB91C1C)

        // Dark set in the same slot order; palette(false) passes these.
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
        // Copies another dark value, so a fresh dark palette's placeholder and outlineVariant
        // start equal, while the light set keeps them apart (0xFFECECEC against 0xFFD1D1D1). They
        // remain two separate states, so a later write to one does not move the other.
        val DarkPlaceholder: Color = DarkOutlineVariant
        // Likewise, the dark iconMuted starts equal to the dark textSecondary.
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

        // Fixed shades that belong to neither set; the companion aliases below and the brand
        // getters on instances return them whatever palette is in use.
        val SkyBlue: Color = Color(0xFF69D3F8)
        val NearBlack: Color = Color(0xFF121212)
        val Blue: Color = Color(0xFF0044F3)
        val DarkBlue: Color = Color(0xFF0035BF)
        val Indigo: Color = Color(0xFF4A36EC)
        val Gray: Color = Color(0xFF8D8D8D)
        // Alpha byte 0x20 is 32 of 255, about 13 percent opacity, over the same RGB as Gray.
        val TranslucentGray: Color = Color(0x208D8D8D)
        // Alpha byte 0x19 is 25 of 255, about 10 percent opacity, over the RGB of DarkContainer.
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

        /*
         * The names the screens read the shared shades by. The paletteX names are the slots of the
         * two palettes (see palette below) and a few fixed shades.
         */
        val accent: Color = Cyan
        // JvmName renames this getter because accent and Accent would both compile to getAccent()
        // on the companion, a duplicate the JVM rejects. Java reaches this one as
        // getAccentShade().
        val Accent: Color @JvmName("getAccentShade") get() = Cyan
        val accentColor: Color = Cyan
        val primary: Color = Cyan
        val primaryColor: Color = Cyan
        val brand: Color = Cyan
        val brandColor: Color = Cyan
        // BrandColor and brandColor would both compile to getBrandColor(), hence getBrandShade()
        // for this one.
        val BrandColor: Color @JvmName("getBrandShade") get() = Cyan
        val highlight: Color = Cyan
        val paletteV0: Color = Cyan
        val loadingColor: Color = Cyan
        val loaderColor: Color = Cyan
        val progressIndicator: Color = Cyan
        val ProgressColor: Color = Cyan
        val progressBar: Color = Cyan
        val sliderColor: Color = Cyan
        val pagerDotActive: Color = Cyan
        val switchCheckedTrack: Color = Cyan
        val tintColor: Color = Cyan
        val iconTint: Color = Cyan
        val timelineColor: Color = Cyan
        val fabBackground: Color = Cyan
        // Button and secondary shades use Blue, not the Cyan accent.
        val primaryButton: Color = Blue
        val buttonBackground: Color = Blue
        val brandSecondary: Color = Blue
        val secondary: Color = Blue
        val paletteW0: Color = Blue
        val lightSecondary: Color = MediumBlue
        val brandDark: Color = DarkBlue
        val gradientColor: Color = RoyalBlue
        val paletteLowA1: Color = Indigo
        // Companion aliases stay fixed in dark mode too. ColorPalette.toolbarBackground is always
        // white, while an instance's toolbarBackground reads its background slot.
        val toolbarColor: Color = Color.White
        val toolbarBackground: Color = Color.White
        val topBarBackground: Color = Color.White
        val surfaceBackground: Color = Color.White
        val defaultBackground: Color = Color.White
        val drawerBackground: Color = Color.White
        val onWhite: Color = Color.White
        val contentColor: Color = Color.White
        val paletteR0: Color = Color.White
        val Neutral10: Color = LightCardVariant
        val panelBackground: Color = LightCardVariant
        val defaultFeatureBackground: Color = LightCardVariant
        val defaultTagBackground: Color = LightContainerVariant
        val blockedBackground: Color = LightDisabled
        val buttonDisabledBackground: Color = LightDisabled
        val textColor: Color = LightTextPrimary
        val titleTextColor: Color = LightTextPrimary
        val headerText: Color = LightTextPrimary
        val headerTextColor: Color = LightTextPrimary
        val drawerItemColor: Color = LightTextPrimary
        val backIconTint: Color = LightTextPrimary
        val arrowTint: Color = LightTextPrimary
        val iconTintDefault: Color = LightTextPrimary
        val logoTintColor: Color = LightTextPrimary
        // paletteLowM0 takes the dark set's text colour, while the neighbouring text aliases take
        // the light set's.
        val paletteLowM0: Color = DarkTextPrimary
        val neutralColor: Color = Gray
        val muted: Color = Gray
        val inactive: Color = Gray
        val paletteUnselected: Color = Gray
        val disabledTint: Color = LightIconMuted
        val iconTintLight: Color = LightIconMuted
        val paletteS0: Color = LightIconMuted
        val S0: Color = LightIconMuted
        val switchUncheckedTrack: Color = LightIconMuted
        val divider: Color = LightDivider
        val dividerColor: Color = LightDivider
        // DividerColor and dividerColor would both compile to getDividerColor(), hence
        // getDividerShade().
        val DividerColor: Color @JvmName("getDividerShade") get() = LightDivider
        val dividerLine: Color = LightDivider
        // inputDivider uses LightBorder rather than LightDivider, so it differs from the divider
        // aliases above it.
        val inputDivider: Color = LightBorder
        val outline: Color = LightOutline
        val paletteT0: Color = LightOutline
        val cardBackground: Color = LightCard
        // overlayColor is the translucent black, while an instance's overlay is opaque
        // Color.Black.
        val overlayColor: Color = TranslucentBlack
        val paletteP0: Color = Charcoal
        // paletteY and paletteC0 pick the light and dark success shades respectively, and both
        // stay fixed.
        val paletteY: Color = LightSuccess
        val paletteC0: Color = DarkSuccess
        val successBackground: Color = LightSuccessContainer
        val warningBackground: Color = LightWarningContainer
        val warningIconTint: Color = LightOnWarningContainer
        // Warning is the fixed Yellow, not LightWarning, and it is unrelated to the instance
        // warning slot.
        val Warning: Color = Yellow
        val errorColor: Color = Red
        // red and Red would both compile to getRed(); this one returns BrightRed, not Red, and
        // Java calls it getRedShade().
        val red: Color @JvmName("getRedShade") get() = BrightRed
        val loadingTrackColor: Color = Gray

        /* Read by Java code, which takes a colour as its packed long value. */
        @JvmField val TOOLBAR_BACKGROUND: Long = Color.White.value.toLong()
        // @JvmField makes each of these a static field on ColorPalette itself, so Java reads
        // ColorPalette.statusNormal with no getter. toLong() keeps all 64 bits of the Color's
        // packed ULong, so the long is the whole packed colour, not an ARGB int.
        @JvmField val statusInactive: Long = Gray.value.toLong()
        @JvmField val statusNormal: Long = Green.value.toLong()
        @JvmField val statusNormalAlt: Long = LightSuccessContainer.value.toLong()
        // From Kotlin, ColorPalette.statusWarning is this Long, while an instance's statusWarning
        // is the Color in its warning slot.
        @JvmField val statusWarning: Long = Yellow.value.toLong()
        @JvmField val statusWarningAlt: Long = LightWarningContainer.value.toLong()
        @JvmField val statusCritical: Long = Red.value.toLong()
        @JvmField val statusCriticalAlt: Long = LightErrorContainer.value.toLong()
        // Unlike the longs above, parseColor yields an ARGB Int. A #RRGGBB string gets full alpha,
        // and these digits match Cyan's RGB. It runs when the companion initialises.
        @JvmField val colorInt: Int = android.graphics.Color.parseColor("#09B6F3")

        /**
         * The two palettes, in constructor order; Java code (AppColorsProvider) can't call a
         * constructor that takes Color values.
         */
        @JvmStatic
        fun palette(light: Boolean): ColorPalette = if (light) ColorPalette(
            LightBackground, LightSurface, LightSurfaceVariant, LightTextPrimary, LightTextSecondary,
            LightDivider, LightCard, LightCardVariant, LightContainer, LightContainerVariant,
            LightInputField, LightInputFieldVariant, LightBorder, LightTextHeading, LightOutline,
            LightOutlineVariant, LightDisabled, LightPlaceholder, LightIconMuted, LightSuccess,
            LightWarning, LightError, LightInfoContainer, LightSuccessContainer, LightWarningContainer,
            LightErrorContainer, LightOnInfoContainer, LightOnSuccessContainer, LightOnWarningContainer,
            LightOnErrorContainer, true
        ) else ColorPalette(
            DarkBackground, DarkSurface, DarkSurfaceVariant, DarkTextPrimary, DarkTextSecondary,
            DarkDivider, DarkCard, DarkCardVariant, DarkContainer, DarkContainerVariant,
            DarkInputField, DarkInputFieldVariant, DarkBorder, DarkTextHeading, DarkOutline,
            DarkOutlineVariant, DarkDisabled, DarkPlaceholder, DarkIconMuted, DarkSuccess,
            DarkWarning, DarkError, DarkInfoContainer, DarkSuccessContainer, DarkWarningContainer,
            DarkErrorContainer, DarkOnInfoContainer, DarkOnSuccessContainer, DarkOnWarningContainer,
            DarkOnErrorContainer, false
        )
    }

    /**
     * Instance getters read the state, not the constructor values. Each read returns the slot's
     * current colour and, inside a composable, subscribes that composable to later writes.
     */
    val divider: Color
        @JvmName("getDivider") get() = dividerState.value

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
        @JvmName("getBackground") get() = backgroundState.value

    val error: Color
        get() = errorState.value

    val onErrorContainer: Color
        get() = onErrorContainerState.value

    val infoContainer: Color
        get() = infoContainerState.value

    val successContainer: Color
        get() = successContainerState.value

    val surface: Color
        @JvmName("getSurface") get() = surfaceState.value

    val surfaceVariant: Color
        get() = surfaceVariantState.value

    /**
     * success feeds the status aliases further down, such as statusSuccess, statusApproved and
     * creditText.
     */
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

    val card: Color
        get() = cardState.value

    val textHeading: Color
        get() = textHeadingState.value

    val outline: Color
        get() = outlineState.value

    val disabled: Color
        get() = disabledState.value

    val placeholder: Color
        get() = placeholderState.value

    val iconMuted: Color
        get() = iconMutedState.value

    val warningContainer: Color
        get() = warningContainerState.value

    val onInfoContainer: Color
        get() = onInfoContainerState.value

    val onWarningContainer: Color
        get() = onWarningContainerState.value

    /*
     * The names the screens read the slots by. colorStateX reads the X-th slot in constructor
     * order (a = background, b = surface, ...); the brand shades are the same in both palettes.
     */
    val colorStated: Color @JvmName("colorStated") get() = textPrimary
    /**
     * The default getter getColorStatee() would clash with the function getColorStatee() below, so
     * JvmName keeps the plain name; colorStated above is renamed for the same reason.
     */
    val colorStatee: Color @JvmName("colorStatee") get() = textSecondary
    /**
     * divider here resolves to the instance property, which takes precedence over the companion's
     * fixed LightDivider, so it follows the palette.
     */
    val colorStatef: Color @JvmName("colorStatef") get() = divider
    /**
     * Worked order: h is the 8th letter and cardVariant is the 8th constructor parameter; likewise
     * m is the 13th letter and border the 13th parameter.
     */
    val colorStateh: Color get() = cardVariant
    val colorStatem: Color get() = border
    val colorStatep: Color get() = outlineVariant
    val colorStater: Color get() = placeholder
    val colorStates: Color get() = iconMuted
    val colorStatet: Color get() = success
    /**
     * Inside the class, names shared with the companion resolve to the instance members, so these
     * aliases read the state slots.
     */
    val primaryText: Color get() = textPrimary
    val text: Color get() = textPrimary
    /**
     * Renamed to textColorValue for Java because the function below holds getTextColor(). From
     * Kotlin it is still textColor, while ColorPalette.textColor is the companion's fixed light
     * shade.
     */
    val textColor: Color @JvmName("textColorValue") get() = textPrimary
    val bodyText: Color get() = textPrimary
    val onBackground: Color get() = textPrimary
    val onSurface: Color get() = textPrimary
    val toolbarContent: Color get() = textPrimary
    val featureText: Color get() = textPrimary
    val icon: Color get() = textPrimary
    /**
     * Title names read textHeading, a slot separate from textPrimary, so the two can differ; the
     * light set gives 0xFF121212 against 0xFF27262C.
     */
    val title: Color get() = textHeading
    val titleColor: Color get() = textHeading
    val titleText: Color @JvmName("getTitleText") get() = textHeading
    val titleTextColor: Color get() = textHeading
    val secondaryText: Color get() = textSecondary
    val secondaryTextColor: Color get() = textSecondary
    val subTextColor: Color get() = textSecondary
    val textHint: Color get() = textSecondary
    val hintColor: Color @JvmName("getHintColor") get() = textSecondary
    val labelText: Color get() = textSecondary
    val onSurfaceVariant: Color get() = textSecondary
    val neutral: Color get() = textSecondary
    val statusNeutral: Color get() = textSecondary
    /**
     * Disabled text reads iconMuted, not the disabled slot.
     */
    val disabledText: Color get() = iconMuted
    val disabledContent: Color get() = iconMuted
    val bgColor: Color get() = background
    val colorBackground: Color get() = background
    val zuBackground: Color get() = background
    /**
     * Here toolbarBackground follows the background slot, so in a fresh dark palette it is
     * DarkBackground, while the companion's toolbarBackground stays white.
     */
    val toolbarBackground: Color get() = background
    /**
     * videoBackground and overlay are fixed black in both palettes; no state backs them.
     */
    val videoBackground: Color get() = Color.Black
    val overlay: Color get() = Color.Black
    val backgroundSecondary: Color get() = surfaceVariant
    val headerBackground: Color get() = surface
    /**
     * Chains through the instance toolbarBackground to background, so it changes whenever
     * backgroundState does.
     */
    val barBackground: Color get() = toolbarBackground
    val indicator: Color get() = divider
    val featureSurface: Color get() = surface
    val cardBackground: Color get() = card
    val itemBackground: Color get() = card
    val loadingBackground: Color get() = card
    val chipBackground: Color get() = cardVariant
    val iconBackground: Color get() = cardVariant
    val featureBackground: Color get() = cardVariant
    /**
     * Returns the cardVariant state object itself, so a write through it changes cardVariant,
     * chipBackground, iconBackground, featureBackground and colorStateh together.
     */
    val sectionBackgroundState: MutableState<Color> get() = cardVariantState
    val inputBackground: Color get() = inputField
    val cardBorder: Color get() = border
    /**
     * Reads the border slot in both palettes, the same as cardBorder.
     */
    val whiteSnow: Color get() = border
    val separator: Color get() = divider
    /**
     * Highlight and selection backgrounds share the infoContainer slot, and highlightText reads
     * its on-container partner.
     */
    val highlightBackground: Color get() = infoContainer
    val selectedBackground: Color get() = infoContainer
    val highlightText: Color get() = onInfoContainer
    /**
     * Brand getters return companion constants and ignore the state fields, so writing any slot
     * leaves them unchanged.
     */
    val primary: Color @JvmName("getPrimary") get() = Cyan
    val highlight: Color get() = Cyan
    val link: Color get() = Cyan
    val linkText: Color get() = Cyan
    val mainAccent: Color get() = Cyan
    val brand: Color get() = Cyan
    val iconAccent: Color get() = Cyan
    val progress: Color get() = Cyan
    val colorTabEsquerda: Color get() = Cyan
    /**
     * brandP1, secondary and mainNormal return Blue, while mainDarkColor and mainDarkerColor
     * return DarkBlue and RoyalBlue in turn.
     */
    val brandP1: Color get() = Blue
    val secondary: Color get() = Blue
    val mainNormal: Color get() = Blue
    val mainDarkColor: Color get() = DarkBlue
    val mainDarkerColor: Color get() = RoyalBlue
    /**
     * Button text is fixed white whatever the palette.
     */
    val buttonContent: Color get() = Color.White
    val buttonText: Color @JvmName("getButtonText") get() = Color.White
    val buttonTextColor: Color @JvmName("getButtonTextColor") get() = Color.White
    /**
     * Status aliases read slots and so follow the palette, unlike the companion's fixed status
     * longs.
     */
    val statusSuccess: Color get() = success
    val statusApproved: Color get() = success
    val statusActive: Color get() = success
    val statusPositive: Color get() = success
    val semanticColor: Color get() = success
    val creditText: Color get() = success
    val positive: Color get() = success
    val infoTextColor: Color get() = textSecondary
    /**
     * info and the on* getters read the container slots, so onError is onErrorContainer, not
     * error.
     */
    val info: Color get() = infoContainer
    val onInfo: Color get() = onInfoContainer
    val onSuccess: Color get() = onSuccessContainer
    val onWarning: Color get() = onWarningContainer
    val onError: Color get() = onErrorContainer
    val warningStrong: Color get() = warning
    val errorStrong: Color get() = error
    /**
     * successStrong is the fixed Green, not the success slot, so it differs from statusSuccess and
     * does not change with the palette.
     */
    val successStrong: Color get() = Green
    /**
     * On an instance, statusWarning is a Color from the warning slot, not the companion Long of
     * the same name.
     */
    val statusWarning: Color get() = warning
    val statusAlert: Color get() = warning
    val colorWarning: Color get() = warning
    val statusError: Color get() = error
    val danger: Color get() = error
    val errorText: Color get() = error

    /**
     * The functions repeat the getters for callers that use call syntax; each reads the same
     * state, so textPrimary() and textPrimary return the same colour.
     */
    fun textPrimary(): Color = textPrimary
    fun primaryText(): Color = textPrimary
    fun primaryTextColor(): Color = textPrimary
    fun textColor(): Color = textPrimary
    /**
     * The explicit JvmName keeps this function on getTextColor(), which is why the textColor
     * property moved to textColorValue.
     */
    @JvmName("getTextColor") fun getTextColor(): Color = textPrimary
    fun getContentColor(): Color = textPrimary
    fun bodyText(): Color = textPrimary
    fun focusedText(): Color = textPrimary
    fun iconTint(): Color = textPrimary
    fun labelDefault(): Color = textPrimary
    /**
     * getColorStated, getColorStatee and getColorStatef are the function twins of the colorState
     * properties, which is why those properties carry JvmName.
     */
    fun getColorStated(): Color = textPrimary
    fun title(): Color = textHeading
    fun titleText(): Color = textHeading
    fun headingTextColor(): Color = textHeading
    fun textSecondary(): Color = textSecondary
    fun secondaryText(): Color = textSecondary
    fun subtitleText(): Color = textSecondary
    fun hintText(): Color = textSecondary
    fun labelSecondary(): Color = textSecondary
    fun getColorStatee(): Color = textSecondary
    fun getColorStatef(): Color = divider
    fun divider(): Color = divider
    fun border(): Color = border
    fun cardBorder(): Color = border
    /**
     * r() returns the placeholder slot, the same colour as colorStater.
     */
    fun r(): Color = placeholder
    fun iconSecondary(): Color = iconMuted
    /**
     * Disabled button text, like disabledText, reads iconMuted.
     */
    fun buttonTextDisabled(): Color = iconMuted
    fun background(): Color = background
    fun backgroundColor(): Color = background
    fun getBackgroundColor(): Color = background
    fun bgDefault(): Color = background
    /**
     * Sheets use the surface slot rather than background.
     */
    fun sheetBackground(): Color = surface
    fun cardBackground(): Color = card
    fun itemBackground(): Color = card
    /**
     * Accent-style functions return the fixed Cyan and ignore the palette's state.
     */
    fun accent(): Color = Cyan
    fun highlight(): Color = Cyan
    fun linkText(): Color = Cyan
    fun badgeBackground(): Color = Cyan
    fun dotColor(): Color = Cyan
    fun accentSecondary(): Color = Blue
    fun secondaryColor(): Color = Blue
    fun buttonText(): Color = Color.White
    fun warning(): Color = warning
    /**
     * readColorValue returns the error slot, the same as danger and errorText.
     */
    fun readColorValue(): Color = error
}
