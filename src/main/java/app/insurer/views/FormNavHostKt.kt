/*
 * Builds a Compose navigation graph with one destination per form quote, and each destination
 * renders that quote's fields above an optional zip code link and a continue button. The caller
 * owns the form state, the field values and every change callback. This code forwards them
 * unchanged into each screen. Moving between routes is left to the caller: the continue button
 * passes the nav controller and the shared form state back to onContinue, and this code never
 * navigates by itself.
 */
@file:JvmName("FormNavHostKt")

package app.insurer.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.compose.ui.RoundButton
import app.insurer.views.ScreenFormFields
import app.theme.AppTheme
import app.ui.form.FormState
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.form.FormField
import br.com.dormerix.zonaazul.model.form.FormQuote
import br.com.dormerix.zonaazul.model.form.InsurerAddress

/**
 * The insurer form journey: one route per form screen ("screen0", "screen1", ..., the routes
 * BaseInsurerQuoteActivity.goToNextStep navigates), each drawing its fields with [ScreenFormFields]
 * and a continue button that hands the nav controller to [onContinue] (validateAndAdvance).
 * A screen with a ZIPCODE field also offers [onSearchZipCode] (the zip code search sheet).
 */
@Composable
fun FormNavHostController(
    modifier: Modifier = Modifier,
    quotes: List<FormQuote>?,
    formState: FormState,
    onContinue: (NavHostController, FormState) -> Unit,
    buttonTitle: String? = null,
    onFieldChange: ((FormField, String?) -> Unit)? = null,
    onAddressChange: ((String?, String?, String?) -> Unit)? = null,
    values: Map<String, Any?>? = null,
    onValueChange: ((String, String) -> Unit)? = null,
    mAddress: MutableState<InsurerAddress?>? = null,
    checks: MutableMap<String, Boolean>? = null,
    onSearchZipCode: (() -> Unit)? = null,
    vehicle: MutableState<Vehicle?>? = null,
    onModelSelected: ((String?) -> Unit)? = null,
) {
    // Remembered across recompositions, so the back stack survives while the quotes or callbacks
    // change. It is the same controller handed to onContinue from every screen.
    val navController = rememberNavController()
    // The fields seed their check states here (a field shown under a checkbox reads it).
    val checkStates = checks ?: remember { mutableStateMapOf<String, Boolean>() }
    // Null or empty quotes draw nothing, not even an empty NavHost. That matters because the
    // graph's start destination, screen0, exists only when there is at least one quote.
    if (quotes.isNullOrEmpty()) return
    NavHost(navController, startDestination = "screen0", modifier = modifier) {
        // Route names come from list position: quotes [a, b, c] give screen0, screen1 and screen2.
        // Reordering the list therefore changes which quote a route shows.
        quotes?.forEachIndexed { index, quote ->
            composable("screen$index") {
                Column(Modifier.fillMaxSize()) {
                    // Modifier.weight(1f) gives the fields all the column height left after the
                    // optional link and the button, which keeps the button at the bottom.
                    // checkStates is either the caller's map or the locally remembered one.
                    ScreenFormFields(
                        Modifier.weight(1f), quote, formState, onFieldChange, onAddressChange,
                        onValueChange, values, checkStates, mAddress, vehicle, onModelSelected
                    )
                    // The link needs both a search callback and at least one field of type
                    // ZIPCODE. A null fields list counts as none, because the safe call yields
                    // null and null == true is false.
                    if (onSearchZipCode != null && quote.fields?.any { it.type == "ZIPCODE" } == true) {
                        Text(
                            "Não sei meu CEP",
                            Modifier.fillMaxWidth().clickable { onSearchZipCode() }.padding(10.dp),
                            color = AppTheme.colors.textPrimary,
                            fontSize = 14.sp,
                            textAlign = TextAlign.Center
                        )
                    }
                    // Title precedence: buttonTitle wins, then the quote's callToAction title,
                    // then "CONTINUAR". For example, a null buttonTitle with a callToAction title
                    // "Enviar" gives "Enviar".
                    RoundButton(
                        modifier = Modifier.fillMaxWidth().padding(20.dp),
                        text = buttonTitle ?: quote.callToAction?.title ?: "CONTINUAR",
                        type = "BRAND",
                        size = "LARGE",
                        onClick = { onContinue(navController, formState) }
                    )
                }
            }
        }
    }
}
