/*
 * Renders a direct-debit form from a FormQuote as a full-size Box that holds a LazyColumn with a
 * footer button drawn over its bottom edge. The quote's title becomes one centred heading item
 * through directDebitLabelItem, and each quote field becomes one item through
 * directDebitFieldItem. Each field item builds a FieldDirectDebit and renders it with
 * FormSingleField. The caller's FormState, onFieldChanged callback and preferredBank state are
 * passed unchanged to every field item, so all fields share them. The preview functions at the end
 * build a one-field sample quote and render it inside a Scaffold under AppTheme.
 */
@file:JvmName("InsurerQuoteDirectDebitKt")

package app.insurer

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.ui.ToolBar
import app.theme.AppTheme
import app.ui.form.FieldDirectDebit
import app.ui.form.FormSingleField
import app.ui.form.FormState
import app.ui.form.RequiredFieldMessage

import br.com.dormerix.zonaazul.model.PreferredBank
import br.com.dormerix.zonaazul.model.form.FormCallToAction
import br.com.dormerix.zonaazul.model.form.FormField
import br.com.dormerix.zonaazul.model.form.FormFieldAddress
import br.com.dormerix.zonaazul.model.form.FormFieldProperties
import br.com.dormerix.zonaazul.model.form.FormQuote

@Composable
fun InsurerQuoteDirectDebit(
    modifier: Modifier,
    formState: FormState,
    quote: FormQuote?,
    onContinue: (() -> Unit)? = null,
    onFieldChanged: (() -> Unit)? = null,
    preferredBank: MutableState<PreferredBank?>? = null
) {
    // The footer button is drawn over the list's bottom edge; the list is padded at the bottom by
    // the button's measured height, so the last field can scroll clear of it.
    val density = LocalDensity.current
    // Starts at 0.dp, so the first frame has no bottom padding; once onSizeChanged reports the
    // button's height, the new value recomposes the list with matching padding.
    var footerHeight by remember { mutableStateOf(0.dp) }
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
        content = {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(start = 20.dp, end = 20.dp),
                contentPadding = PaddingValues(bottom = footerHeight),
                content = {
                    quote?.let { quote ->
                        quote.title?.let { directDebitLabelItem(it) }
                        // A null field list adds no items, and fields keep their list order; a
                        // null quote leaves the list empty while the footer button is still drawn.
                        quote.fields?.forEach {
                            directDebitFieldItem(formState, it, onFieldChanged, preferredBank)
                        }
                    }
                }
            )

            FooterButton(
                modifier = Modifier.align(alignment = Alignment.BottomCenter)
                    .onSizeChanged { footerHeight = with(density) { it.height.toDp() } },
                footerCTAText = "CONTINUAR",
                onClick = { onContinue?.invoke() }
            )
        }
    )
}

/**
 * Adds a single lazy item holding a spacer, the title text and a second spacer, so the title
 * scrolls as one unit with the fields below it.
 */
fun LazyListScope.directDebitLabelItem(text: String) {
    // A plain Int that becomes dp when used: 30dp of spacer plus the text's 10dp top padding puts
    // the title 40dp below the top of the list.
    val height = 30

    item {
        Spacer(modifier = Modifier.height(height.dp))
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold,
            fontSize = 21.sp,
            color = AppTheme.colors.title
        )
        // The 25dp gap separates the title from the first field item.
        Spacer(modifier = Modifier.height(25.dp))
    }
}

fun LazyListScope.directDebitFieldItem(
    formState: FormState,
    field: FormField,
    onFieldChanged: (() -> Unit)?,
    state: MutableState<PreferredBank?>?
) {
    item {
        // Throws a NullPointerException while composing this item when the field has no id.
        val fieldId = field.id!!
        // Each field gets exactly one validation rule, a RequiredFieldMessage, passed as a
        // one-element list.
        val requiredFieldMessageLambda = RequiredFieldMessage()
        val requiredList = listOf(requiredFieldMessageLambda)
        // The null-safe wrapper lets FieldDirectDebit always receive a callback, which does
        // nothing when onFieldChanged is null.
        val banks = FieldDirectDebit(fieldId, { onFieldChanged?.invoke() }, requiredList, state)
        FormSingleField(formState, banks)
    }
}

/**
 * Wraps the preview in a Scaffold with the preview toolbar and navigation-bar insets; the
 * transparent background lets the theme's background show through.
 */
@Composable
private fun DirectDebitPreviewContent(quote: FormQuote) {
    val navigationBarsInsets = WindowInsets.navigationBars
    // The quote toolbar of DirectDebitComposables.toolbarLambda: title "Cotação", both actions do nothing.
    val toolbarLambda: @Composable () -> Unit = { ToolBar("Cotação", onBackClick = {}, onEndClick = {}) }

    Scaffold(
        contentWindowInsets = navigationBarsInsets,
        topBar = toolbarLambda,
        backgroundColor = Color.Transparent,
        content = { DirectDebitPreviewBody(quote, it) }
    )
}

/**
 * Calls InsurerQuoteDirectDebit with only the required arguments, so the defaults turn Continue
 * and field changes into no-ops and no preferredBank state is shared.
 */
@Composable
private fun DirectDebitPreviewBody(quote: FormQuote, paddingValues: PaddingValues) {
    val formState = FormState()
    InsurerQuoteDirectDebit(Modifier, formState, quote)
}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES, showBackground = true, name = "Dark Mode")
@Preview(uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO, showBackground = true, name = "Light Mode")
@Composable
fun InsurerQuoteDirectDebitPreview() {
    // Only the last four constructor arguments are set, to the labels passed as strings here; the
    // rest are null.
    val addressFieldProperties = FormFieldAddress(
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        "Banco",
        "Agência",
        "Conta corrente",
        "Dígito"
    )

    val properties = FormFieldProperties(addressFieldProperties)

    // dataRangeField is the preview quote's only field, carrying the "DIRECT_DEBIT" value and the
    // properties built above.
    val dataRangeField = FormField(
        "",
        "DIRECT_DEBIT",
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        properties,
        null,
        null,
        null,
        null
    )

    val fields = listOf(dataRangeField)
    val callToAction = FormCallToAction("CONTINUAR")
    // The quote bundles the title string, the call to action and the one-field list used by
    // InsurerQuoteDirectDebit.
    val quote = FormQuote("Informe os dados bancários:", callToAction, fields)

    AppTheme {
        DirectDebitPreviewContent(quote)
    }
}
