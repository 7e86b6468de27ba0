/*
 * Displays a card image from properties.imageUrl above a 40 dp gap and has no input of its own.
 * Its settings are mutable fields assigned after construction: key feeds label, and enabled alone
 * decides isRequired.
 */
package app.ui.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import br.com.dormerix.zonaazul.model.form.FormFieldProperties
import br.com.jalravo.ftz.R

class FieldPortoBankCard : BaseField() {
    override var key: String? = null
    var enabled = false
    var properties: FormFieldProperties? = null

    @Composable
    override fun Content() {
        super.Content()

        // This is set on each composition after BaseField.Content, so it overwrites whatever
        // errorMessage held before.
        errorMessage = "PORTO_BANK_CARD"

        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With null properties or a null imageUrl the model is an empty string. The same
            // drawable serves as placeholder and error image, so loading and a failed load look
            // alike. FillHeight scales the image to the 125 dp height and may crop its sides.
            coil.compose.AsyncImage(
                model = properties?.imageUrl ?: "",
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(125.dp),
                placeholder = painterResource(R.drawable.placeholder_porto_card),
                error = painterResource(R.drawable.placeholder_porto_card),
                alignment = Alignment.Center,
                contentScale = ContentScale.FillHeight,
            )

            Spacer(Modifier.height(40.dp))
        }
    }

    override val label: String?
        get() = key

    override val isRequired: Boolean
        get() = enabled
}
