/*
 * Renders a quote form described by FormQuote data as a Compose list of input widgets.
 * ScreenFormFields lays out the title, one ItemFormField per FormField, an animated address card
 * and a bottom spacer. ItemFormField seeds the shared checks map and decides visibility from
 * another field's check. It copies that visibility into the matching FormState entry and asks
 * createFormFieldModel to turn the field's type string into a BaseField model drawn by
 * FormSingleField. The caller's callbacks, values map, checks map and address state are handed
 * down unchanged, so widget events flow back to the caller while the caller keeps ownership of the
 * state.
 */
@file:JvmName("InsurerScreenFormFieldsKt")

package app.insurer.views

import android.annotation.SuppressLint
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil3.compose.AsyncImage

import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.form.FormField
import br.com.dormerix.zonaazul.model.form.FormQuote
import br.com.dormerix.zonaazul.model.form.InsurerAddress
import br.com.jalravo.ftz.R

import app.ui.form.BaseField
import app.ui.form.CnhMessage
import app.ui.form.EmailMessage
import app.ui.form.PhoneMessage
import app.ui.form.VinMessage
import app.ui.form.CreditCardField
import app.ui.form.FieldAddress
import app.ui.form.FieldCheckBox
import app.ui.form.FieldCreditCardIssuer
import app.ui.form.FieldDate
import app.ui.form.FieldDateRange
import app.ui.form.FieldDocument
import app.ui.form.FieldInput
import app.ui.form.FieldLabel
import app.ui.form.FieldPortoBankCard
import app.ui.form.FieldRadio
import app.ui.form.FieldRoundedCheck
import app.ui.form.FieldSelect
import app.ui.form.FieldSet
import app.ui.form.FieldSubText
import app.ui.form.FieldToggle
import app.ui.form.ButtonClickHandler as FieldValidation
import app.ui.form.FieldVehicleModel
import app.ui.form.FormSingleField
import app.ui.form.FormState
import app.ui.compose.FieldActions
import br.com.dormerix.zonaazul.model.form.FormDocumentFields
import app.ui.form.InvalidDocumentMessage
import app.ui.form.RenavamValidation
import app.ui.form.RequiredFieldMessage
import app.ui.form.RequiredFieldMessageAlt
import app.theme.AppTheme
import app.theme.AppTheme as AppThemeValues
import validation.defaultValidators
import app.compose.ui.FontSizeRange
import app.compose.ui.HtmlText
import app.compose.ui.TextAutoResize

/**
 * Builds the address card from up to three lines: street plus complement, neighbourhood, and city
 * plus state. For example, logradouro "Rua A", complemento "10", localidade "Campinas" and uf "SP"
 * give "Rua A 10" and "Campinas, SP". Each part is appended only when non-empty, so a complement
 * without a street yields a line starting with a space, and a state without a city yields ", SP".
 * A null address leaves both builders and bairro empty, so nothing is drawn.
 */
@Composable
fun InsurerCardAddress(address: InsurerAddress?) {
    val sb1 = StringBuilder("")
    if (address != null && !address.logradouro.isNullOrEmpty()) {
        sb1.append(address.logradouro)
    }

    if (address != null && !address.complemento.isNullOrEmpty()) {
        sb1.append(" " + address.complemento)
    }

    val bairro = address?.bairro
    val sb2 = StringBuilder("")
    if (address != null && !address.localidade.isNullOrEmpty()) {
        sb2.append(address.localidade)
    }

    if (address != null && !address.uf.isNullOrEmpty()) {
        sb2.append(", " + address.uf)
    }

    // Returning here emits no composable at all, so the bordered box and its spacing vanish
    // instead of showing an empty frame.
    if (sb1.isEmpty() && sb2.isEmpty() && bairro.isNullOrEmpty()) {
        return
    }

    // The 2dp border with 20dp corners wraps every line; the 20dp spacers at top and bottom give
    // the inner vertical padding that the border modifier itself does not add.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp, bottom = 20.dp)
            .border(
                BorderStroke(2.dp, AppThemeValues.colors.border),
                RoundedCornerShape(20.dp)
            )
    ) {
        Spacer(modifier = Modifier.height(20.dp))

        if (sb1.isNotEmpty()) {
            Text(
                sb1.toString(),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .wrapContentHeight()
                    .padding(horizontal = 20.dp),
                color = AppThemeValues.colors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start
            )

            Spacer(modifier = Modifier.height(5.dp))
        }

        // Unlike the other two lines this checks only for null, so an empty bairro still emits an
        // empty Text when another line keeps the card visible.
        if (bairro != null) {
            Text(
                bairro,
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .wrapContentHeight()
                    .padding(horizontal = 20.dp),
                color = AppThemeValues.colors.textSecondary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
        }

        if (sb2.isNotEmpty()) {
            Text(
                sb2.toString(),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .wrapContentHeight()
                    .padding(horizontal = 20.dp),
                color = AppThemeValues.colors.textSecondary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start
            )
        }

        Spacer(modifier = Modifier.height(20.dp))

    }
}

/**
 * Preview in light and dark modes that only applies AppTheme; with an empty content block it shows
 * a blank themed surface.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun InsurerQuotePreview() {
    AppTheme {
    }
}

/**
 * Lays out the whole form in one LazyColumn with 20dp side padding. Items come in a fixed order:
 * optional title, one item per field, the address card item and a final spacer. Every parameter
 * after formState is optional and passed as is to each ItemFormField, so a null handler simply
 * turns the matching event off.
 */
@Composable
fun ScreenFormFields(
    modifier: Modifier = Modifier,
    quote: FormQuote?,
    formState: FormState,
    onFieldChange: ((FormField, String?) -> Unit)? = null,
    onAddressChange: ((String?, String?, String?) -> Unit)? = null,
    onValueChange: ((String, String) -> Unit)? = null,
    values: Map<String, Any?>? = null,
    checks: MutableMap<String, Boolean>? = null,
    mAddress: MutableState<InsurerAddress?>? = null,
    onVehicleChange: MutableState<Vehicle?>? = null,
    onModelSelected: ((String?) -> Unit)? = null,
    bottomSpaceHeight: Dp = 0.dp,
) {

    LazyColumn(
        modifier = modifier.padding(start = 20.dp, end = 20.dp, bottom = 5.dp))
    {
        // When quote is null the list gets no items at all, not even the trailing spacer.
        quote?.let { formQuote ->

            formQuote.title?.let { title ->
                item {
                    Text(
                        title,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 30.dp, bottom = 30.dp),
                        color = AppThemeValues.colors.textPrimary,
                        fontSize = 21.sp,
                        fontWeight = FontWeight.ExtraBold,
                        textAlign = TextAlign.Center
                    )
                }
            }

            // The list index goes along with each field, because fields without an id are keyed as
            // "field" plus that index.
            formQuote.fields?.let { fields ->
                itemsIndexed(fields) { index, field ->
                    ItemFormField(
                        index, field, formState,
                        onFieldChange,
                        onAddressChange,
                        onValueChange,
                        values,
                        checks,
                        mAddress,
                        onVehicleChange,
                        onModelSelected
                    )
                }
            }

            // The address item is always in the list; only its content animates, fading in once
            // mAddress holds a value and fading out when it is set back to null.
            item {
                // remember keeps the same transition objects across recompositions instead of
                // building new specs on every pass.
                val enterTransition = remember { fadeIn() }
                val exitTransition = remember { fadeOut() }
                AnimatedVisibility(
                    visible = mAddress?.value != null,
                    enter = enterTransition,
                    exit = exitTransition
                ) {
                    InsurerCardAddress(mAddress?.value)
                }
            }

            item {
                // The fixed 40dp is added to the caller's extra height, so a bottomSpaceHeight of
                // 56dp leaves 96dp of scrollable space after the last item.
                Spacer(modifier = Modifier.height(40.dp + bottomSpaceHeight))
            }
        }
    }
}

/**
 * Draws one form field. It reads and may write the shared checks map, and it updates the matching
 * FormState entry's visibility on each composition. It then builds the field model and wraps the
 * result in a fade animation driven by the computed visibility.
 */
@Composable
fun ItemFormField(
    index: Int, field: FormField, formState: FormState,
    onFieldChange: ((FormField, String?) -> Unit)? = null,
    onAddressChange: ((String?, String?, String?) -> Unit)? = null,
    onValueChange: ((String, String) -> Unit)? = null,
    values: Map<String, Any?>? = null,
    checks: MutableMap<String, Boolean>? = null,
    mAddress: MutableState<InsurerAddress?>? = null,
    onVehicleChange: MutableState<Vehicle?>? = null,
    onModelSelected: ((String?) -> Unit)? = null,
) {
    val enterTransition = remember { fadeIn() }
    val exitTransition = remember { fadeOut() }
    // createFormFieldModel derives the key the same way, so the checks entry, the FormState lookup
    // and the widget all share one key; a field with no id at index 3 becomes "field3".
    val key = field.id ?: "field$index"

    // Seeding only when no entry exists keeps a value the user already toggled from being reset to
    // the field's default on recomposition.
    if (checks != null && checks[key] == null) {
        checks[key] = field.checked ?: false
    }

    // A field with a visibility rule is shown only while the referenced check matches the expected state
    val fieldVisibility = field.visibility
    val fieldRef = fieldVisibility?.ref
    // A rule without a condition expects the referenced check to be false.
    val checkedState = fieldVisibility?.condition?.checked ?: false
    val visible = if (fieldVisibility != null) {
        // Example: ref "hasGarage" with condition checked true shows the field only while
        // checks["hasGarage"] is true. With a null checks map the lookup yields null, which never
        // equals true or false, so every field with a rule stays hidden.
        checks?.get(fieldRef) == checkedState
    } else {
        true
    }

    // Writing the result into FormState lets the form state track which fields are currently
    // shown; if several entries share the key, only the first is updated.
    val matchingFields = formState.fields.filter { it.key == key }
    if (matchingFields.isNotEmpty()) {
        matchingFields.first().visible.value = visible
    }

    // The nullable onFieldChange is wrapped in a non-null lambda because createFormFieldModel
    // requires one; when the handler is null the lambda does nothing.
    val content = createFormFieldModel(
        index, field,
        { changedField, value -> onFieldChange?.invoke(changedField, value) },
        onAddressChange, onValueChange, values, checks, mAddress, onModelSelected
    )

    AnimatedVisibility(
        visible = visible,
        enter = enterTransition,
        exit = exitTransition
    ) {
        // A non-null model is drawn through FormSingleField with its subtext below; a null model
        // falls through to the run block, which handles the types that have no model.
        content?.let { fieldModel ->
            Column {
                FormSingleField(formState, fieldModel)

                field.subtext?.let { subtext ->
                    Text(
                        subtext,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 0.dp, bottom = 10.dp),
                        color = AppThemeValues.colors.textSecondary,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    )
                }

                val type = fieldModel.type
                // The type comes from the built model, whose type is set from field.type for these
                // two inputs; they get an extra help text below the input.
                if (type == "CHASSI" || type == "RENAVAM") {
                    HtmlText(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 10.dp, bottom = 10.dp)
                            .clickable {
                                // Tapping the help text reports this field with an empty string to
                                // onFieldChange; what that triggers is up to the caller.
                                onFieldChange?.invoke(field, "")
                            },
                        text = stringResource(R.string.where_find_information),
                        textAlign = TextAlign.Start,
                        fontSize = 14.sp,
                        highlightStyle = "HIGHLIGHT",
                    )

                    Spacer(modifier = Modifier.height(10.dp))
                }
            }
        } ?: run {
            // For SELECTED_VEHICLE the vehicle is read from the onVehicleChange state; any other
            // type without a model draws nothing, yet still sits inside the animated container.
            when (field.type) {
                "SELECTED_VEHICLE" -> {
                    SelectedVehicle(onVehicleChange?.value)
                }
                "SUBTEXT" -> {
                    Text(
                        field.text ?: "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(bottom = 10.dp),
                        color = AppThemeValues.colors.textSecondary,
                        fontWeight = FontWeight.Normal,
                        fontSize = 14.sp,
                        textAlign = TextAlign.Start
                    )
                }
                else -> {}
            }
        }
    }
}

/**
 * Shows the chosen vehicle's image and, when present, its registration plate over a plate
 * background. A null vehicle still draws the placeholder image and the bottom spacer.
 */
@Composable
fun SelectedVehicle(vehicle: Vehicle?) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The placeholder covers loading and failure; FillHeight scales the image to the 100dp
        // height and may crop or leave side space depending on its aspect ratio.
        AsyncImage(
            model = vehicle?.imageUrl,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().height(100.dp),
            placeholder = painterResource(id = R.drawable.vehicle_placeholder),
            error = painterResource(id = R.drawable.vehicle_placeholder),
            alignment = Alignment.Center,
            contentScale = ContentScale.FillHeight
        )

        // The plate box is skipped entirely when the plate is null, leaving only the image.
        vehicle?.registrationPlate?.let { plate ->
            Box(
                modifier = Modifier
                    .width(170.dp)
                    .height(60.dp),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_plate_mercosul_booking),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.FillBounds
                )

                // The plate text shrinks between 31sp and 15sp to fit the 170dp by 60dp box on one
                // line, and is ellipsized if even 15sp is too wide; the 9dp top padding shifts it
                // down within the plate image.
                TextAutoResize(
                    text = plate,
                    fontSizeRange = FontSizeRange(15.sp, 31.sp,),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.body1,
                    modifier = Modifier
                        .wrapContentSize(Alignment.Center)
                        .padding(top = 9.dp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }

        Spacer(modifier = Modifier.height(20.dp))
    }
}

/**
 * Maps a field's type string to a BaseField model, or to null for any type not listed, which lets
 * ItemFormField fall back to its own rendering. The key is the field id or "field" plus the index.
 * Date, select and vehicle model fields start from values[key] as a string, or "" when it is
 * missing. Checkbox and rounded check write the user's choice into checks under the key, which is
 * what visibility rules in ItemFormField read. Each masked input pairs a digit filter with a max
 * length counted in raw digits, e.g. CPF allows 11 digits shown as "###.###.###-##".
 */
fun createFormFieldModel(
    index: Int, field: FormField,
    onFieldChange: (FormField, String?) -> Unit,
    onAddressChange: ((String?, String?, String?) -> Unit)?,
    onValueChange: ((String, String) -> Unit)?,
    values: Map<String, Any?>?, checks: MutableMap<String, Boolean>?,
    mAddress: MutableState<InsurerAddress?>?,
    onModelSelected: ((String?) -> Unit)?
): BaseField? {
    val key = field.id ?: "field$index"

    return when (field.type) {
        "DATE_RANGE" -> FieldDateRange(
            key,
            field.title ?: "",
            field.metrics?.fieldName ?: "",
            values?.get(key)?.toString() ?: "",
            FormFieldTextAction(1, field, onFieldChange),
            defaultValidators()
        )

        "NUMBER" -> FieldInput(
            key = field.id ?: "field$index",
            title = field.title ?: "",
            type = "NUMBER",
            keyboardType = KeyboardType.Number,
            maxLength = 14,
            formValues = defaultValidators()
        )

        "CHECKBOX" -> FieldCheckBox(
            key, field.text ?: field.title ?: "",
            field.metrics?.fieldName ?: "",
            field.checked ?: false,
            MapPutAction(0, key, checks)
        )

        "PORTO_BANK_CARD" -> FieldPortoBankCard().apply {
            // PORTO_BANK_CARD is built with no arguments and gets its key and properties
            // afterwards through apply.
            this.key = key
            properties = field.properties
        }

        "SELECT", "INSURANCE_BONUS_CLASS", "INSURANCE_COMPANY" -> FieldSelect(
            key = key,
            title = field.title ?: "",
            fieldName = field.metrics?.fieldName,
            value = values?.get(key)?.toString() ?: "",
            onValueChange = { label, value ->
                onAddressChange?.invoke(key, label, value)
                onFieldChange(field, value ?: "")
            },
            formValues = defaultValidators()
        )

        "TOGGLE" -> FieldToggle(
            key, field.text ?: "", field.metrics?.fieldName ?: "",
            field.checked ?: false
        )

        "CREDIT_CARD_ISSUER" -> FieldCreditCardIssuer(
            key,
            field.title ?: "",
            defaultValidators(),
            field.options
        )

        "SUBTEXT" -> FieldSubText(
            field.id ?: "field$index", field.metrics?.fieldName ?: "", field.text ?: field.title
        )

        "ADDRESS" -> FieldAddress(
            key,
            FormFieldAction(0, field, onFieldChange),
            FieldActions(8, onValueChange),
            { id -> onAddressChange?.invoke(key, id, null) },
            defaultValidators(),
            mAddress
        )

        "FIELDSET" -> FieldSet(
            key,
            field.text ?: field.title ?: "",
            defaultValidators(),
            field.groups,
            FieldActions(7, onFieldChange),
            { clicked -> onModelSelected?.invoke(clicked.id) }
        )

        "DAY_OF_MONTH", "DATE" -> FieldDate(
            key,
            field.title ?: "",
            field.metrics?.fieldName,
            values?.get(key)?.toString() ?: "",
            { FormFieldAction(1, field, onFieldChange).invoke() },
            defaultValidators()
        )

        "RG" -> FieldInput(
            key = field.id ?: "field$index",
            title = field.title ?: "",
            allowedChars = "0123456789",
            type = "RG",
            keyboardType = KeyboardType.Number,
            formValues = defaultValidators()
        )

        "CNH" -> FieldInput(
            key = field.id ?: "field$index",
            title = field.title ?: "",
            allowedChars = "0123456789",
            keyboardType = KeyboardType.Number,
            maxLength = 11,
            formValues = listOf<FieldValidation>(
                RequiredFieldMessage(),
                CnhMessage("this field is required")
            )
        )

        "CPF" -> FieldInput(
            key = field.id ?: "field$index",
            title = field.title ?: "",
            mask = "###.###.###-##",
            allowedChars = "0123456789",
            type = "CPF",
            keyboardType = KeyboardType.Number,
            maxLength = 11,
            formValues = listOf<FieldValidation>(RequiredFieldMessage(), InvalidDocumentMessage())
        )

        "TEXT" -> FieldInput(
            key = field.id ?: "field$index",
            title = field.title ?: "",
            type = "TEXT",
            keyboardType = KeyboardType.Text,
            formValues = defaultValidators()
        )

        "PHONE_NUMBER" -> FieldInput(
            key = field.id ?: "field$index",
            title = field.title ?: "",
            mask = "(##) #####-####",
            allowedChars = "0123456789",
            type = "PHONE_NUMBER",
            keyboardType = KeyboardType.Number,
            maxLength = 11,
            formValues = listOf<FieldValidation>(
                RequiredFieldMessage(),
                PhoneMessage("invalid phone number")
            )
        )

        "EMAIL" -> FieldInput(
            key = field.id ?: "field$index",
            title = field.title ?: "",
            type = "EMAIL",
            keyboardType = KeyboardType.Email,
            formValues = listOf<FieldValidation>(
                RequiredFieldMessage(),
                EmailMessage("invalid email address")
            )
        )

        "LABEL" -> FieldLabel(
            field.id ?: "field$index",
            field.metrics?.fieldName ?: "", field.text ?: field.title ?: "",
            field.properties?.imageUrl
        )

        "RADIO" -> FieldRadio(
            key, field.text ?: field.title ?: "", field.metrics?.fieldName,
            choices = defaultValidators().filterIsInstance<FieldValidation>(),
            options = field.options
        )

        "ZIPCODE" -> FieldInput(
            key = key,
            title = field.title ?: "",
            mask = "#####-###",
            allowedChars = "0123456789",
            type = "ZIPCODE",
            keyboardType = KeyboardType.Number,
            maxLength = 8,
            formValues = listOf<FieldValidation>(RequiredFieldMessage(), RequiredFieldMessageAlt()),
            onValueChange = { zipCode -> onValueChange?.invoke("ZIPCODE", zipCode) }
        )

        "ROUNDED_CHECK_BUTTON" -> FieldRoundedCheck(
            key, field.text ?: field.title ?: "", field.metrics?.fieldName,
            field.options,
            { checked -> checks?.set(key, checked) }
        )

        "VEHICLE_MODEL" -> FieldVehicleModel(
            key,
            values?.get(key)?.toString() ?: field.text ?: "",
            field.value,
            { FormFieldAction(2, field, onFieldChange).invoke() },
            defaultValidators()
        )

        "CPF_OR_CNPJ" -> FieldDocument(
            Modifier,
            key,
            field.title ?: "",
            listOf<FieldValidation>(RequiredFieldMessage(), InvalidDocumentMessage()),
            field.properties?.fields ?: FormDocumentFields(),
            FieldActions(7, onFieldChange)
        )

        "RENAVAM", "CHASSI" -> {
            // CHASSI accepts up to 18 characters of any kind on a text keyboard with a VIN
            // validator; RENAVAM accepts up to 11 digits on a number keyboard with its own
            // validator. Both report edits to onValueChange under their type name, so the caller
            // can tell the two apart.
            val maxLength = if (field.type == "CHASSI") 18 else 11
            val formValues = if (field.type == "CHASSI") {
                listOf<FieldValidation>(RequiredFieldMessage(), VinMessage("this field is required"))
            } else {
                listOf<FieldValidation>(RequiredFieldMessage(), RenavamValidation("this field is required"))
            }
            val keyboardType = if (field.type == "CHASSI") KeyboardType.Text else KeyboardType.Number
            val allowedChars = if (field.type == "CHASSI") null else "0123456789"
            FieldInput(
                key = key,
                title = field.title ?: "",
                value = field.text,
                allowedChars = allowedChars,
                type = field.type,
                keyboardType = keyboardType,
                maxLength = maxLength,
                formValues = formValues,
                onValueChange = { value -> onValueChange?.invoke(field.type ?: "", value) }
            )
        }

        "CREDIT_CARD" -> CreditCardField(
            key,
            field.title ?: "",
            field.options
        )

        else -> null
    }
}

/**
 * Variant for callers that only need field changes: the address, value, values, checks, address
 * state and model arguments are all null. Prefilled types then start from "" or field.text, checks
 * are not recorded, and ZIPCODE, RENAVAM and CHASSI edits reach no handler.
 */
fun createFormFieldModelBasic(
    index: Int, field: FormField,
    onFieldChange: (FormField, String?) -> Unit
): BaseField? {
    return createFormFieldModel(
        index, field, onFieldChange,
        null, null, null, null,
        null, null
    )
}
