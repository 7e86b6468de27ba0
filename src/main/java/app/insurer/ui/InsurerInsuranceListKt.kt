/*
 * Lists the insurers found in a loosely typed list as tappable rows, each with a logo loaded from
 * the insurer's image URL and its name, and reports the tapped insurer to the caller. Entries that
 * are not Insurer are skipped, and a null list draws nothing. The caller owns all state: loading
 * only switches taps off.
 */
@file:JvmName("InsurerInsuranceListKt")

package app.insurer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.Insurer
import coil.compose.AsyncImage

/**
 * The insurers a policy can be saved with, one tappable row each (logo and name); tapping one hands it to
 * [onSelected]. While [loading] the list stays as it is (the screen draws its loading overlay).
 */
@Composable
fun InsurerInsuranceList(
    modifier: Modifier = Modifier,
    list: List<Any?>?,
    loading: Boolean = false,
    onSelected: ((Insurer) -> Unit)? = null,
) {
    LazyColumn(modifier.padding(horizontal = 20.dp)) {
        // filterIsInstance drops nulls and entries of other types. While loading is true, rows
        // ignore taps, and when onSelected is null a tap does nothing.
        items(list.orEmpty().filterIsInstance<Insurer>()) { insurer ->
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp)
                    .background(AppTheme.colors.cardBackground, RoundedCornerShape(15.dp))
                    .clickable(enabled = !loading) { onSelected?.invoke(insurer) }
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a null contentDescription, Compose accessibility treats the logo as
                // decorative; the name beside it carries the text.
                AsyncImage(model = insurer.imageUrl, contentDescription = null, modifier = Modifier.size(40.dp))
                Spacer(Modifier.width(16.dp))
                // A null name shows empty text, but the row stays tappable.
                Text(insurer.name ?: "", color = AppTheme.colors.textPrimary, fontSize = 16.sp)
            }
        }
    }
}
