/*
 * Renders an insurance chat landing screen in Compose. It shows an optional banner image chosen by
 * screen density, then a disclaimer whose <small> spans are drawn smaller, then a primary button
 * and a secondary text link. Both actions go through one onEvent callback, with true for the
 * button and false for the link, and nothing happens when the callback is null. The preview builds
 * a sample request and hosts the screen in a Scaffold with a toolbar over the palette background.
 */
@file:JvmName("InsurerInformLandingKt")

package app.insurer

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.compose.ui.ToolBar
import br.com.jalravo.ftz.R
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.theme.ColorPalette
import app.util2.AppUtils
import br.com.dormerix.zonaazul.model.InsuranceChatRequested
import br.com.dormerix.zonaazul.model.form.FormCallToAction
import coil.compose.rememberAsyncImagePainter

@Composable
fun InsurerInformLanding(
    modifier: Modifier = Modifier,
    requested: InsuranceChatRequested? = null,
    onEvent: ((Boolean) -> Unit)? = null,
) {


    // Density suffix from AppUtils, used as the key into requested.image so that the screen loads
    // the asset variant for the current display.
    val density = AppUtils.getDensitySuffix()


    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole image block is skipped when requested or its image is null. FillWidth
        // stretches the picture to the column width and lets its height follow the aspect ratio.
        requested?.image?.let { image ->
            val model = image[density]
            // The painter is remembered across recompositions and loads the model asynchronously
            // through Coil.
            val painter = rememberAsyncImagePainter(model)
            Image(
                painter,
                contentDescription = "image",
                modifier = Modifier.fillMaxWidth(),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillWidth
            )
        }

        Spacer(modifier = Modifier.height(20.dp))


        // The weighted spacer takes all leftover height, which pushes the disclaimer, button and
        // link to the bottom of the screen while the image stays at the top.
        Spacer(modifier = Modifier.weight(1f))

        requested?.disclaimer?.let {
            // Turns the two-character sequence backslash-n into a real line break, so a disclaimer
            // that arrives with escaped breaks wraps as intended; real newlines already present
            // are kept.
            val text = it.replace("\\n", "\n")
            Text(
                buildAnnotatedString {
                    // Text between <small> and </small> is drawn at a smaller size
                    var index = 0
                    // Each pass appends the plain text before the next tag, then the tagged span
                    // in small type. For "A<small>b</small>C", open is 1, so "A" is appended;
                    // close is 9, so "b" is appended small; index becomes 17, and the final pass
                    // appends "C".
                    while (index < text.length) {
                        val open = text.indexOf("<small>", index)
                        if (open == -1) {
                            append(text.substring(index))
                            break
                        }
                        append(text.substring(index, open))
                        val close = text.indexOf("</small>", open)
                        // An unclosed tag makes everything after "<small>" small, and the loop
                        // stops.
                        if (close == -1) {
                            withStyle(SpanStyle(fontSize = 16.sp)) {
                                // 7 is the length of "<small>" and 8 is the length of "</small>",
                                // so the tags themselves never reach the screen.
                                append(text.substring(open + 7))
                            }
                            break
                        }
                        // Inner spans use 16.sp against the 20.sp set on the surrounding Text.
                        withStyle(SpanStyle(fontSize = 16.sp)) {
                            append(text.substring(open + 7, close))
                        }
                        index = close + 8
                    }
                },
                modifier = Modifier.fillMaxWidth().padding(
                    horizontal = 20.dp,
                    vertical = 0.dp
                ),
                color = Color.White,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 1.4.em
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        // Pressing the button reports true; the button is 70.dp tall, and its 100.dp corner radius
        // makes the ends fully rounded.
        Button(
            onClick = { onEvent?.invoke(true) },
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
                .padding(
                    horizontal = 20.dp,
                    vertical = 0.dp
                ),
            elevation = ButtonDefaults.elevation(
                defaultElevation = 0.dp
            ),
            shape = RoundedCornerShape(100.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.White,
                contentColor = ColorPalette.paletteR0,
                disabledBackgroundColor = ColorPalette.paletteR0.copy(
                    alpha = 0.1f
                ),
                disabledContentColor = ColorPalette.paletteR0
            )
        ) {
            // Falls back to the fixed label when requested, its callToAction or its title is null;
            // maxLines = 1 keeps a long title from growing the button.
            Text(
                requested?.callToAction?.title ?: "Salvar informações",
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

        // clip comes before clickable, so the press ripple stays inside the rounded shape. align
        // centres only this link despite the column's Alignment.Start, and a tap reports false.
        Text(
            "Voltar ao início",
            Modifier
                .wrapContentWidth()
                .padding(
                    horizontal = 20.dp,
                    vertical = 0.dp
                )
                .clip(RoundedCornerShape(100.dp))
                .clickable { onEvent?.invoke(false) }
                .align(Alignment.CenterHorizontally),
            color = Color.White,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            maxLines = 1,
        )

        Spacer(modifier = Modifier.height(20.dp))

    }


}

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(name = "Light Mode", uiMode = Configuration.UI_MODE_NIGHT_NO, showBackground = true)
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
@Composable
fun InsurerInformLandingPreview() {
    // The sample disclaimer holds real line breaks plus one <small> span, which exercises both the
    // plain path and the small path of the parser.
    val requested = InsuranceChatRequested(
        "Cotação seguro Auto",
        "Entraremos em contato\nvia WhatsApp em breve!\n<small>enquanto isso, salve as informações da apólice\n do seu seguro atual aqui no app!</small>",
        FormCallToAction(
            title = "Salvar informações"
        ),
        null
    )

    // The content lambda ignores the Scaffold padding, which is what the SuppressLint annotation
    // above silences.
    Scaffold(
        // The landing toolbar of InsurerInformLandingToolbarComposables.toolbarLambda: white title on a transparent bar,
        // both actions do nothing.
        topBar = {
            Column { ToolBar(stringResource(R.string.insurer_landing_title), Color.White, Color.Transparent, onBackClick = {}, onEndClick = {}) }
        },
        backgroundColor = ColorPalette.paletteR0,
        contentWindowInsets = WindowInsets.navigationBars,
        content = {
            InsurerInformLanding(
                requested = requested
            )
        }
    )
}
