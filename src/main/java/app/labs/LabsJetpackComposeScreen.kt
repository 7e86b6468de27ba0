/*
 * Hosts a demo activity that shows a slide-to-confirm control and a SlideToUnlock control one
 * after the other under section headers. onCreate installs scaffoldContent as the Compose root.
 * scaffoldContent places toolbarContent in the top bar and layoutContent in the body, over a black
 * background. The toolbar back action and the confirm action are DeferredInvoker instances that
 * are remembered and cast to function types. Unlocking the second control shows a success bar
 * through the activity.
 */
package app.labs

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.ui.SlideConfirmView
import app.compose.ui.SlideToUnlock
import app.compose.ui.ToolBar
import app.insurer.views.DeferredInvoker
import app.listeners2.BaseActivity
import app.theme.AppTheme
import app.theme.ColorPalette

class LabsJetpackComposeScreen : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContent runs after super.onCreate, so the Compose tree becomes this activity's
        // content view.
        setContent {
            scaffoldContent()
        }
    }

    @Composable
    private fun layoutContent(it: PaddingValues) {
        // The column stacks its children from the top, left-aligned, and each section is a centred
        // bold header followed by a label and then its control.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "Xml layout",
                modifier = Modifier
                    .padding(
                        vertical = 5.dp,
                        horizontal = 20.dp,
                    )
                    .fillMaxWidth(),
                color = ColorPalette.headerTextColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Text(
                text = "SlideConfirmView - OLD",
                modifier = Modifier
                    .padding(
                        horizontal = 20.dp,
                    ),
                color = AppTheme.colors.primaryText()
            )
            // Because the DeferredInvoker is built inside remember, the same instance is reused
            // across recompositions rather than being created on every pass. It is cast to a
            // function type before being passed as onConfirm.
            SlideConfirmView(
                modifier = Modifier.padding(
                    start = 20.dp,
                    top = 10.dp,
                    end = 20.dp,
                    bottom = 30.dp
                ),
                title = "CONFIRMAR",
                tag = "CANCEL_CONFIRM",
                onConfirm = remember { DeferredInvoker(19) } as () -> Unit?,
            )

            Text(
                text = "Jetpack Compose layout",
                modifier = Modifier
                    .padding(
                        vertical = 5.dp,
                        horizontal = 20.dp,
                    )
                    .fillMaxWidth(),
                color = ColorPalette.headerTextColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            Text(
                text = "SlideToUnlock Default",
                modifier = Modifier
                    .padding(
                        horizontal = 20.dp,
                    ),
                color = AppTheme.colors.primaryText()
            )
            // On unlock the lambda calls the activity's showActionSuccessBar with a fixed message
            // and "OK" as the second argument.
            SlideToUnlock(
                modifier = Modifier.padding(
                    start = 20.dp,
                    top = 10.dp,
                    end = 20.dp,
                    bottom = 30.dp,
                ),
                text = "DESLIZE PARA CONFIRMAR",
                type = "CANCEL_CONFIRM",
                onUnlock = {
                    showActionSuccessBar("The button was unlocked! You can now use certain features of the app.", "OK")
                }
            )
        }
    }

    @Composable
    private fun toolbarContent() {
        // remember keeps one DeferredInvoker for the life of this composition, so the back handler
        // passed to ToolBar keeps the same object across recompositions.
        val callback = remember {
            DeferredInvoker(18)
        }
        ToolBar(
            title = "Labs - animations",
            onBackClick = callback as () -> Unit
        )
    }

    @Composable
    private fun scaffoldContent() {
        // contentWindowInsets is set to the navigation bar insets, and the scaffold hands the
        // resulting PaddingValues to layoutContent as its argument.
        Scaffold(
            contentWindowInsets = WindowInsets.navigationBars,
            topBar = {
                toolbarContent()
            },
            backgroundColor = Color.Black,
            content = { layoutContent(it) },
        )
    }

    companion object { const val DEFAULT_INDEX = 0 }
}
