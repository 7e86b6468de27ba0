/*
 * Builds the hybrid hiring step as a scrolling lazy list in which each optional part of an
 * InsuranceHybrid becomes its own item only when present. A missing title or text adds no item at
 * all, not an empty Text. The continue button item is always added, so even a null hybrid shows a
 * list containing just the button.
 */
@file:JvmName("InsurerQuoteHybridKt")

package app.insurer.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.RoundButton
import app.theme.AppTheme
import app.util2.AppUtils
import br.com.dormerix.zonaazul.model.form.InsuranceHybrid
import coil.compose.AsyncImage

/**
 * The hybrid hiring step: the insurer's image, title and text, the chosen quote (tapping it opens its
 * detail, [onQuoteClick]) and the button that continues the hiring outside the app ([onContinue]:
 * the typeform or WhatsApp of [hybrid]).
 */
@Composable
fun InsurerQuoteHybrid(
    modifier: Modifier = Modifier,
    hybrid: InsuranceHybrid?,
    onQuoteClick: (() -> Unit)? = null,
    onContinue: (() -> Unit)? = null,
) {
    LazyColumn(modifier.padding(horizontal = 20.dp)) {
        // The lookup runs while the list's items are declared. A missing density suffix or icon
        // entry simply leaves the image item out.
        AppUtils.getDensitySuffix()?.let { hybrid?.icon?.get(it) }?.let { image ->
            item { AsyncImage(model = image, contentDescription = null, modifier = Modifier.fillMaxWidth().padding(top = 20.dp).height(120.dp)) }
        }
        hybrid?.title?.let { title ->
            item {
                Text(title, Modifier.fillMaxWidth().padding(vertical = 20.dp), color = AppTheme.colors.textPrimary,
                    fontSize = 21.sp, fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center)
            }
        }
        hybrid?.text?.let { text ->
            item { Text(text, Modifier.fillMaxWidth(), color = AppTheme.colors.textSecondary, fontSize = 16.sp, textAlign = TextAlign.Center) }
        }
        hybrid?.quote?.let { quote ->
            item {
                // The whole card is clickable. With a null onQuoteClick the tap is accepted but
                // does nothing.
                QuoteResultCard(Modifier.fillMaxWidth().padding(top = 20.dp).clickable { onQuoteClick?.invoke() }, quote)
            }
        }
        // The spacers and the button share one item, so they scroll together as the last entry of
        // the list.
        item {
            Spacer(Modifier.height(20.dp))
            // The title is fixed here, unlike the quotation step, which takes its button title
            // from the sheet.
            RoundButton(Modifier.fillMaxWidth(), text = "CONTINUAR", type = "BRAND", size = "LARGE", onClick = { onContinue?.invoke() })
            Spacer(Modifier.height(40.dp))
        }
    }
}
