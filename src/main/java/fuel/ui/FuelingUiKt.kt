/*
 * Two Compose screens for a fueling flow, each previewed in light and dark mode. The checkout
 * screen reads an optional ViewState and shows a check icon, a title, the subtotal when there is
 * one, and a payment footer whose button calls back to the caller. The code screen keeps its own
 * remembered state: six code entries, the joined code text and loading and enabled flags. It gives
 * these to CodeInputTextFields and enables its start button only once every entry is filled.
 */
@file:JvmName("FuelingUiKt")
@file:JvmMultifileClass

package fuel.ui

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.codec.FuelingStatePreviewProvider
import app.compose.ui.FooterPayment
import app.compose.ui.FooterStyle
import app.compose.ui.KeyboardState
import app.compose.ui.NewFormButton
import app.compose.ui.keyboardAsState
import app.fueling.ViewState
import app.theme.AppTheme
import app.util2.CurrencyFormatter
import br.com.jalravo.ftz.R

/**
 * Every read of state goes through safe calls, so a null state or session still draws the icon,
 * title and footer, with no subtotal block and null total and items.
 */
@Composable
@Preview(name = "Light Mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
fun FuelingCheckoutScreen(
    @PreviewParameter(FuelingStatePreviewProvider::class)
    state: ViewState?,
    modifier: Modifier = Modifier,
    onDoPayment: (() -> Unit)? = null
) {
    // Vertical order is spacer, icon, title, subtotal, spacer, footer.
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the one after the subtotal share the free height equally, which keeps
        // the middle content centred and pushes the footer to the bottom.
        Spacer(Modifier.weight(1f))
        // --- Ícone de check ---
        Image(painter = painterResource(R.drawable.ic_check_without_bg), contentDescription = "image", modifier = Modifier.size(80.dp), alignment = Alignment.Center, contentScale = ContentScale.Fit, colorFilter = ColorFilter.tint(
            color = AppTheme.colors.primary,
            blendMode = BlendMode.SrcIn
        ))

        // --- Título ---
        Text(modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(top = 12.dp, bottom = 25.dp), text = "Abastecimento concluído!", textAlign = TextAlign.Center, color = AppTheme.colors.text, fontWeight = FontWeight.SemiBold, fontSize = 18.sp, lineHeight = 28.sp)

        // --- Valor total ---
        state?.session?.subtotal?.toFloat()?.let {
            // Both subtotal texts sit inside the let, so the label and the amount appear together
            // or not at all.
            Text(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp)
                .padding(bottom = 8.dp), text = "Valor total", textAlign = TextAlign.Center, color = AppTheme.colors.textSecondary, fontWeight = FontWeight.Normal, fontSize = 14.sp, lineHeight = 20.sp
            )
            // The Float made from the subtotal goes to CurrencyFormatter.format for the display
            // text.
            Text(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp), text = CurrencyFormatter.format(it, false), textAlign = TextAlign.Center, color = AppTheme.colors.text, fontWeight = FontWeight.Bold, fontSize = 48.sp, lineHeight = 56.sp)
        }

        // Second weighted spacer, paired with the first one.
        Spacer(Modifier.weight(1f))

        // --- Rodapé ---
        FooterPayment(
            modifier = Modifier,
            style = FooterStyle.DEFAULT,
            onPayClick = { onDoPayment?.invoke() },
            total = state?.session?.total,
            selectedPayment = null,
            showButton = true,
            buttonEnabled = true,
            items = state?.session?.additionalSummaryItems?.map {
                // Each summary item becomes a map with the keys title, value and style. A null
                // field becomes an empty string, so the map never holds nulls.
                mapOf(
                    "title" to it.title.orEmpty(),
                    "value" to it.value.orEmpty(),
                    "style" to it.style.orEmpty()
                )
            },
            buttonText = "Pagar agora"
        )
    }
}

@Composable
@Preview(name = "Light Mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
fun FuelingCodeScreen(
    modifier: Modifier = Modifier,
    onSubmit: ((codeValueText: String, emailText: String) -> Unit)? = null
) {
    // Read on each recomposition, so the padding and button below follow the keyboard opening and
    // closing.
    val keyboardState by keyboardAsState()
    val buttonSize = remember { mutableStateOf(IntSize.Zero) }
    // Six empty slots, one per code position; its size sets the field count passed on below.
    val codeAsList = remember { mutableStateListOf("", "", "", "", "", "") }
    val codeValueText = remember { mutableStateOf("") }
    val isEnabled = remember { mutableStateOf(true) }
    val showLoading = remember { mutableStateOf(false) }
    // With the keyboard open the bottom padding is zero and imePadding alone spaces the content.
    // With it closed the padding equals the navigation bar inset.
    Box(
        modifier = modifier
            .fillMaxSize()
            .imePadding()
            .padding(
                bottom = if (keyboardState == KeyboardState.Opened) 0.dp
                else WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            ),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn {
            item {
                // Arguments in order: the modifier, a field count of 6, a setter that writes one
                // slot by index, a setter for the joined code text, the slot list, and the loading
                // and enabled states.
                CodeInputTextFields(Modifier, codeAsList.size, { index, value ->
                    codeAsList[index] = value
                            },
                        { codeValueText.value = it }, codeAsList,
                    showLoading,
                    isEnabled
                )
            }
        }
        // Aligned to the bottom of the Box, so it sits above the keyboard or navigation bar given
        // the padding above.
        NewFormButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onSizeChanged { buttonSize.value = it }, text = "Iniciar",
            backgroundColor = R.color.brand_color,
            isKeyboardOpen = if (keyboardState == KeyboardState.Opened) true else LocalInspectionMode.current,
            enabled = !codeAsList.any { it.isEmpty() },
            onClick = {
                if (onSubmit != null) {
                    // The code comes from codeValueText, not from codeAsList, which only drives
                    // the enabled check, and the second argument is always an empty string.
                    onSubmit(codeValueText.value, "")
                }
            }
        )
    }
}
