/*
 * Composables for the vehicle register and edit screens, bound to a VehicleFormViewModel. Each
 * form collects the view model's uiState flow and reads values from its form object. Text inputs
 * write back through updateField with a field key such as RenavamField or PlateField. Select
 * fields never edit anything themselves: they pass a VehicleFieldKind to the optional onSelectForm
 * callback so the caller can open a picker. FileTabs switches between the model-info form and the
 * details form, VehiclePlateField keeps the plate's two parts in its own saveable state, and
 * AlertDialogCustom is a two-button confirmation dialog used by the previews.
 */
package app.vehicle.ui

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.SavedStateHandle
import br.com.jalravo.ftz.R
import app.compose.ui.BasicComposeTextField
import app.ui.form.FieldSelectComponent
import app.vehicle.edit.VehicleTab
import br.com.dormerix.zonaazul.model.VehicleType
import app.vehicle.edit.VehicleFieldKind
import app.vehicle.viewmodel.HasInsuranceField
import app.vehicle.viewmodel.OwnersDocumentField
import app.vehicle.viewmodel.PlateField
import app.vehicle.viewmodel.RenavamField
import app.vehicle.viewmodel.VehicleFormViewModel
import app.theme.AppFont
import app.theme.AppTheme
import app.theme.ColorPalette

/**
 * The lint suppression is needed because the preview builds the view model directly, with an empty
 * SavedStateHandle, instead of getting it from a provider.
 */
@SuppressLint("ViewModelConstructorInComposable")
@Preview(showBackground = true, name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(showBackground = true, name = "Light Mode", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun VehicleEditRegisterPreview() {
    val vm = VehicleFormViewModel(SavedStateHandle())
    // Starts on ModelInfo, and the tab callback replaces it, which picks the form drawn under the
    // tabs.
    val selectedTab = remember { mutableStateOf(VehicleTab.ModelInfo) }

    Scaffold(topBar = {}, backgroundColor = Color.Transparent) { padding ->
        Column(modifier = Modifier.padding(padding)) {
            // The highlighted tab is fixed to Details here, so the highlight and the form chosen
            // through selectedTab can show different tabs.
            FileTabs(selected = VehicleTab.Details, onSelect = { selectedTab.value = it })
            when (selectedTab.value) {
                VehicleTab.ModelInfo -> FormRegisterEditVehicleModel(form = vm)
                VehicleTab.Details   -> FormRegisterEditVehicleDetail(form = vm)
            }

            // Drawn unconditionally, so both preview modes also show the confirmation dialog on
            // top of the form.
            AlertDialogCustom(
                title = "Excluir veículo",
                message = "Você está prestes a excluir este veículo. Tem certeza que deseja continuar?",
                onConfirm = { },
                onDismiss = { },
            )
        }
    }
}

/**
 * Draws one FileTab per VehicleTab entry in declaration order, each weighted 1f so all tabs share
 * the row width equally. A tab counts as selected when its id matches the selected tab's id, and a
 * click reports that tab through onSelect.
 */
@Composable
fun FileTabs(modifier: Modifier = Modifier, selected: VehicleTab, onSelect: (VehicleTab) -> Unit) {
    // The row is fixed at 60 dp, the height of a selected tab, so the row does not change height
    // while a tab animates.
    Row(modifier = modifier.fillMaxWidth().height(60.dp), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
        VehicleTab.entries.forEach { tab ->
            val isSelected = tab.id == selected.id
            FileTab(tab = tab, selected = isSelected, onClick = { onSelect(tab) }, modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Draws one tab whose height, corner shape, background and font weight depend on whether it is
 * selected.
 */
@Composable
private fun FileTab(tab: VehicleTab, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // A selected tab is 60 dp tall and an unselected one 40 dp, and the change is animated rather
    // than applied in one step.
    val selectedHeight = if (selected) 60.dp else 40.dp
    val tabHeight = animateDpAsState(targetValue = selectedHeight, label = "tab_height_animation")
    val interactionSource = remember { MutableInteractionSource() }
    // Only the selected tab gets rounded corners. The first tab (ordinal 0) rounds its top-end
    // corner and every other tab rounds its top-start corner, both with a 20 dp radius. Unselected
    // tabs are plain rectangles.
    val cornerShape = if (selected) RoundedCornerShape(topStart = if (tab.ordinal == 0) 0.dp else 20.dp, topEnd = if (tab.ordinal == 0) 20.dp else 0.dp, bottomStart = 0.dp, bottomEnd = 0.dp) else RectangleShape
    val bgColor = if (selected) AppTheme.colors.surface else Color.Transparent

    // The outer box always takes the full 60 dp and aligns its child to the bottom, so a 40 dp
    // unselected tab sits flush with the bottom edge. Passing indication = null removes the ripple
    // on click.
    Box(modifier = modifier.height(60.dp).clickable(interactionSource = interactionSource, indication = null, onClick = onClick), contentAlignment = Alignment.BottomCenter) {
        // Unselected tabs get 2 dp of top padding, which nudges the centred title down slightly
        // within the shorter box.
        Box(modifier = Modifier.fillMaxWidth().height(tabHeight.value).clip(cornerShape).background(bgColor).padding(top = if (selected) 0.dp else 2.dp), contentAlignment = Alignment.TopStart) {
            Text(text = tab.title, modifier = Modifier.align(Alignment.Center), color = AppTheme.colors.textPrimary, fontSize = 14.sp, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
        }
    }
}

/**
 * Shows the type, brand/model, year, version and fuel fields as read-only select fields. Each tap
 * only reports its VehicleFieldKind through onSelectForm, and does nothing when that callback is
 * null. bottomPadding is in pixels and becomes a trailing spacer.
 */
@Composable
fun FormRegisterEditVehicleModel(form: VehicleFormViewModel, bottomPadding: Int = 0, onSelectForm: ((VehicleFieldKind) -> Unit)? = null) {
    val startPadding = 20.dp
    val uiState = form.uiState.collectAsState()

    // Any descendant that reads LocalOverscrollFactory gets null and therefore draws no overscroll
    // effect.
    CompositionLocalProvider(LocalOverscrollFactory provides null) {
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Spacer(modifier = Modifier.height(20.dp))
            // The brands list is cast to a nullable list of VehicleType. The type's label is the
            // description of the first entry whose vehicleType equals form.type. The label is
            // empty when the list is null or no entry matches.
            @Suppress("UNCHECKED_CAST")
            val typeDescription = (uiState.value.brands as List<VehicleType>?)
                ?.firstOrNull { it.vehicleType == uiState.value.form.type }
                ?.description ?: ""
            FieldSelectComponent(modifier = Modifier.padding(horizontal = startPadding), label = "Tipo", value = typeDescription, isError = false) {
                onSelectForm?.invoke(VehicleFieldKind.TYPE)
            }
            Spacer(modifier = Modifier.height(10.dp))
            Row(modifier = Modifier.padding(horizontal = startPadding), verticalAlignment = Alignment.Top) {
                // This field displays form.brand, while its year neighbour is enabled by
                // form.model.
                FieldSelectComponent(modifier = Modifier.weight(1f), label = "Marca/Modelo", value = uiState.value.form.brand, isError = false, isLoading = false) {
                    onSelectForm?.invoke(VehicleFieldKind.MODEL)
                }
                Spacer(modifier = Modifier.width(16.dp))
                // Year becomes selectable only once a model is set, and version (below) only once
                // a year is set, so the selections cascade model, year, version.
                FieldSelectComponent(modifier = Modifier.weight(0.5f), label = "Ano", value = uiState.value.form.year, isError = false, enabled = uiState.value.form.model.isNotEmpty()) {
                    onSelectForm?.invoke(VehicleFieldKind.YEAR)
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            FieldSelectComponent(modifier = Modifier.padding(horizontal = startPadding), label = "Versão", value = uiState.value.form.version, isError = false, isLoading = false, enabled = uiState.value.form.year.isNotEmpty()) {
                onSelectForm?.invoke(VehicleFieldKind.VERSION)
            }
            Spacer(modifier = Modifier.height(10.dp))
            // fuel type titles joined with " / "
            val fuelTypes = uiState.value.form.fuelTypes
            // For titles "A" and "B" the builder holds "A / B / " (8 characters), and the trim
            // below cuts the last 3 to give "A / B".
            val builder = StringBuilder()
            // A null or empty fuel list leaves the builder empty, so the field shows an empty
            // string.
            if (!fuelTypes.isNullOrEmpty()) {
                for (type in fuelTypes) {
                    builder.append(type.title)
                    builder.append(" / ")
                }
            }
            // Removes the trailing " / " only when the text is longer than the separator itself,
            // so an empty builder stays "".
            val fuelText = if (builder.length > 3) builder.substring(0, builder.length - 3) else builder.toString()
            FieldSelectComponent(modifier = Modifier.padding(horizontal = startPadding), label = "Tipo de combustível", value = fuelText, isError = false) {
                onSelectForm?.invoke(VehicleFieldKind.FUEL)
            }
            Spacer(modifier = Modifier.height(30.dp))
            // bottomPadding is in pixels and converted with the current density: for example 84 px
            // at density 2.0 gives a 42 dp spacer, keeping the last field clear of whatever
            // overlays the bottom.
            Spacer(modifier = Modifier.fillMaxWidth().size(width = 50.dp, height = with(LocalDensity.current) { bottomPadding.toDp() }))
        }
    }
}

/**
 * Shows the renavam text field next to the UF selector, and the owner's document field when the
 * state requires it. Text edits are reduced to digits before being written through updateField.
 * Focus changes of either text field are forwarded to onFocusChange.
 */
@Composable
fun FormRegisterEditVehicleDetail(form: VehicleFormViewModel, bottomPadding: Int = 0, onSelectForm: ((VehicleFieldKind) -> Unit)? = null, onFocusChange: ((Boolean) -> Unit)? = null) {
    val startPadding = 20.dp
    val uiState = form.uiState.collectAsState()
    // The mask is remembered here and swapped between CPF and CNPJ while the user types.
    val documentMask = remember { mutableStateOf("###.###.###-##") }

    Column(modifier = Modifier.fillMaxHeight(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Spacer(modifier = Modifier.height(20.dp))
        Row(modifier = Modifier.padding(horizontal = startPadding), verticalAlignment = Alignment.Bottom, horizontalArrangement = Arrangement.Start) {
            // Reports focus gained and lost so the caller can react, for example by adjusting
            // layout for the keyboard.
            val renavamModifier = Modifier.weight(1f).padding(bottom = 10.dp).onFocusChanged { onFocusChange?.invoke(it.isFocused) }
            BasicComposeTextField(
                modifier = renavamModifier,
                label = stringResource(id = R.string.global_renavam),
                value = uiState.value.form.renavam,
                keyboardType = KeyboardType.Number,
                maxLength = 11,
                // Only digits are kept.
                onValueChange = { text -> form.updateField(text.filter { it.isDigit() }, RenavamField) },
                isError = false,
            )
            Spacer(modifier = Modifier.width(16.dp))
            // UF is chosen through a picker: tapping reports VehicleFieldKind.UF rather than
            // editing the value here.
            FieldSelectComponent(modifier = Modifier.weight(0.5f), label = stringResource(id = R.string.global_form_uf_title), value = uiState.value.form.state, isError = false) {
                onSelectForm?.invoke(VehicleFieldKind.UF)
            }
        }
        Spacer(modifier = Modifier.height(10.dp))
        // The document field is composed only while uiState.requiresOwnersDocument is true.
        // Otherwise it is left out entirely rather than hidden.
        if (uiState.value.requiresOwnersDocument) {
            // With 11 digits, such as "12345678901", the CPF mask applies; a 12th digit switches
            // to the CNPJ mask, and deleting back to 11 switches it back.
            BasicComposeTextField(
                modifier = Modifier.padding(horizontal = startPadding).onFocusChanged { onFocusChange?.invoke(it.isFocused) },
                label = stringResource(id = R.string.login_hint_document),
                mask = documentMask.value,
                value = uiState.value.form.ownersDocument,
                keyboardType = KeyboardType.Number,
                maxLength = 14,
                onValueChange = { text ->
                    // Only digits are kept; up to 11 digits is a CPF, more a CNPJ.
                    val digits = text.filter { it.isDigit() }
                    form.updateField(digits, OwnersDocumentField)
                    documentMask.value = if (digits.length > 11) "##.###.###/####-##" else "###.###.###-##"
                },
                isError = false,
            )
        }
        // Adds 60 dp above the pixel-based bottomPadding. With bottomPadding 0 the form still ends
        // with 60 dp of empty space.
        Spacer(modifier = Modifier.fillMaxWidth().size(width = 50.dp, height = 60.dp + with(LocalDensity.current) { bottomPadding.toDp() }))
    }
}

/**
 * The register form as a LazyColumn: plate, type, model and year, then the insurance switch. Plate
 * text and the switch write through updateField; the select fields only report a VehicleFieldKind
 * through onSelectForm.
 */
@Composable
fun FormRegisterVehicle(form: VehicleFormViewModel, bottomPadding: Int = 0, onSelectForm: ((VehicleFieldKind) -> Unit)? = null) {
    val startPadding = 20.dp
    val uiState = form.uiState.collectAsState()

    LazyColumn {
        item {
            // The plate field reports "LETTERS-NUMBERS" strings, which go straight to the view
            // model under PlateField.
            VehiclePlateField(modifier = Modifier.padding(horizontal = 20.dp), value = uiState.value.form.plate, label = "Placa", onValueChange = { form.updateField(it, PlateField) })
            Spacer(modifier = Modifier.height(30.dp))
        }
        item {
            // Same type lookup as the model-info form: the first brand entry whose vehicleType
            // equals form.type, or an empty label.
            @Suppress("UNCHECKED_CAST")
            val typeDescription = (uiState.value.brands as List<VehicleType>?)
                ?.firstOrNull { it.vehicleType == uiState.value.form.type }
                ?.description ?: ""
            FieldSelectComponent(modifier = Modifier.padding(horizontal = startPadding), label = "Tipo", value = typeDescription, isError = false) {
                onSelectForm?.invoke(VehicleFieldKind.TYPE)
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
        item {
            Row(modifier = Modifier.padding(horizontal = startPadding)) {
                // Unlike the edit form, this Marca/Modelo field displays form.model, the same
                // value that enables the year field.
                FieldSelectComponent(modifier = Modifier.weight(1f), label = "Marca/Modelo", value = uiState.value.form.model, isError = false, isLoading = false) {
                    onSelectForm?.invoke(VehicleFieldKind.MODEL)
                }
                Spacer(modifier = Modifier.width(16.dp))
                FieldSelectComponent(modifier = Modifier.weight(0.5f), label = "Ano", value = uiState.value.form.year, isError = false, enabled = uiState.value.form.model.isNotEmpty()) {
                    onSelectForm?.invoke(VehicleFieldKind.YEAR)
                }
            }
            Spacer(modifier = Modifier.height(30.dp))
        }
        item {
            // padding(startPadding) applies 20 dp on all four sides, not just horizontally.
            Row(modifier = Modifier.fillMaxWidth().padding(startPadding), verticalAlignment = Alignment.CenterVertically) {
                Text(text = "Possui seguro?", modifier = Modifier.wrapContentWidth().padding(end = 20.dp), color = AppTheme.colors.textSecondary, fontSize = 16.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Start)
                Image(
                    painter = painterResource(id = R.drawable.ic_info_filled),
                    contentDescription = "icon",
                    modifier = Modifier.wrapContentSize().size(24.dp).clickable { onSelectForm?.invoke(VehicleFieldKind.INFORMATION) },
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillWidth,
                    colorFilter = ColorFilter.tint(ColorPalette.primary, BlendMode.SrcIn),
                )
                // The weighted spacer takes all leftover width and pushes the switch to the end of
                // the row.
                Spacer(modifier = Modifier.weight(1f))
                // Insurance is stored as a string: the switch is on only when hasInsurance equals
                // exactly "true", so null, empty or any other text shows it off. Toggling writes
                // "true" or "false".
                Switch(
                    checked = uiState.value.form.hasInsurance == "true",
                    onCheckedChange = { form.updateField(it.toString(), HasInsuranceField) },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color.White,
                        checkedTrackColor = ColorPalette.primary,
                        uncheckedThumbColor = Color.White,
                        uncheckedTrackColor = ColorPalette.divider,
                    ),
                )
            }
        }
        item {
            // Keeps the last item clear of bottom overlays: 60 dp plus bottomPadding converted
            // from pixels.
            Spacer(modifier = Modifier.fillMaxWidth().size(width = 50.dp, height = 60.dp + with(LocalDensity.current) { bottomPadding.toDp() }))
        }
    }
}

/**
 * Splits a plate into a three-letter part and a part of up to four characters, each in its own
 * BasicTextField, joined by a hyphen. The parts live in local saveable state seeded once from
 * value. Focus moves forward after three letters, and backspace on an empty number part moves
 * focus back. The combined "LETTERS-NUMBERS" text is reported only from edits to the number part.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VehiclePlateField(
    modifier: Modifier = Modifier,
    value: String? = null,
    label: String? = null,
    onValueChange: ((String) -> Unit)? = null,
    onFocusChange: ((Boolean) -> Unit)? = null,
) {
    // Separate interaction sources let each indicator line and decoration box follow the focus of
    // its own field only.
    val lettersInteraction = remember { MutableInteractionSource() }
    val numbersInteraction = remember { MutableInteractionSource() }
    val indicatorWidth = 1.dp
    val accentColor = ColorPalette.primary
    // the plate is split into its three letters and the part after the separator
    val initialLetters = value?.take(3) ?: ""
    // For "ABC-1234", take(3) gives "ABC" and substring(4) skips the hyphen at index 3 to give
    // "1234". A value of 4 characters or fewer, or null, yields an empty number part.
    val initialNumbers = if (value != null && value.length > 4) value.substring(4) else ""
    val lettersFocus = remember { FocusRequester() }
    // rememberSaveable without keys keeps the first seed, so later changes to value do not
    // overwrite what the user typed. The parts survive configuration changes.
    val letters = rememberSaveable { mutableStateOf(initialLetters) }
    // Tracked so the placeholder can hide while the field has focus, even when it is empty.
    val lettersFocused = rememberSaveable { mutableStateOf(false) }
    val numbersFocus = remember { FocusRequester() }
    val numbers = rememberSaveable { mutableStateOf(initialNumbers) }
    val numbersFocused = rememberSaveable { mutableStateOf(false) }
    // Counts backspace jumps from the number part back to the letters.
    val backspaceCount = remember { mutableIntStateOf(0) }
    val plateTextSize = 55.sp

    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        if (label != null) {
            Text(text = label, modifier = Modifier.padding(bottom = 5.dp).fillMaxWidth(), color = AppTheme.colors.textSecondary, fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            // Running inside TextFieldDefaults brings the member functions indicatorLine and
            // textFieldColors into scope; these need the ExperimentalMaterialApi opt-in above.
            val lettersModifier = with(TextFieldDefaults) {
                Modifier.weight(1f)
                    .focusRequester(lettersFocus)
                    .onFocusChanged {
                        lettersFocused.value = it.isFocused
                        onFocusChange?.invoke(it.isFocused)
                    }
                    .indicatorLine(
                        enabled = true,
                        isError = false,
                        interactionSource = lettersInteraction,
                        colors = textFieldColors(
                            focusedIndicatorColor = accentColor,
                            unfocusedIndicatorColor = if (letters.value.isNotEmpty()) {
                                // When unfocused, an empty part shows the inactive colour, a
                                // partial part (1 or 2 letters) shows red, and exactly 3 letters
                                // show the accent colour.
                                if (letters.value.length == 3) accentColor else Color.Red
                            } else {
                                ColorPalette.inactive
                            },
                        ),
                        focusedIndicatorLineThickness = indicatorWidth,
                        unfocusedIndicatorLineThickness = indicatorWidth,
                    )
            }
            // Password keyboard type, character capitalisation and disabled autocorrect keep the
            // keyboard from suggesting or completing words. The Next action jumps to the number
            // part.
            BasicTextField(
                value = letters.value,
                onValueChange = { text ->
                    if (text.length <= 3) {
                        // Any edit whose raw text exceeds 3 characters is dropped whole, including
                        // a longer paste. No character filtering happens: any character is
                        // accepted and then uppercased.
                        letters.value = text.uppercase()
                        // Reaching three characters moves focus to the number part automatically,
                        // so the user can keep typing without tapping.
                        if (text.length == 3) numbersFocus.requestFocus()
                    }
                },
                modifier = lettersModifier,
                enabled = true,
                textStyle = TextStyle(color = AppTheme.colors.textPrimary, fontSize = plateTextSize, fontFamily = AppFont.licensePlate, textAlign = TextAlign.Center),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Next,
                ),
                keyboardActions = KeyboardActions(onNext = { numbersFocus.requestFocus() }),
                singleLine = true,
                maxLines = 1,
                interactionSource = lettersInteraction,
                cursorBrush = SolidColor(accentColor),
                decorationBox = { innerTextField ->
                    TextFieldDefaults.TextFieldDecorationBox(
                        value = letters.value,
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = lettersInteraction,
                        isError = false,
                        placeholder = {
                            if (letters.value.isEmpty() && !lettersFocused.value) {
                                // The "ABC" hint is drawn only while the part is empty and
                                // unfocused.
                                Text(text = "ABC", modifier = Modifier.fillMaxWidth(), color = AppTheme.colors.textHint, fontSize = plateTextSize, fontFamily = AppFont.licensePlate, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1)
                            }
                        },
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color.Transparent,
                            cursorColor = accentColor,
                            focusedIndicatorColor = accentColor,
                            unfocusedIndicatorColor = accentColor,
                            disabledIndicatorColor = AppTheme.colors.textSecondary,
                            placeholderColor = AppTheme.colors.textPrimary.copy(alpha = 0.4f),
                        ),
                        contentPadding = PaddingValues(0.dp),
                    )
                },
            )
            // The hyphen is only drawn, never stored in either part; it switches from the hint
            // colour to the primary text colour once three letters are present.
            Text(
                text = "-",
                modifier = Modifier.padding(horizontal = 5.dp),
                color = if (letters.value.length == 3) AppTheme.colors.textPrimary else AppTheme.colors.textHint,
                fontSize = plateTextSize,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFont.licensePlate,
            )
            // Carries the same indicator-line rule as the letters, requiring 4 characters, plus a
            // key handler for moving back.
            val numbersModifier = with(TextFieldDefaults) {
                Modifier.weight(1f)
                    .background(Color.Transparent)
                    .focusRequester(numbersFocus)
                    .onFocusChanged {
                        numbersFocused.value = it.isFocused
                        onFocusChange?.invoke(it.isFocused)
                    }
                    .indicatorLine(
                        enabled = true,
                        isError = false,
                        interactionSource = numbersInteraction,
                        colors = textFieldColors(
                            focusedIndicatorColor = accentColor,
                            unfocusedIndicatorColor = if (numbers.value.isNotEmpty()) {
                                if (numbers.value.length == 4) accentColor else Color.Red
                            } else {
                                ColorPalette.inactive
                            },
                        ),
                        focusedIndicatorLineThickness = indicatorWidth,
                        unfocusedIndicatorLineThickness = indicatorWidth,
                    )
                    .onKeyEvent { event ->
                        // backspace on an empty number part goes back to the letters
                        if (event.type == KeyEventType.KeyUp && event.key == Key.Backspace && numbers.value.isEmpty() && letters.value.isNotEmpty()) {
                            backspaceCount.intValue++
                            lettersFocus.requestFocus()
                            true
                        } else {
                            false
                        }
                    }
            }
            // Every accepted edit here reports the full plate, so changes to the letter part reach
            // the caller only on the next number edit.
            BasicTextField(
                value = numbers.value,
                onValueChange = { text ->
                    if (text.length <= 4) {
                        // The length check runs on the raw text before uppercasing; 5 or more
                        // characters are rejected whole.
                        numbers.value = text.uppercase()
                        // The string is built after numbers.value is assigned, so it holds the new
                        // text: letters "ABC" and numbers "12" give "ABC-12", matching the split
                        // done when seeding.
                        onValueChange?.invoke("${letters.value}-${numbers.value}")
                    }
                },
                modifier = numbersModifier,
                enabled = true,
                textStyle = TextStyle(color = AppTheme.colors.textPrimary, fontSize = plateTextSize, fontFamily = AppFont.licensePlate, textAlign = TextAlign.Center),
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.Characters,
                    autoCorrectEnabled = false,
                    keyboardType = KeyboardType.Password,
                    imeAction = ImeAction.Done,
                ),
                keyboardActions = KeyboardActions(onNext = { onValueChange?.invoke("${letters.value}-${numbers.value}") }),
                singleLine = true,
                maxLines = 1,
                interactionSource = numbersInteraction,
                cursorBrush = SolidColor(accentColor),
                decorationBox = { innerTextField ->
                    TextFieldDefaults.TextFieldDecorationBox(
                        value = numbers.value,
                        innerTextField = innerTextField,
                        enabled = true,
                        singleLine = true,
                        visualTransformation = VisualTransformation.None,
                        interactionSource = numbersInteraction,
                        isError = false,
                        placeholder = {
                            if (numbers.value.isEmpty() && !numbersFocused.value) {
                                // The "0000" hint is drawn only while the number part is empty and
                                // unfocused.
                                Text(text = "0000", modifier = Modifier.fillMaxWidth(), color = AppTheme.colors.textHint, fontSize = plateTextSize, fontFamily = AppFont.licensePlate, textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1)
                            }
                        },
                        colors = TextFieldDefaults.textFieldColors(
                            backgroundColor = Color.Transparent,
                            cursorColor = accentColor,
                            focusedIndicatorColor = accentColor,
                            unfocusedIndicatorColor = accentColor,
                            disabledIndicatorColor = accentColor,
                        ),
                        contentPadding = PaddingValues(0.dp),
                    )
                },
            )
        }
    }
}

/**
 * Builds the register form with a fresh view model and a no-op select callback for both light and
 * dark previews.
 */
@SuppressLint("ViewModelConstructorInComposable")
@Preview(showBackground = true, name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(showBackground = true, name = "Light Mode", uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun VehicleRegisterPreview() {
    val vm = VehicleFormViewModel(SavedStateHandle())
    FormRegisterVehicle(form = vm, bottomPadding = 0, onSelectForm = {})
}

/**
 * Centred confirmation dialog with an optional title and message above a cancel button and a yes
 * button separated by dividers. Cancel calls onDismiss and yes calls onConfirm. Back presses and
 * outside taps dismiss only when dismissOnBack is true.
 */
@Composable
fun AlertDialogCustom(title: String? = null, message: String? = null, dismissOnBack: Boolean = false, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Holds the measured size of the button row; it starts at zero, so the vertical divider has no
    // height until the row has been measured and the state change recomposes it.
    val buttonHeight = remember { mutableStateOf(IntSize.Zero) }
    val textSize = 15.sp
    // Dialog raises onDismissRequest on back presses and taps outside; it is forwarded to
    // onDismiss only when dismissOnBack is true, so by default the user must pick a button.
    Dialog(onDismissRequest = { if (dismissOnBack) onDismiss() }) {
        Card(modifier = Modifier.fillMaxWidth().wrapContentHeight(), shape = RoundedCornerShape(20.dp), backgroundColor = AppTheme.colors.surface) {
            Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                Spacer(modifier = Modifier.height(16.dp))
                // A title of "" is still composed (as empty text) because only null is checked
                // here.
                if (title != null) { Text(text = title, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), color = ColorPalette.primary, fontSize = 18.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.2.sp, textAlign = TextAlign.Center) }
                // The gap between title and message appears only when both are non-null and
                // non-empty.
                if (!title.isNullOrEmpty() && !message.isNullOrEmpty()) { Spacer(modifier = Modifier.height(16.dp)) }
                if (message != null) { Text(text = message, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Normal, letterSpacing = 0.2.sp, textAlign = TextAlign.Center, lineHeight = 22.sp) }
                Spacer(modifier = Modifier.height(16.dp))
                Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).background(ColorPalette.divider))
                // onSizeChanged records the row's pixel size, which the divider below turns into
                // its height.
                Row(modifier = Modifier.fillMaxWidth().wrapContentHeight().onSizeChanged { buttonHeight.value = it }, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                    TextButton(onClick = onDismiss, modifier = Modifier.weight(1f), colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent, contentColor = AppTheme.colors.textPrimary, disabledBackgroundColor = Color.Transparent, disabledContentColor = AppTheme.colors.textSecondary)) {
                        Text(text = stringResource(id = R.string.global_cancel), modifier = Modifier.padding(8.dp), color = AppTheme.colors.textPrimary, fontSize = textSize, fontWeight = FontWeight.Medium)
                    }
                    // Density converts the measured pixel height back to dp for the divider size.
                    val density = LocalDensity.current
                    // vertical divider as tall as the button row
                    Spacer(modifier = Modifier.then(Modifier.size(width = 1.dp, height = with(density) { buttonHeight.value.height.toDp() })).background(ColorPalette.divider))
                    TextButton(onClick = onConfirm, modifier = Modifier.weight(1f), colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent, contentColor = AppTheme.colors.textPrimary, disabledBackgroundColor = Color.Transparent, disabledContentColor = AppTheme.colors.textSecondary)) {
                        Text(text = stringResource(id = R.string.global_yes), modifier = Modifier.padding(8.dp), color = AppTheme.colors.textPrimary, fontSize = textSize, fontWeight = FontWeight.Medium)
                    }
                }
            }
        }
    }
}
