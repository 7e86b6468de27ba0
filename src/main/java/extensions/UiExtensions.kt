package extensions

import android.text.Spanned
import androidx.compose.ui.text.AnnotatedString
import app.ui.modifier.convert
import app.util2.CurrencyFormatter

/** The amount as Brazilian currency ("R$ 12,34"); null gives the formatter's empty form. */
fun Number?.toCurrency(): String = CurrencyFormatter.format(this, false)

/** The spanned text (from Html.fromHtml) as an AnnotatedString, styles kept. */
fun Spanned.toAnnotatedString(): AnnotatedString = convert()
