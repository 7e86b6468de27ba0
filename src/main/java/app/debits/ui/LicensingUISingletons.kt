/*
 * Supplies two reusable lazy list item lambdas: a fixed 15dp gap and a centered processing
 * indicator. Each lambda is created once inside the object, so callers pass the same instance to
 * LazyListScope.item every time.
 */
package app.debits.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.LoadingCircularCompose
import app.theme.ColorPalette

object LicensingUISingletons {
    val placeholderLambda: @Composable LazyItemScope.() -> Unit = { placeholder() }
    /**
     * TaxesLazyListContent adds this row only while its showProcessing flag is true.
     */
    val loadingRowLambda: @Composable LazyItemScope.() -> Unit = { loadingRow() }

    @Composable
    private fun LazyItemScope.placeholder() {
        Spacer(Modifier.height(15.dp))
    }

    @Composable
    private fun LazyItemScope.loadingRow() {
        // The spinner and its label are centered as a pair across the full width and aligned
        // vertically to each other.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            LoadingCircularCompose(modifier = Modifier.size(25.dp), strokeWidth = 3.dp)

            Text(
                "Processando...",
                modifier = Modifier.padding(start = 10.dp),
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
                color = ColorPalette.accentColor,
                textAlign = TextAlign.Center,
                letterSpacing = 0.2.sp
            )
        }
        // This gap comes after the Row inside the same item, so it appears and disappears together
        // with the processing row.
        Spacer(Modifier.height(15.dp))
    }
}
