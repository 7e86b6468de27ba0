/*
 * Renders a scrollable address form bound to a DriverProfileForm. Each field shows a value from
 * the AddressForm snapshot and sends edits back through a matching form callback, so the screen
 * keeps no field state of its own. The municipal registration field appears only when its flag is
 * true. The remaining address fields stay hidden until the CEP has at least eight characters once
 * dashes are removed. A continue button pinned above the navigation bar takes its colors from the
 * form's validity, and a preview seeds a view model with fixed values to render the screen.
 */
package parking.monthly.ui

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import br.com.jalravo.ftz.R
import app.compose.ui.BasicComposeTextField
import app.compose.ui.FormButton
import app.compose.ui.keyboardAsState
import profile.AddressForm
import profile.DriverProfileForm
import app.theme.AppTheme
import app.theme.ColorPalette.Companion.dividerLine as DividerLine
import app.theme.ColorPalette.Companion.iconTint as IconTint

/**
 * Reads every displayed value from state and uses form only for change callbacks and validity, so
 * callers must pass a new AddressForm whenever the form's state changes; the preview below does
 * this by collecting uiState.
 */
@Composable
fun EnterAddressScreen(
    modifier: Modifier = Modifier,
    form: DriverProfileForm,
    state: AddressForm,
    onContinue: (() -> Unit)? = null,
    onStateClick: (() -> Unit)? = null
) {
    // Delegated read of the form's validity state, so a change recomposes the button: valid gives
    // the brand color with black text, invalid gives the line color with white text.
    val showBlack by form.isFormValid
    // Delegated keyboard state; its value is used as the key of the LaunchedEffect below, which
    // restarts whenever the keyboard state changes.
    val keyboard by keyboardAsState()

    LaunchedEffect(keyboard) {
    }
    // Stacks the scrolling list and the continue button in one box, so the button is drawn over
    // the list's area rather than below it.
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The 70.dp bottom padding keeps the last fields from sitting under the button, which is
        // aligned to the bottom of the same box.
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(bottom = 70.dp),
            contentPadding = PaddingValues(20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The whole form is a single lazy item, so all its fields compose together and the
            // LazyColumn serves only to scroll them.
            this.item {
                Text(
                    text = "Para emitir sua nota fiscal, precisamos do \nseu endereço.",
                    modifier = Modifier.padding(horizontal = 5.dp),
                    color = AppTheme.colors.mainDarkColor,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(20.dp))

                // Compared with true so that both false and null hide the municipal registration
                // field.
                if (state.showMunicipalRegistration == true) {
                    Spacer(modifier = Modifier.height(10.dp))
                    // isError is true only for a non-null empty value, so a field never typed into
                    // (null) shows no error while a cleared one does.
                    BasicComposeTextField(
                        modifier = Modifier.padding(bottom = 5.dp),
                        cornerRadius = 20f,
                        placeholder = "Inscrição municipal",
                        value = state.municipalRegistration ?: "",
                        onFocusChanged = {},
                        maxLength = 14,
                        onValueChange = { form.onMunicipalRegistrationChange(it) },
                        isError = state.municipalRegistration?.isEmpty() == true,
                        singleLine = true
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                }
                // Shows state.cep and passes each edit to form.onCepChange; the visibility check
                // below reads back whatever the form stored, not the raw typed text.
                BasicComposeTextField(
                    modifier = Modifier.padding(bottom = 5.dp),
                    cornerRadius = 20f,
                    placeholder = "CEP",
                    mask = "#####-###",
                    value = state.cep ?: "",
                    keyboardType = KeyboardType.Number,
                    onFocusChanged = {},
                    maxLength = 8,
                    onValueChange = { form.onCepChange(it) },
                    singleLine = true
                )
                // Dashes are stripped before counting, so "74315130" and "74315-130" both count as
                // 8 and reveal the fields; null counts as length 0 and keeps them hidden, and
                // longer values also pass.
                if ((state.cep ?: "").replace("-", "").length >= 8) {

                    Spacer(modifier = Modifier.height(10.dp))
                    // Street address field, with the same null-versus-empty error rule as the
                    // other text fields.
                    BasicComposeTextField(
                        modifier = Modifier.padding(bottom = 5.dp),
                        cornerRadius = 20f,
                        placeholder = "Endereço",
                        value = state.address ?: "",
                        onFocusChanged = {},
                        maxLength = 140,
                        onValueChange = { form.onAddressChange(it) },
                        isError = state.address?.isEmpty() == true,
                        singleLine = true
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // Number and complement share a row with weights 1 and 0.7, so the number
                    // field gets about 1/1.7 ≈ 59% of the width left after the 10.dp spacer.
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Box(
                            modifier = Modifier.weight(1F)
                        ) {
                            // The number is shown through toString, so a null number shows as an
                            // empty field; the typed text goes unchanged to form.onNumberChange.
                            BasicComposeTextField(
                                modifier = Modifier.padding(bottom = 5.dp),
                                cornerRadius = 20f,
                                placeholder = "Número",
                                value = state.number?.toString() ?: "",
                                keyboardType = KeyboardType.Number,
                                maxLength = 10,
                                onValueChange = { form.onNumberChange(it) },
                                isError = state.number?.let { it.toString().isBlank() } ?: false,
                                singleLine = true
                            )
                        }
                        Spacer(modifier = Modifier.width(10.dp))
                        Box(
                            modifier = Modifier.weight(.7F)
                        ) {
                            // Complement uses the same null-versus-empty error rule, so clearing
                            // it after typing marks it as an error.
                            BasicComposeTextField(
                                modifier = Modifier.padding(bottom = 5.dp),
                                cornerRadius = 20f,
                                placeholder = "Complemento",
                                value = state.complement ?: "",
                                maxLength = 140,
                                onValueChange = { form.onComplementChange(it) },
                                isError = state.complement?.isEmpty() == true,
                                singleLine = true
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(10.dp))
                    // District field; its bottom padding is 4.dp, not the 5.dp used by the fields
                    // above.
                    BasicComposeTextField(
                        modifier = Modifier.padding(bottom = 4.dp),
                        cornerRadius = 20f,
                        placeholder = "Bairro",
                        value = state.district ?: "",
                        onFocusChanged = {},
                        maxLength = 140,
                        onValueChange = { form.onDistrictChange(it) },
                        isError = state.district?.isEmpty() == true,
                        singleLine = true
                    )
                    Spacer(modifier = Modifier.height(10.dp))
                    // Bottom alignment lines up the city field and the state selector on their
                    // lower edges; city takes 1/1.35 ≈ 74% of the remaining width against the
                    // selector's weight of 0.35.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.Bottom,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        // The 12.dp bottom padding lifts the city field to meet the selector,
                        // whose text row sits above 5.dp of padding, a 1.dp line and an 11.dp
                        // spacer.
                        BasicComposeTextField(
                            modifier = Modifier.weight(1f).align(Alignment.Bottom).padding(bottom = 12.dp),
                            cornerRadius = 20f,
                            placeholder = "Cidade",
                            value = state.city ?: "",
                            onFocusChanged = {},
                            maxLength = 140,
                            onValueChange = { form.onCityChange(it) },
                            isError = state.city?.isEmpty() == true,
                            singleLine = true
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        // The whole column, including label and divider, is the tap target; it
                        // only calls onStateClick, and a chosen state shows up again only through
                        // a later state.uf.
                        Column(modifier = Modifier
                            .weight(.35F)
                            .clickable {
                                // With a null onStateClick, such as in the preview, a tap does
                                // nothing.
                                onStateClick?.invoke()
                            },
                            verticalArrangement = Arrangement.Bottom,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // Small label above the state selector, shown once a state is chosen
                            Text(
                                text = if (!state.uf.isNullOrEmpty()) "UF" else "",
                                modifier = Modifier.fillMaxWidth()
                                    .heightIn(min = 20.dp),
                                color = AppTheme.colors.mainDarkColor,
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Start,
                            )
                            // The label above has a minimum height of 20.dp even when its text is
                            // empty, so this row keeps the same position whether or not a UF is
                            // chosen.
                            Row(
                                modifier = Modifier.fillMaxWidth().padding(bottom = 5.dp),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.Start
                            ) {
                                // Null or empty uf shows the placeholder "UF" in mainDarkColor; a
                                // value such as "GO" is shown in mainDarkerColor, and the elvis
                                // fallback is reached only for that non-empty branch.
                                Text(
                                    text = if (state.uf.isNullOrEmpty()) "UF" else (state.uf ?: ""),
                                    modifier = Modifier.weight(1F),
                                    color = if (state.uf.isNullOrEmpty()) AppTheme.colors.mainDarkColor else AppTheme.colors.mainDarkerColor,
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Normal,
                                    textAlign = TextAlign.Start
                                )
                                Spacer(modifier = Modifier.width(20.dp))
                                // The SrcIn tint replaces the drawable's own colors with IconTint,
                                // and ContentScale.None draws it at its intrinsic size inside the
                                // 14.dp height.
                                Image(
                                    painter = painterResource(R.drawable.ic_arrow_drop_down),
                                    contentDescription = "arrow",
                                    modifier = Modifier.wrapContentWidth().height(14.dp),
                                    contentScale = ContentScale.None,
                                    colorFilter = ColorFilter.tint(IconTint, BlendMode.SrcIn)
                                )
                            }
                            // A 1.dp full-width spacer with a background color acts as the
                            // selector's underline.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(1.dp)
                                    .background(DividerLine)
                            )
                            Spacer(modifier = Modifier.height(11.dp))
                        }
                    }
                }
            }
        }
        // The bottom padding comes from the navigation bar insets, so the button stays above the
        // system navigation bar.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding())
        ) {
            // The click handler reads form.isFormValid.value at the moment of the click, not the
            // showBlack captured at composition, and does nothing when onContinue is null.
            FormButton(
                Modifier.fillMaxWidth(),
                "Continuar",
                if (showBlack) R.color.secondary_brand_color else R.color.line,
                if (showBlack) Color.Black else Color.White,
                false,
                true,
                { if (form.isFormValid.value) onContinue?.invoke() }
            )
        }
    }
}

/**
 * Two previews with night mode on and off render the screen in both color schemes with a view
 * model built by viewModel().
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview("Dark Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Preview("Dark Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO)
@Composable
fun ParkingMonthlyEnterAddressActivityPreview() {
    val viewModel: DriverProfileForm = viewModel()
    // Collecting uiState makes the preview recompose when updateAddress changes the form's state.
    val state = viewModel.uiState.collectAsState()
    AppTheme {
        // Runs during composition, so it is called again each time this lambda recomposes, and the
        // updated uiState flows into the screen through state.
        viewModel.updateAddress(
            "74315130",
            "event.address?.complement",
            12L,
            "event.address?.address",
            "event.address?.district",
            "event.address?.city",
            "GO"
        )
        // Passes the current state snapshot and leaves onContinue and onStateClick null, so the
        // button and the state selector do nothing in the preview.
        EnterAddressScreen(
            modifier = Modifier,
            form = viewModel,
            state = state.value
        )
    }
}
