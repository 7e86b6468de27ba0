/*
 * Exposes Compose modifiers, colors and material and material3 composables as top-level functions
 * under one JVM class name, ComposeJava, so Java screens reach each of them as a static method.
 * Each function hands its arguments straight to the Compose member it wraps and returns that
 * member's result, holding no state of its own. The only order of calls is Compose's own: each
 * @Composable wrapper must run inside a composition. The Color helpers move between a Color and
 * its Long packed value, so a Java caller holding a Long can turn it into a Color with boxColor
 * and get the Long back with colorValue.
 */
@file:JvmName("ComposeJava")

package app.compose.util

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.DrawerDefaults
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.FabPosition
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

// The Java composables of the app call Compose members whose JVM names Java can't spell (inline-class
// mangling such as `Text-4IGK_g`, `height-3ABfNKs`). They call these instead: same parameters, same
// defaults, same Compose calling convention. `Dp.constructor-impl(x)` is `x` and `Updater.constructor-impl(c)`
// is `c` in Java, so those calls need no bridge.

@JvmName("height")
fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

/**
 * Applies one Dp to both width and height, so size(m, 24.dp) gives a 24 by 24 area. The modifier
 * passed in is extended rather than replaced, so any modifiers already on it still apply before
 * this one in the chain.
 */
@JvmName("size")
fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

/**
 * The arguments come in the order start, top, end, bottom, the same order Compose uses. Start and
 * end follow the layout direction, so in a right-to-left layout start pads the right edge. Passing
 * a zero Dp leaves that side unpadded.
 */
@JvmName("padding")
fun padding(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier = modifier.padding(start, top, end, bottom)

/**
 * Reads only the bottom edge of the values. Top and bottom do not depend on layout direction, so
 * no LayoutDirection is needed here, unlike start and end. An empty PaddingValues gives zero.
 */
@JvmName("bottomPadding")
fun bottomPadding(values: PaddingValues): Dp = values.calculateBottomPadding()

/** The navigation bar's bottom inset (ComposeHelpers.getNavigationBarBottomPadding, whose Dp result mangles its name). */
@JvmName("navigationBarBottomPadding")
@Composable
fun navigationBarBottomPadding(): Dp = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

/** A Box padded by [padding] (a Scaffold's inner padding) around [content]; Box is inline, which Java can't call. */
@JvmName("PaddedBox")
@Composable
fun PaddedBox(padding: PaddingValues, content: @Composable () -> Unit) =
    androidx.compose.foundation.layout.Box(Modifier.padding(padding)) { content() }

/**
 * Returns Color.Transparent, which is also the default background of the
 * ScreenWithModalBottomSheet wrapper further down. A Java caller that omits that color therefore
 * gets the same transparent background as one that passes this value.
 */
@JvmName("transparent")
fun transparent(): Color = Color.Transparent

/**
 * Returns the library's Color.White constant, so Java code can use it without going through the
 * Color companion object.
 */
@JvmName("white")
fun white(): Color = Color.White

/**
 * Returns the library's Color.Black constant, for the same reason as white above.
 */
@JvmName("black")
fun black(): Color = Color.Black

/** `Color.Companion.getGray-0d7_KjU()`: the packed value of Color.Gray. */
@JvmName("gray")
fun gray(): Long = Color.Gray.value.toLong()

/** `Color.box-impl(value)`: the boxed Color of a packed color value. */
@JvmName("boxColor")
fun boxColor(value: Long): Color? = Color(value.toULong())

/** `color.unbox-impl()`: the packed value of a boxed Color. */
@JvmName("colorValue")
fun colorValue(color: Color?): Long = color!!.value.toLong()

/** material's `Icon-ww6aTOc` (ImageVector). */
@JvmName("Icon")
@Composable
fun Icon(
    imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current.copy(alpha = LocalContentAlpha.current),
) = androidx.compose.material.Icon(imageVector, contentDescription, modifier, tint)

/**
 * Start aligns text to the leading edge, which is left in a left-to-right layout and right in a
 * right-to-left one. The nullable return type matches the textAlign parameter of the Text
 * wrappers, where null leaves alignment to the text style.
 */
@JvmName("textAlignStart")
fun textAlignStart(): TextAlign? = TextAlign.Start

/**
 * Wraps material3's Text. Every argument after color is passed by name, so the order of this
 * wrapper's parameters need not follow the order in material3's signature. The style default is
 * material3's LocalTextStyle, so the text takes the nearest material3 text style; MaterialText
 * below reads material's LocalTextStyle instead. A null onTextLayout means no layout callback is
 * made.
 */
@JvmName("Text")
@Composable
fun Text(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: TextDecoration? = null, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
) = androidx.compose.material3.Text(
    text, modifier, color, fontSize = fontSize, fontStyle = fontStyle, fontWeight = fontWeight, fontFamily = fontFamily,
    letterSpacing = letterSpacing, textDecoration = textDecoration, textAlign = textAlign, lineHeight = lineHeight,
    overflow = overflow, softWrap = softWrap, maxLines = maxLines, minLines = minLines, onTextLayout = onTextLayout, style = style,
)

/** material's (not material3's) `Text--4IGK_g`: the theme's material text style by default. */
@JvmName("MaterialText")
@Composable
fun MaterialText(
    text: String, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: TextDecoration? = null, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, onTextLayout: (TextLayoutResult) -> Unit = {},
    style: TextStyle = androidx.compose.material.LocalTextStyle.current,
) = androidx.compose.material.Text(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
    lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
)

/**
 * Takes thickness before color, which is the reverse of the material Divider wrapper below, where
 * color comes before thickness. A Java caller passing arguments by position must follow each
 * wrapper's own order. Both defaults come from material3's DividerDefaults.
 */
@JvmName("HorizontalDivider")
@Composable
fun HorizontalDivider(modifier: Modifier = Modifier, thickness: Dp = DividerDefaults.Thickness, color: Color = DividerDefaults.color) =
    androidx.compose.material3.HorizontalDivider(modifier, thickness, color)

/** material's (not material3's) `Divider-oMI9zvI`. */
@JvmName("Divider")
@Composable
fun Divider(
    modifier: Modifier = Modifier, color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
    thickness: Dp = androidx.compose.ui.unit.Dp.Hairline, startIndent: Dp = androidx.compose.ui.unit.Dp(0f),
) = androidx.compose.material.Divider(modifier, color, thickness, startIndent)

/**
 * Both Scaffold overloads share the JVM name Scaffold, and Java picks between them by whether the
 * first argument is a WindowInsets. This overload passes those insets on to material's Scaffold,
 * so the padding given to content includes them. The drawerContentColor default is derived from
 * drawerBackgroundColor, and contentColor from backgroundColor. Changing a background color
 * without passing a content color therefore picks the matching content color for the new
 * background. All arguments are forwarded by position, so they must stay in material's order.
 */
@JvmName("Scaffold")
@Composable
fun Scaffold(
    contentWindowInsets: WindowInsets, modifier: Modifier = Modifier, scaffoldState: ScaffoldState = rememberScaffoldState(),
    topBar: @Composable () -> Unit = {}, bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) }, floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End, isFloatingActionButtonDocked: Boolean = false,
    drawerContent: @Composable (ColumnScope.() -> Unit)? = null, drawerGesturesEnabled: Boolean = true,
    drawerShape: Shape = MaterialTheme.shapes.large, drawerElevation: Dp = DrawerDefaults.Elevation,
    drawerBackgroundColor: Color = MaterialTheme.colors.surface, drawerContentColor: Color = contentColorFor(drawerBackgroundColor),
    drawerScrimColor: Color = DrawerDefaults.scrimColor, backgroundColor: Color = MaterialTheme.colors.background,
    contentColor: Color = contentColorFor(backgroundColor), content: @Composable (PaddingValues) -> Unit,
) = androidx.compose.material.Scaffold(
    contentWindowInsets, modifier, scaffoldState, topBar, bottomBar, snackbarHost, floatingActionButton,
    floatingActionButtonPosition, isFloatingActionButtonDocked, drawerContent, drawerGesturesEnabled, drawerShape,
    drawerElevation, drawerBackgroundColor, drawerContentColor, drawerScrimColor, backgroundColor, contentColor, content,
)

/**
 * Same as the overload above but without the contentWindowInsets argument, so material's Scaffold
 * applies its own insets. The default snackbarHost draws a SnackbarHost with the state the
 * Scaffold hands in, which is scaffoldState's snackbarHostState. A caller who passes its own
 * scaffoldState therefore has its snackbars shown here. All arguments are forwarded by position,
 * so they must stay in material's order.
 */
@JvmName("Scaffold")
@Composable
fun Scaffold(
    modifier: Modifier = Modifier, scaffoldState: ScaffoldState = rememberScaffoldState(),
    topBar: @Composable () -> Unit = {}, bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) }, floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: FabPosition = FabPosition.End, isFloatingActionButtonDocked: Boolean = false,
    drawerContent: @Composable (ColumnScope.() -> Unit)? = null, drawerGesturesEnabled: Boolean = true,
    drawerShape: Shape = MaterialTheme.shapes.large, drawerElevation: Dp = DrawerDefaults.Elevation,
    drawerBackgroundColor: Color = MaterialTheme.colors.surface, drawerContentColor: Color = contentColorFor(drawerBackgroundColor),
    drawerScrimColor: Color = DrawerDefaults.scrimColor, backgroundColor: Color = MaterialTheme.colors.background,
    contentColor: Color = contentColorFor(backgroundColor), content: @Composable (PaddingValues) -> Unit,
) = androidx.compose.material.Scaffold(
    modifier, scaffoldState, topBar, bottomBar, snackbarHost, floatingActionButton,
    floatingActionButtonPosition, isFloatingActionButtonDocked, drawerContent, drawerGesturesEnabled, drawerShape,
    drawerElevation, drawerBackgroundColor, drawerContentColor, drawerScrimColor, backgroundColor, contentColor, content,
)

/** material3's Scaffold (JVM name `Scaffold-TvnljyQ`), for the Java FAQ screens of the insurer (ConsortiumFaq/MibeLioFaq). */
@JvmName("Scaffold3")
@Composable
fun Scaffold3(
    modifier: Modifier = Modifier, topBar: @Composable () -> Unit = {}, bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {}, floatingActionButton: @Composable () -> Unit = {},
    floatingActionButtonPosition: androidx.compose.material3.FabPosition = androidx.compose.material3.FabPosition.End,
    containerColor: Color = androidx.compose.material3.MaterialTheme.colorScheme.background,
    contentColor: Color = androidx.compose.material3.contentColorFor(containerColor),
    contentWindowInsets: WindowInsets = androidx.compose.material3.ScaffoldDefaults.contentWindowInsets,
    content: @Composable (PaddingValues) -> Unit,
) = androidx.compose.material3.Scaffold(
    modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor,
    contentColor, contentWindowInsets, content,
)

/**
 * The app's ScreenWithModalBottomSheet (app.compose.ui.BaseScreen) in the form the Java screens call it: state,
 * background (a mangled Color), sheet gestures, then the top bar, sheet and body slots.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@JvmName("ScreenWithModalBottomSheet")
@Composable
fun ScreenWithModalBottomSheet(
    state: androidx.compose.material.ModalBottomSheetState, backgroundColor: Color = Color.Transparent,
    sheetGesturesEnabled: Boolean = true, topBarContent: @Composable () -> Unit, sheetContent: @Composable () -> Unit,
    scaffoldContent: @Composable (PaddingValues) -> Unit,
) = app.compose.ui.ScreenWithModalBottomSheet(
    state, backgroundColor, sheetGesturesEnabled,
    topBarContent = topBarContent, sheetContent = sheetContent, scaffoldContent = scaffoldContent,
)
