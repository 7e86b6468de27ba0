package extensions

import android.text.Spanned
import androidx.compose.ui.text.AnnotatedString
import app.ui.modifier.convert
import app.ui.modifier.FormatUtils

/** The amount as Brazilian currency ("R$ 12,34"); null gives "". */
fun Number?.toCurrency(): String = FormatUtils.formatCurrency(this?.toFloat())

/** The spanned text (from Html.fromHtml) as an AnnotatedString, styles kept. */
fun Spanned.toAnnotatedString(): AnnotatedString = convert()
