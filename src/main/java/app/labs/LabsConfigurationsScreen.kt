/*
 * Builds a Compose developer settings screen for an activity. A scaffold places a toolbar above a
 * lazy column whose items are a tinted box, a notification label, two full-width buttons, a
 * wrapping group of toast sample buttons and three payment message boxes. screenScaffold ties
 * toolbar and labsContent together and passes the scaffold's padding down as the list's content
 * padding. Each item function gets its LazyItemScope and uses it as the receiver for the spacer
 * helper calls that separate the sections. No state is kept; the content comes from literals,
 * string resources and theme colors, and only the toolbar's back action does anything beyond
 * display.
 */
package app.labs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.jalravo.ftz.R

import app.compose.ui.AlertType
import app.compose.ui.PaymentMessageBox
import app.compose.ui.RoundButton
import app.compose.ui.ToolBar
import app.compose.util.ComposeHelpers
import app.listeners2.BaseActivity
import app.theme.AppTheme
import app.theme.ColorPalette

/**
 * Abstract, so only a subclass can be launched; extending BaseActivity gives the composables below
 * access to the activity's finish().
 */
abstract class LabsConfigurationsScreen : BaseActivity() {

    /**
     * A transparent container color lets whatever is drawn behind the scaffold show through, and
     * using navigationBars as contentWindowInsets folds the navigation bar inset into the padding
     * that reaches labsContent.
     */
    @Composable
    private fun screenScaffold() {
        Scaffold(
            topBar = { toolbar() },
            containerColor = Color.Transparent,
            contentWindowInsets = WindowInsets.navigationBars,
            content = { values -> labsContent(values) }
        )
    }

    @Composable
    fun toolbar() {
        // Keyed on the activity instance, so the same lambda is reused across recompositions and
        // ToolBar sees a stable parameter; it changes only if the activity itself changes.
        val onBackClick: () -> Unit = remember(this) {
            {
                finish()
            }
        }
        ToolBar(
            title = "Configurações - DEV",
            onBackClick = onBackClick
        )
    }

    @Composable
    fun labsContent(values: PaddingValues) {
        // The scaffold padding becomes contentPadding rather than a modifier padding, so items can
        // scroll under the bars while the first and last items still rest clear of the toolbar and
        // the navigation bar inset.
        LazyColumn(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            contentPadding = values,
        ){
            // Items appear top to bottom in this order; each item call wraps one section function
            // and passes the item scope it receives.
            item{ colorBoxItem(this) }

            item { chuckerNotificationItem(this) }

            item { fireNotificationItem(this) }

            item { openPlayStoreItem(this) }

            item { messageToastsItem(this) }

            item { paymentWarningsItem(this) }
        }
    }

    @Composable
    fun colorBoxItem(scope: LazyItemScope){
        // The palette color is copied with alpha 0.8f, so it is drawn at 80% opacity over the
        // transparent scaffold background.
        Box(modifier = Modifier.background(ColorPalette.paletteS0.copy(alpha = 0.8f)))
    }


    @Composable
    fun chuckerNotificationItem(scope: LazyItemScope){

        // The helper runs with the item scope as receiver; the number is the spacing size handed
        // to it, here 2f before the label against 25f before the buttons.
        with(scope){
            ComposeHelpers.spacerHeightOnly(2f)
        }

        Box(modifier = Modifier
            .background(ColorPalette.paletteS0.copy(alpha = 0.8f))
        ) {
            Text(
                text = stringResource(id = R.string.chucker_debug_notification),
                color = AppTheme.instance.colors.textPrimary(),
            )
        }
    }

    @Composable
    fun fireNotificationItem(scope: LazyItemScope){

        with(scope){
            ComposeHelpers.spacerHeightOnly(25f)
        }

        RoundButton(
            modifier = Modifier.fillMaxWidth(),
            text = "fire native Notification",
            type = "BRAND",
            size = "MEDIUM",
            onClick = { }
        )
    }

    @Composable
    fun openPlayStoreItem(scope: LazyItemScope){

        with(scope){
            ComposeHelpers.spacerHeightOnly(25f)
        }

        RoundButton(
            modifier = Modifier.fillMaxWidth(),
            text = "open Google Play Store",
            type = "BRAND_SECONDARY",
            size = "MEDIUM",
            onClick = { }
        )
    }


    /**
     * Takes the FlowRow scope only as a parameter; the buttons become children of the FlowRow
     * because this is called from inside that row's content lambda.
     */
    @Composable
    fun toastButtonsRow(scope: FlowRowScope){

        RoundButton(
            modifier = Modifier.wrapContentWidth(),
            text = "Default",
            type = "SECONDARY",
            size = "SMALL",
            onClick = { }
        )

        RoundButton(
            modifier = Modifier.wrapContentWidth(),
            text = "Success",
            type = "BRAND_SECONDARY",
            size = "SMALL",
            onClick = { }
        )

        // The stroke-style types pass elevation 0.dp explicitly, while the two buttons above leave
        // elevation to RoundButton's default.
        RoundButton(
            modifier = Modifier.wrapContentWidth(),
            text = "Warning",
            type = "STATUS_WARNING_STROKE",
            size = "SMALL",
            elevation = 0.dp,
            onClick = { }
        )

        RoundButton(
            modifier = Modifier.wrapContentWidth(),
            text = "Error",
            type = "STATUS_ERROR_STROKE",
            size = "SMALL",
            elevation = 0.dp,
            onClick = { }
        )

        RoundButton(
            modifier = Modifier.wrapContentWidth(),
            text = "Warning - CTA",
            type = "STATUS_WARNING_STROKE",
            size = "SMALL",
            elevation = 0.dp,
            onClick = {}
        )

        RoundButton(
            modifier = Modifier.wrapContentWidth(),
            text = "Error - CTA",
            type = "STATUS_ERROR_STROKE",
            size = "SMALL",
            elevation = 0.dp,
            onClick = { }
        )

    }


    @Composable
    fun messageToastsItem(scope: LazyItemScope){
        with(scope) {
            ComposeHelpers.spacerHeightOnly(20f)
        }

        Text(
            text = "Message toasts:",
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.instance.colors.textPrimary(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            fontSize = 20.sp
        )

        with(scope){ ComposeHelpers.spacerHeightOnly(15f) }

        // With 20.dp between buttons both across and down, a button that does not fit on the
        // current line wraps onto a new one, and each line is centered horizontally.
        FlowRow(
            modifier = Modifier,
            horizontalArrangement = Arrangement.spacedBy(20.dp, alignment = Alignment.CenterHorizontally),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            content = { toastButtonsRow(this) }
        )
    }

    @Composable
    fun paymentWarningsItem(scope: LazyItemScope){

        with(scope) { ComposeHelpers.spacerHeightOnly(15f) }

        Text(
            text = "Payment Warnings:",
            modifier = Modifier.fillMaxWidth(),
            color = AppTheme.instance.colors.textPrimary(),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            fontSize = 20.sp
        )

        Spacer(modifier = Modifier.height(10.dp))

        // No type is given here, so RoundButton-style defaults of PaymentMessageBox decide its
        // look; the title is null and only the resource text is shown.
        PaymentMessageBox(
            onClick = { },
            title = null,
            text = stringResource(id = R.string.global_verify_payment_button_title_singular),

        )

        with(scope){
            ComposeHelpers.spacerHeightOnly(5f)
        }

        // The middle box passes literal strings with AlertType.SUCCESS and no onClick argument,
        // unlike the first box.
        PaymentMessageBox(
            title = "Pagamento aprovado",
            text = "Aguardando a confirmação da prefeitura",
            type = AlertType.SUCCESS
        )

        with(scope){
            ComposeHelpers.spacerHeightOnly(5f)
        }

        // The error box is the opposite case of the first: it has a resource title and a null
        // text.
        PaymentMessageBox(
            title = stringResource(id = R.string.global_payment_denied_title),
            text = null,
            type = AlertType.ERROR
        )



    }



}
