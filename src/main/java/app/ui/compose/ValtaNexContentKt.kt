/*
 * Builds a welcome-style screen in Compose. ValtaNexScreen wraps a caller-supplied body in a
 * MaterialTheme, a full-screen welcome drawable and a transparent Scaffold. The Scaffold's top bar
 * shows the form title from TypeformState, a close action and a progress bar. The body passes
 * through the Scaffold's inner padding into a transparent Surface, where an empty Android View
 * follows it. ValtaNexContent is the usual body: it reads images and the current Screen from the
 * Lambdas holders and lays out an optional background, a centred image and text block, and a start
 * button, with placeholder texts in IDE inspection mode.
 */
package app.ui.compose

import android.content.res.Configuration
import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import app.compose.ui.FormButton
import app.compose.ui.MarkdownText
import app.compose.ui.ProgressBar
import app.compose.ui.TransparentToolBar
import app.util2.TypeformState

import br.com.jalravo.ftz.R
import br.com.jalravo.typeform.Screen
import br.com.jalravo.typeform.Typeform

/**
 * Passes no startApp, so the toolbar's close action receives null.
 */
@Composable
@Preview(name = "Light Mode", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
public fun ScreenPreview() {
    // ValtaNexContent keeps its default isPreview of true here, so the preview shows the large
    // title layout.
    ValtaNexScreen(
        ScaffoldContent = { ValtaNexContent(onClick = {}) },
        onBack = {}
    )
}

/**
 * isPreview picks between two text layouts: true shows the title at 46sp and the description at
 * 21sp, while false skips the large title and shows the title at 21sp in the description slot.
 */
@Composable
public fun ValtaNexContent(isPreview: Boolean = true, onClick: () -> Unit) {
    // The three values are read during composition; when one is null, its part is left out or its
    // text falls back to an empty string.
    val columnImage: Bitmap? = Lambdas.columnImage.value
    val backgroundImage: Bitmap? = Lambdas.backgroundImage.value
    val screen: Screen? = Lambdas.screen.value
    // This is drawn before the Column and stretched with FillBounds, ignoring aspect ratio. Where
    // the caller stacks children, as the Surface below does, the column content lies on top of it.
    if (backgroundImage != null) {
        val contentDescription: String = "background image"
        val modifier: Modifier = Modifier.fillMaxSize()
        val contentScale: ContentScale = ContentScale.FillBounds
        Image(
            bitmap = backgroundImage.asImageBitmap(),
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale
        )
    }
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This spacer and the one after the description share the free height equally, so the
        // image and text block sits centred between the top edge and the button.
        Spacer(modifier = Modifier.weight(1f))
        if (columnImage != null) {
            val contentDescription: String = "background image"
            val modifier: Modifier = Modifier.wrapContentWidth().align(Alignment.CenterHorizontally)
            val contentScale: ContentScale = ContentScale.FillBounds
            Image(
                bitmap = columnImage.asImageBitmap(),
                contentDescription = contentDescription,
                modifier = modifier,
                contentScale = contentScale
            )
        }
        if (isPreview) {
            val white: Color = Color.White
            val sp: TextUnit = 46.sp
            val center: TextAlign = TextAlign.Center
            val modifier: Modifier =
                Modifier.padding(start = 40.dp, top = 0.dp, end = 40.dp, bottom = 0.dp).fillMaxWidth()
            // In the IDE preview a placeholder text is shown instead of the screen title
            MarkdownText(
                text = if (LocalInspectionMode.current) "Pretium non malesuada cursus." else (screen?.title
                    ?: ""),
                modifier = modifier,
                linkColor = white,
                color = white,
                fontSize = sp,
                textAlign = center
            )
        }
        // True means the description block is drawn. Example: with isPreview true and no
        // description, this gives false on a device and true only in inspection mode. Every other
        // case, including isPreview false, gives true.
        val hidedescription: Boolean = if (screen?.properties?.description == null && isPreview)
            LocalInspectionMode.current
        else
            true
        if (hidedescription) {
            val white: Color = Color.White
            val sp: TextUnit = 21.sp
            val center: TextAlign = TextAlign.Center
            val padding: Modifier = Modifier
            val modifier: Modifier = padding.padding(start = 40.dp, top = 25.dp, end = 40.dp, bottom = 0.dp)
            // The text is chosen in this order: the inspection-mode placeholder, then the title
            // when isPreview is false, otherwise the description, with an empty string for nulls.
            MarkdownText(
                text = if (LocalInspectionMode.current) "Eu scelerisque aliquet blandit fermentum justo, egestas enim."
                else if (!isPreview) (screen?.title ?: "")
                else (screen?.properties?.description ?: ""),
                modifier = modifier.fillMaxWidth(),
                linkColor = white,
                color = white,
                fontSize = sp,
                textAlign = center
            )
        }
        Spacer(modifier = Modifier.weight(1f))
        // Only an explicit showButton of true shows the button on a device; null or false hides it
        // except in inspection mode.
        val showbutton: Boolean = if (screen?.properties?.showButton == true) {
            true
        } else {
            LocalInspectionMode.current
        }
        if (showbutton) {
            val it: String? = screen?.properties?.buttonText
            // A null buttonText falls back to the global start label resource.
            val textButton: String =
                it ?: stringResource(R.string.global_start_button_title)
            val fontColor: Color = Color.White
            val inBorder: Boolean = false
            val fillTint: Int = R.color.lightBlue
            FormButton(
                onClick = { onClick() },
                label = textButton,
                colorRes = fillTint,
                contentColor = fontColor,
                flat = inBorder
            )
        }
        // Reserves the navigation bar's bottom inset below the button, so the button is not drawn
        // under the bar.
        Spacer(
            modifier = Modifier.height(
                WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            )
        )
    }
}

/**
 * startApp is passed on as the toolbar's close action; with the default null, that action is null.
 */
@Composable
public fun ValtaNexScreen(
    ScaffoldContent: @Composable () -> Unit,
    onBack: () -> Unit,
    startApp: (() -> Unit)? = null
) {
    MaterialTheme(
        content = { ValtaNexScaffoldContent(onBack, startApp, ScaffoldContent) }
    )
}

@Composable
private fun ValtaNexToolbarContent(onBack: () -> Unit, onClick: (() -> Unit)?) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title comes from the shared TypeformState rather than from the current Screen. It is
        // null while no typeform or form is set.
        val typeform: Typeform? = TypeformState.typeform.value
        val it: String? = typeform?.form?.title
        TransparentToolBar(
            title = it,
            onNavigate = { onBack() },
            actionKind = "CLOSE",
            onAction = onClick
        )
        ProgressBar()
    }
}

@Composable
private fun ValtaNexScaffoldContent(
    onBack: () -> Unit,
    onClick: (() -> Unit)?,
    ScaffoldContent: @Composable () -> Unit
) {
    // The full-size welcome drawable is drawn before the Scaffold. Because the Scaffold's
    // background is transparent, the drawable shows through unless ValtaNexContent's own
    // background image covers it.
    Image(
        painter = painterResource(R.drawable.ic_typeform_bg_welcome),
        contentDescription = "",
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.FillBounds
    )
    // Setting contentWindowInsets to the navigation bars feeds their size into innerPadding, which
    // ValtaNexSurfaceContent applies to the body.
    Scaffold(
        contentWindowInsets = WindowInsets.navigationBars,
        topBar = { ValtaNexToolbarContent(onBack, onClick) },
        backgroundColor = Color.Transparent,
        content = { innerPadding -> ValtaNexSurfaceContent(ScaffoldContent, innerPadding) }
    )
}

@Composable
private fun ValtaNexSurfaceContent(ScaffoldContent: @Composable () -> Unit, innerPadding: PaddingValues) {
    Surface(
        modifier = Modifier.padding(innerPadding),
        color = Color.Transparent,
        content = { ValtaNexAndroidViewContent(ScaffoldContent) }
    )
}

@Composable
private fun ValtaNexAndroidViewContent(ScaffoldContent: @Composable () -> Unit) {
    ScaffoldContent()
    // update is empty, so the View made by factory is created once and never changed afterwards.
    // It comes after the body, so in the Surface's stacking it lies over the body at full size.
    AndroidView(
        factory = { context -> View(context) },
        modifier = Modifier.fillMaxSize(),
        update = {}
    )
}
