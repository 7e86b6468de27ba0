@file:JvmName("BaseScreen")

package app.compose.ui

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.util.ComposeHelpers
import app.theme.AppTheme
import app.theme.MainTheme
import br.com.jalravo.ftz.R

/**
 * @param state - State of the BottomSheet
 * @param backgroundColor - Background color. Default is Transparent
 * @param isScaffold - false draws the top bar and body in a plain Column, without a Scaffold
 * @param sheetGesturesEnabled - Boolean for check if is enabled the gestures when the BottomSheet is open
 * @param topBarContent - Top bar of the screen
 * @param sheetContent - Content of the BottomSheet
 * @param scaffoldContent - Body of the screen
 */
@Composable
fun ScreenWithModalBottomSheet(
    state: ModalBottomSheetState,
    backgroundColor: Color = Color.Transparent,
    sheetGesturesEnabled: Boolean = true,
    scrimColor: Color = ModalBottomSheetDefaults.scrimColor,
    sheetBackgroundColor: Color = AppTheme.instance.colors.sheetBackground(),
    isScaffold: Boolean = true,
    topBarContent: @Composable () -> Unit,
    sheetContent: @Composable () -> Unit,
    scaffoldContent: @Composable ((PaddingValues) -> Unit),
) {
    // Height the on-screen keyboard currently takes at the bottom. It pads the whole sheet layout
    // so the sheet and screen sit above the keyboard, and it decides whether the sheet needs its
    // own navigation bar spacer.
    val bottomPaddingIme = WindowInsets.ime.asPaddingValues()

    // Wraps the layout in a default MaterialTheme, so Material colors and typography inside come
    // from that theme, while the sheet background comes from AppTheme.
    return MaterialTheme {
        // The sheet content draws a drag handle image first, then the caller's content, then a
        // spacer the height of the navigation bar. The spacer is added only while the keyboard is
        // hidden, because the padding from the keyboard inset already clears the bar.
        ModalBottomSheetLayout(
            sheetContent = {

                Image(
                    painter = painterResource(id = R.drawable.ic_sheet_line),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(top = 15.dp)
                        .align(Alignment.CenterHorizontally),
                    contentScale = ContentScale.None
                )

                sheetContent()

                if (bottomPaddingIme.calculateBottomPadding() == 0.dp)
                    Spacer(
                        Modifier.height(
                            height = ComposeHelpers.getNavigationBarBottomPadding(
                                WindowInsets
                            )
                        )
                    )

            },
            sheetState = state,
            sheetShape = RoundedCornerShape(16.dp, 16.dp),
            sheetGesturesEnabled = sheetGesturesEnabled,
            sheetBackgroundColor = sheetBackgroundColor,
            scrimColor = scrimColor,
            modifier = Modifier.padding(bottomPaddingIme)
        ) {

            // The Scaffold takes the navigation bar insets as its content insets, and
            // scaffoldContent gets them in paddingValues. The body must apply that padding or it
            // will draw under the bar. Without the Scaffold the top bar and body stack in a Column.
            if (!isScaffold) Column(Modifier.background(backgroundColor)) {
                topBarContent()
                scaffoldContent(PaddingValues())
            } else Scaffold(
                contentWindowInsets = WindowInsets.navigationBars,
                topBar = { topBarContent() },
                content = { paddingValues: PaddingValues ->
                    scaffoldContent(paddingValues)
                },
                backgroundColor = backgroundColor
            )
        }
    }
}

/** The screen scaffold as the app's Java composables call it (BaseScreenComposables, BalanceDashboardActivity). */
@Composable
@JvmName("ScreenWithModalBottomSheet_OadGlvw")
fun ScreenWithModalBottomSheetJava(
    state: ModalBottomSheetState,
    backgroundColor: Color = Color.Transparent,
    sheetGesturesEnabled: Boolean = true,
    topBarContent: @Composable () -> Unit,
    sheetContent: @Composable () -> Unit,
    scaffoldContent: @Composable ((PaddingValues) -> Unit),
) = ScreenWithModalBottomSheet(
    state, backgroundColor, sheetGesturesEnabled,
    topBarContent = topBarContent, sheetContent = sheetContent, scaffoldContent = scaffoldContent,
)

/***************************************************************************************************
 * PREVIEWS **
 **************************************************************************************************/
@Preview(showBackground = true, name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun BaseScreenPreview() {
    // Preview in night mode.
    MainTheme()
}
