/*
 * Builds the Compose screens for cancelling a monthly parking plan: a list of cancellation reasons
 * with a button fixed to the bottom, a sheet for an optional written comment, and a sheet that
 * asks for a swipe to confirm. Each screen gets its texts as parameters with Portuguese defaults.
 * Each one sends user actions out only through callbacks: a tapped reason goes to
 * onReasonSelected, the typed comment to onConfirm(String), and the slider's callback to
 * onConfirm(). The only state kept here is the comment text. The previews draw each sheet in light
 * and dark mode.
 */
package parking.monthly.ui

import android.content.res.Configuration
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.ui.RoundButton
import app.compose.ui.SlideConfirmView
import app.theme.AppTheme
import app.theme.ColorPalette.Companion.paletteW0

import br.com.dormerix.zonaazul.model.parking.monthly.CancellationReason
import br.com.jalravo.ftz.R

/**
 * Shows the heading and subtitle only when title has text, then one row per reason. A null reasons
 * list gives no rows, so the screen shows just the bottom button. For example, with title = null
 * and three reasons, the list holds exactly three rows and the default subtitle is never shown.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CancellationOptions(
    modifier: Modifier = Modifier,
    reasons: List<CancellationReason>?,
    onReasonSelected: (CancellationReason) -> Unit = { },
    title: String? = null,
    subtitle: String = "Poderia nos dizer o motivo do cancelamento?",
    buttonLabel: String = "Desistir do cancelamento",
    onButtonClick: () -> Unit = { },
) {
    // Providing null for the overscroll configuration turns off the overscroll effect for the list
    // inside this block.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        // The Box stacks its children, and the button comes later and is aligned to BottomCenter.
        // So the button is drawn on top of the list at the bottom edge rather than placed after
        // the last row.
        Box(modifier.padding(20.dp), contentAlignment = Alignment.TopStart) {
            LazyColumn(
                modifier = Modifier
                    .animateContentSize()
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The subtitle is inside this check on purpose. If the title is null or "", the
                // subtitle is hidden too, even though it has a default value.
                if (!title.isNullOrEmpty()) {
                    item {
                        renderTitleItem(title)
                    }
                    item {
                        renderSubtitleItem(subtitle)
                    }
                }
                // mapIndexed is used only to add items, and its result is thrown away. The keys
                // are list positions (0, 1, 2 for three reasons), so keys stay unique even if two
                // reasons are equal. A reason that moves to another position gets a new key.
                reasons?.mapIndexed { index, reason ->
                    item(key = index) {
                        CancellationReasonItem(reason, onReasonSelected)
                    }
                }
            }
            RoundButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp)
                    .align(Alignment.BottomCenter),
                text = buttonLabel,
                type = "BRAND_SECONDARY",
                size = "LARGE",
                elevation = 0.dp,
                onClick = onButtonClick
            )
        }
    }
}

/**
 * The LazyItemScope receiver means this can only be called inside a lazy list item. It draws a
 * 16sp centered line in colorStated with 10dp below it.
 */
@Composable
private fun LazyItemScope.renderTitleItem(it: String) {
    Text(
        text = it,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 10.dp),
        color = AppTheme.colors.colorStated,
        fontSize = 16.sp,
        textAlign = TextAlign.Center
    )
}

/**
 * Same layout as the title item, but smaller (14sp) and in colorStatee, which keeps the subtitle
 * visually below the title.
 */
@Composable
private fun LazyItemScope.renderSubtitleItem(it: String) {
    Text(
        text = it,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 10.dp),
        color = AppTheme.colors.colorStatee,
        fontSize = 14.sp,
        textAlign = TextAlign.Center
    )
}

/**
 * Both parameters may be null. With a null reason the row still draws the arrow, but a tap does
 * nothing. With a null callback, taps are ignored even when there is a reason.
 */
@Composable
fun CancellationReasonItem(
    reason: CancellationReason?,
    onReasonSelected: ((CancellationReason) -> Unit)? = null
) {
    // The whole row is the tap target; the row's reason (when there is one) goes to the callback.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                reason?.let { onReasonSelected?.invoke(it) }
            },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // weight(1f) gives the text box all the width left after the arrow, which pushes the arrow
        // to the right edge of the row.
        Box(
            Modifier
                .weight(1f)
                .padding(vertical = 15.dp), contentAlignment = Alignment.TopStart
        ) {

            // If the reason has no text, the box stays empty but keeps its 15dp vertical padding,
            // so the row keeps a similar height.
            reason?.text?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(bottom = 5.dp),
                    color = AppTheme.colors.colorStated,
                    fontSize = 16.sp,
                    textAlign = TextAlign.Start
                )
            }
        }
        // The arrow is decorative, so it has a null contentDescription. The SrcIn tint draws
        // paletteW0 only where the icon has pixels, so the icon's own colors are replaced.
        Image(
            painterResource(R.drawable.ic_arrow_page_right),
            contentDescription = null,
            modifier = Modifier.clickable { },
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(paletteW0, BlendMode.SrcIn)
        )
    }
}

/**
 * Keeps the typed comment and passes it to onConfirm when the button is pressed. Nothing checks
 * the text, so pressing the button without typing calls onConfirm("").
 */
@Composable
fun ComplementBottomSheet(
    title: String = "Cancelar plano",
    subtitle: String = "Poderia nos falar o motivo do cancelamento? \n" +
        "Isso nos ajuda a melhorar nosso serviço. Esta \n" +
        "etapa é opcional.",
    buttonLabel: String = "Continuar",
    onConfirm: (String) -> Unit = { }
) {
    // remember keeps the text across recompositions only while this sheet is in the composition.
    // It is not saved, so a new composition starts again from "".
    val text = remember {
        mutableStateOf("")
    }
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            color = AppTheme.colors.colorStated,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Text(
            text = subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            color = AppTheme.colors.colorStatee,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        // The field has a fixed height of 120dp, and its indicator lines are transparent. The only
        // visible outline is the 2dp border in colorStated at 5% alpha. The empty placeholder
        // lambda shows nothing.
        TextField(
            text.value,
            { text.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .border(2.dp, AppTheme.colors.colorStated.copy(.05f), RoundedCornerShape(10.dp))
                .background(Color.Transparent, RoundedCornerShape(8.dp)),
            placeholder = { },
            colors = TextFieldDefaults.textFieldColors(
                textColor = AppTheme.colors.colorStated,
                backgroundColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent
            )
        )
        Spacer(Modifier.height(5.dp))
        // The click lambda reads text.value when the button is clicked, not when the sheet is
        // composed. So onConfirm always receives the latest typed text.
        RoundButton(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 10.dp),
            text = buttonLabel,
            type = "BRAND_SECONDARY",
            size = "LARGE",
            elevation = 0.dp,
            onClick = { onConfirm.invoke(text.value) })
    }
}

/**
 * Draws the comment sheet with its default texts in both light and dark mode, using a callback
 * that does nothing.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ComplementBottomSheetPreview() {
    ComplementBottomSheet(onConfirm = {})
}

/**
 * Unlike the comment sheet, title, subtitle and question have no defaults and must be passed in.
 * Only the slider's callback reaches onConfirm, because this sheet has no button.
 */
@Composable
fun ConfirmCancellationBottomSheet(
    title: String,
    subtitle: String,
    question: String,
    swipeLabel: String = "Deslize para confirmar",
    onConfirm: () -> Unit = {}
) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.Top
    ) {
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            color = AppTheme.colors.colorStated,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Text(
            text = subtitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            color = AppTheme.colors.colorStatee,
            fontSize = 14.sp,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(15.dp))
        Text(
            text = question,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            color = AppTheme.colors.colorStated,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(5.dp))
        // The top and bottom padding of 30dp and 40dp sets the space around the slider. The tap
        // detector is keyed on Unit, so it is not restarted when the sheet recomposes.
        Box(
            modifier = Modifier
                .padding(top = 30.dp, bottom = 40.dp)
                .pointerInput(Unit) {
                    detectTapGestures(onDoubleTap = {
                    })
                },
            contentAlignment = Alignment.TopStart
        ) {
            // The trailing lambda is the only path to onConfirm on this sheet. "CANCEL" is passed
            // as the slider's tag.
            SlideConfirmView(modifier = Modifier.fillMaxWidth(), title = swipeLabel, tag = "CANCEL") {
                onConfirm.invoke()
            }
        }
    }
}

@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ConfirmCancellationPreview() {
    // Passes explicit texts because this sheet's title, subtitle and question have no defaults.
    ConfirmCancellationBottomSheet(
        title = "Confirmar cancelamento",
        subtitle = "Se cancelar seu plano hoje, o acesso à garagem estará disponível até o final do m" +
            "ês já pago.",
        question = "Deseja prosseguir com o cancelamento?",
        swipeLabel = "Deslize para confirmar",
        onConfirm = {}
    )
}

@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun ParkingMonthlyCancellationPreview() {
    // With reasons null and the title left at its default of null, this preview shows only the
    // "Desistir do cancelamento" button.
    CancellationOptions(reasons = null)
}
