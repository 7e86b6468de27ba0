/*
 * Shows the screen for when no insurance quotation could be calculated. It is a padded column
 * holding an illustration, a bold title, an explanatory paragraph and two full-width buttons. Two
 * spacers with weight 1f split the column's leftover height equally. One sits above the image and
 * one above the buttons, so the image and texts float in the middle and the buttons stay near the
 * bottom. Both button callbacks are optional; a missing one becomes a no-op. A dark-mode preview
 * renders the screen inside AppTheme with no callbacks.
 */
@file:JvmName("QuotationResultErrorKt")

package app.insurer.views

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.RoundButton
import app.theme.AppTheme
import br.com.jalravo.ftz.R

/**
 * The preview passes no callbacks, so both buttons do nothing when tapped in it.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
@Composable
fun InsurerQuoteResultErrorPreview() {
    AppTheme {
        QuotationResultError()
    }
}

/**
 * Both parameters default to null, so the screen can be shown without wiring any actions.
 */
@Composable
fun QuotationResultError(onBackHome: (() -> Unit)? = null, onContactSpecialists: (() -> Unit)? = null) {
    Column(
        modifier = Modifier.padding(start = 20.dp, end = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This spacer and the one above the buttons both carry weight 1f, so any spare height is
        // shared equally between them.
        Spacer(modifier = Modifier.height(45.dp).weight(1f))
        // The align call centres the image on its own, overriding the column's Start alignment for
        // this child only.
        Image(
            modifier = Modifier.wrapContentSize().align(Alignment.CenterHorizontally).padding(end = 11.dp),
            painter = painterResource(id = R.drawable.insurer_error),
            contentDescription = "icon",
            contentScale = ContentScale.Fit
        )
        Spacer(modifier = Modifier.height(35.dp))
        // fillMaxWidth gives the text the whole row, so TextAlign.Center centres it on screen
        // rather than within its own width.
        Text(
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 10.dp),
            text = "Desculpe, não conseguimos calcular nenhuma cotação.",
            color = AppTheme.colors.titleText(),
            fontSize = 21.sp,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Bold
        )

        Spacer(modifier = Modifier.height(10.dp))
        Text(
            modifier = Modifier.fillMaxWidth().padding(top = 10.dp, bottom = 10.dp),
            text = "Você pode tentar novamente em alguns instantes ou, se preferir, pode entrar em contato com nossos especialistas.",
            color = AppTheme.colors.bodyText(),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.Normal
        )

        Spacer(modifier = Modifier.height(35.dp).weight(1f))

        // If onBackHome is null the empty lambda is used, so the button stays enabled but has no
        // effect.
        RoundButton(
            modifier = Modifier.fillMaxWidth(),
            text = "VOLTAR PARA HOME",
            type = "BRAND",
            size = "LARGE",
            elevation = 0.dp,
            onClick = onBackHome ?: {}
        )
        Spacer(modifier = Modifier.height(20.dp))
        // Same fallback as above: with no onContactSpecialists the tap is ignored.
        RoundButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Fale com nossos especialistas",
            type = "BRAND_STROKE",
            size = "LARGE",
            elevation = 0.dp,
            onClick = onContactSpecialists ?: {}
        )
        // Fixed bottom margin below the last button.
        Spacer(modifier = Modifier.height(40.dp))
    }
}
