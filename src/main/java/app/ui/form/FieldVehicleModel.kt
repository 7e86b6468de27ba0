/*
 * Shows a vehicle model picker as three selectors: brand/model, year and version. Tapping any of
 * them calls the same onModelSelected callback. The chosen value lives in valueState. On each
 * composition, a VehicleModelValue found there is copied property by property into the single
 * object held in vehicleModelState, and the selectors read their text from that object.
 */
package app.ui.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import br.com.dormerix.zonaazul.model.form.VehicleModelValue

class FieldVehicleModel(
    val fieldName: String,
    text: String? = null,
    value: VehicleModelValue? = null,
    val onModelSelected: () -> Unit,
    override val options: List<Any?>
) : BaseField() {

    val textState = mutableStateOf(text ?: "")
    /**
     * Holds whatever selectedValue was last set to; only a VehicleModelValue instance changes what
     * is displayed.
     */
    val valueState = mutableStateOf<Any?>(value)
    /**
     * Never reassigned in this class; its one instance is updated property by property in Content.
     */
    val vehicleModelState = mutableStateOf(VehicleModelValue())
    val vehicleModel: VehicleModelValue
        get() = vehicleModelState.value

    override var text: String
        get() = textState.value
        set(value) {
            textState.value = value
        }
    override var selectedValue: Any?
        get() = valueState.value
        set(value) {
            valueState.value = value
        }
    override val label: String
        get() = fieldName

    @Composable
    override fun Content() {
        super.Content()

        // Any other value, including null, leaves the previously copied properties in place, so
        // the selectors keep showing the last model.
        val selectedValue = valueState.value
        if (selectedValue is VehicleModelValue) {
            vehicleModel.text = selectedValue.text
            vehicleModel.manufactureYear = selectedValue.manufactureYear
            vehicleModel.idFipe = selectedValue.idFipe
            vehicleModel.modelYear = selectedValue.modelYear
            vehicleModel.idOrigin = selectedValue.idOrigin
            vehicleModel.isNew = selectedValue.isNew
            vehicleModel.origin = selectedValue.origin
            vehicleModel.model = selectedValue.model
            vehicleModel.version = selectedValue.version
        }

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weights split the row 3:1 between model and year; a null model shows an
                // empty string.
                SelectFieldForm(
                    modifier = Modifier
                        .weight(0.75f)
                        .padding(end = 15.dp),
                    label = "Marca / Modelo",
                    value = vehicleModel.model ?: "",
                    onClick = onModelSelected
                )

                SelectFieldForm(
                    modifier = Modifier
                        .weight(0.25f),
                    label = "Ano",
                    value = vehicleModel.modelYear?.toString() ?: "",
                    onClick = onModelSelected
                )
            }


            // Version sits below the row with a 5.dp gap and opens the same selection flow.
            SelectFieldForm(
                modifier = Modifier.padding(top = 5.dp),
                label = "Versão",
                value = vehicleModel.version ?: "",
                onClick = onModelSelected
            )
        }
    }
}
