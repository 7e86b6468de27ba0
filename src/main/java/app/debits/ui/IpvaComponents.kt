/*
 * Draws a tax-details object as a receipt-style table. ReceiptTable lays out the optional title
 * and one row per item, and passes each row's fields to one or two calls of the private TableCell,
 * which draws a label above an optional image and a bold value. Nothing is remembered between
 * compositions: the output comes entirely from the details passed in, and images load
 * asynchronously through Coil's AsyncImage.
 */
@file:JvmName("IpvaComponents")

package app.debits.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.TableItem
import br.com.dormerix.zonaazul.model.TaxesDetails
import coil3.compose.AsyncImage

/**
 * A receipt's table: the optional title, then one row per item. A "TWO_COLUMN" row shows its left and
 * right title/value pairs side by side; any other style shows one title over its value. Rows are split by
 * dividers; with [showBackground] the table sits on a rounded card.
 */
@Composable
fun ReceiptTable(modifier: Modifier = Modifier, details: TaxesDetails?, showBackground: Boolean = false) {
    val colors = AppTheme.colors
    // Background is applied before padding, so the rounded card spans the 20dp inset around the
    // content; with showBackground false the empty Modifier leaves the padded column uncoloured.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .then(if (showBackground) Modifier.background(colors.cardBackground, RoundedCornerShape(20.dp)) else Modifier)
            .padding(20.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // A null details or a null title skips the heading, and the divider rule below checks the
        // same title.
        details?.title?.let {
            Text(text = it, color = colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        }
        // A null details or a null item list becomes an empty list, which leaves only the heading,
        // if any, in the padded column.
        val items = details?.items.orEmpty()
        // A divider goes before each row except the first, and before the first too when a title
        // is shown: a title with two rows gives title, divider, row, divider, row, and no divider
        // follows the last row.
        items.forEachIndexed { index, item ->
            if (index > 0 || details?.title != null) Divider(modifier = Modifier.padding(vertical = 12.dp), color = colors.divider)
            // The style is compared as an exact string, so null, lowercase or any other value
            // renders the single-cell layout.
            if (item.style == "TWO_COLUMN") {
                // Equal weights split the row in half, with the left cell aligned to the start and
                // the right cell to the end.
                Row(modifier = Modifier.fillMaxWidth()) {
                    TableCell(Modifier.weight(1f), item.titleLeft, item.valueLeft, item.valueLeftStyle, item.imageLeft, TextAlign.Start)
                    TableCell(Modifier.weight(1f), item.titleRight, item.valueRight, item.valueRightStyle, item.imageRight, TextAlign.End)
                }
            } else {
                TableCell(Modifier.fillMaxWidth(), item.title, item.value, item.valueStyle, item.image,
                    if (item.center) TextAlign.Center else TextAlign.Start)
            }
        }
    }
}

/** One title over its value; "POSITIVE"/"NEGATIVE" value styles colour the value, an image map shows its first URL. */
@Composable
private fun TableCell(modifier: Modifier, title: String?, value: String?, style: String?, image: Map<String, String>?, align: TextAlign) {
    val colors = AppTheme.colors
    Column(modifier = modifier) {
        title?.let { Text(text = it, modifier = Modifier.fillMaxWidth(), color = colors.textSecondary, fontSize = 12.sp, textAlign = align) }
        // Only TextAlign.End moves the image and value to the right edge; Start and Center both
        // pack them at the start.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = if (align == TextAlign.End) Arrangement.End else Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The value the map iterates first is loaded, so with several entries the choice
            // follows the map's iteration order; a null or empty map shows no image.
            image?.values?.firstOrNull()?.let {
                AsyncImage(model = it, contentDescription = null, modifier = Modifier.padding(end = 6.dp).size(20.dp))
            }
            // A null value leaves only the title, and the image if present, in the cell.
            value?.let {
                Text(
                    text = it,
                    color = when (style) {
                        "POSITIVE" -> Color(0xFF2E7D32)
                        "NEGATIVE" -> Color(0xFFC62828)
                        else -> colors.textPrimary
                    },
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = align
                )
            }
        }
    }
}
