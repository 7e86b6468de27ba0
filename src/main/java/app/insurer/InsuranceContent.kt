/*
 * Draws the chat-requested screen of an insurance quote as one full-size column: an optional image
 * chosen by screen density, a bold centred title, a centred disclaimer, a weighted spacer that
 * pushes the button down, and a wide brand button. Any field may be missing; missing text becomes
 * empty and a missing button title becomes "OK".
 */
@file:JvmName("InsuranceContent")

package app.insurer

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.RoundButton
import app.theme.AppTheme
import app.util2.AppUtils
import br.com.dormerix.zonaazul.model.InsuranceChatRequested
import coil.compose.AsyncImage

/**
 * The "chat requested" message of the insurance quote: its image, title and disclaimer, and the call-to-action
 * button ([onButtonClick]).
 */
@Composable
fun InsurerQuoteChatRequested(modifier: Modifier = Modifier, requested: InsuranceChatRequested?, onButtonClick: (() -> Unit)? = null) {
    Column(modifier.fillMaxSize().padding(horizontal = 20.dp)) {
        // The image map is keyed by the density suffix; when the suffix or its entry is missing,
        // no image is drawn and the title moves up.
        AppUtils.getDensitySuffix()?.let { requested?.image?.get(it) }?.let { image ->
            AsyncImage(model = image, contentDescription = null, modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                contentScale = ContentScale.FillWidth)
        }
        Text(requested?.title ?: "", Modifier.fillMaxWidth().padding(vertical = 20.dp), color = AppTheme.colors.textPrimary,
            fontSize = 21.sp, fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center)
        // The disclaimer may carry a literal backslash-n pair, drawn as a line break.
        Text(requested?.disclaimer?.replace("\\n", "\n") ?: "", Modifier.fillMaxWidth(), color = AppTheme.colors.textSecondary,
            fontSize = 16.sp, textAlign = TextAlign.Center)
        // The weight takes all leftover height, so the button sits just above the 40 dp bottom gap
        // however short the text is.
        Spacer(Modifier.weight(1f))
        RoundButton(Modifier.fillMaxWidth(), text = requested?.callToAction?.title ?: "OK", type = "BRAND", size = "LARGE",
            onClick = { onButtonClick?.invoke() })
        Spacer(Modifier.height(40.dp))
    }
}
