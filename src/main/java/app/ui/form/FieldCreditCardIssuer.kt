/*
 * Renders one form option as a full-width row: a remote image with a local placeholder, the
 * option's text, and a radio indicator picked by the selected flag. A preview builds a form state
 * and a credit-card-issuer field with two image-backed options, then renders it through Form
 * inside AppTheme in light and dark modes. The row handles no clicks or selection itself; the
 * caller supplies both through the modifier and the selected argument.
 */
package app.ui.form

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.form.FormField
import br.com.dormerix.zonaazul.model.form.FormOption
import br.com.jalravo.ftz.R

@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO, name = "Light Mode")
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES, name = "Dark Mode")
@Composable
fun FieldCreditCardIssuerPreview() {

    val state = remember { mutableStateOf(FormState()) }

    val field = FormField(id = "eb338aa8-c8af-11ed-afa1-0242ac120002",
        type = "CREDIT_CARD_ISSUER",
        "Qual a bandeira desejada?",
        options = mutableListOf(
            FormOption(
                id = "MASTERCARD",
                text = "MasterCard",
                imageUrl = "https://static.payments.example/payment-method/master@3x.png"
            ),
            FormOption(
                id = "VISA",
                text = "Visa",
                imageUrl = "https://static.payments.example/payment-method/visa@3x.png"
            )
        )
    )

    AppTheme {
        // The field gets a literal id, the title (empty if null), an empty list and the options;
        // the id given to FormField above is not passed on.
        Form(
            state.value, listOf(
                FieldCreditCardIssuer(
                    "id",
                    field.title ?: "",
                    emptyList(),
                    field.options
                )
            )
        )
    }
}

@Composable
fun RadioImageButton(
    modifier: Modifier,
    option: FormOption,
    selected: Boolean = false
) {

    // The caller's modifier comes first, so any click it carries covers the whole row; the 15 dp
    // bottom padding spaces consecutive options.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(bottom = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The same drawable shows while loading and when loading fails, so the 35 dp slot stays
        // filled and the text stays aligned.
        AsyncImage(
            modifier = Modifier
                .width(35.dp)
                .height(35.dp),
            model = option.imageUrl,
            contentDescription = null,
            placeholder = painterResource(id = R.drawable.card_placeholder),
            error = painterResource(id = R.drawable.card_placeholder),
            contentScale = ContentScale.Fit,
            alignment = Alignment.Center
        )

        Spacer(modifier = Modifier.width(10.dp))

        // weight(1f) gives the text all leftover width, pinning the radio to the row's end; a null
        // text shows as empty.
        Text(
            modifier = Modifier.weight(1f),
            text = option.text ?: "",
            color = AppTheme.colors.textPrimary,
            fontSize = 18.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start
        )

        // The selected flag only chooses between two drawables; this spacer keeps the indicator
        // off long text.
        Spacer(modifier = Modifier.width(20.dp))

        //just image
        Image(
            modifier = Modifier
                .size(22.dp)
                .clip(CircleShape),
            painter = painterResource(id = if (selected) R.drawable.radio_selected else R.drawable.radio_unselected),
            contentDescription = "",
            contentScale = ContentScale.Fit,
        )
    }

}
