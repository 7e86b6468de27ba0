/*
 * Renders a credit card entry block made of three parts: a mock card preview that mirrors what the
 * user types, a row of accepted card brand images, and inputs for holder name, number and expiry.
 * The inputs' change callbacks write into private Compose state holders. Content reads those
 * holders, so each edit recomposes the preview with the new text. The card turns fully opaque once
 * all three values are non-empty. The single Form and the FormRow receive the same FormState
 * instance, so all three inputs share one form state, which the class also exposes through
 * trailingIcon.
 */
package app.ui.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.util.ComposeHelpers
import app.theme.AppFont
import app.theme.AppTheme
import app.theme.ColorPalette
import booking.ui.CommonUtils
import coil.compose.AsyncImage
import br.com.dormerix.zonaazul.model.form.FormOption
import br.com.jalravo.ftz.R

/**
 * A view responsible to mount a mocked credit card container to display card information, and also
 * call {[Form]}
 */
class CreditCardField(
    override val name: String,
    extra: String,
    private val acceptedFlags: List<FormOption>?
) : BaseField() {
    /**
     * The empty Modifier companion, used only as the base chain for the outer Column.
     */
    private val modifier = Modifier

    override val label: String
        get() {
            return name
        }

    /**
     * Returns the shared FormState held in formState rather than an icon, read fresh each time the
     * getter runs.
     */
    override val trailingIcon: FormState
        get() {
            return formState.value
        }
    /**
     * The getter reads errors at each call, so it returns the empty list declared just below.
     */
    override val options: List<FormOption>
        get() {
            return errors
        }
    private val errors = listOf<FormOption>()

    /**
     * Kept as a field of the instance rather than created inside Content, so the same state object
     * survives every recomposition.
     */
    private val formState = mutableStateOf(FormState())
    /**
     * These holders start as null, which makes the preview show placeholder text and hint colors;
     * the input callbacks below replace them with the typed strings.
     */
    private val cardholderName = mutableStateOf<String?>(null)
    private val cardNumber = mutableStateOf<String?>(null)
    private val expiry = mutableStateOf<String?>(null)
    private val flagUrl = mutableStateOf<String?>(null)

    @Composable
    override fun Content() {
        super.Content()
        // Reassigned on every composition of Content, after the base content has been emitted.
        errorMessage = "CREDIT_CARD"

        val hasCardholderName = !cardholderName.value.isNullOrEmpty()
        val hasCardNumber = !cardNumber.value.isNullOrEmpty()
        val hasExpiry = !expiry.value.isNullOrEmpty()
        // Example: name "Ana", number "4111", expiry "" gives hasExpiry false, so isActive is
        // false and the card background is drawn at alpha 0.5.
        val isActive = hasCardholderName && hasCardNumber && hasExpiry

        Column(
            modifier.wrapContentHeight(), Arrangement.Bottom, Alignment.Start
        ) {
            // Spacer
            Spacer(Modifier.height(40.dp))

            Box(
                modifier = ComposeHelpers.modifierRoundedBackground(
                    25,
                    Modifier
                        .width(333.dp)
                        .height(190.dp),
                    ColorPalette.cardBackground.copy(alpha = if (isActive) 1f else .5f)
                ),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    Modifier.padding(
                        start = 20.dp, top = 30.dp,
                    ), Arrangement.Top, Alignment.Start
                ) {
                    // A null name shows the placeholder in hint color. An empty string is shown as
                    // empty text, still in hint color, because hasCardholderName tests emptiness
                    // while the elvis operator only tests null.
                    Text(
                        cardholderName.value ?: "Nome do titular",
                        color = if (hasCardholderName) AppTheme.colors.textPrimary else AppTheme.colors.textHint,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFont.family,
                        textAlign = TextAlign.Start,
                    )
                    Spacer(Modifier.height(15.dp))
                    Text(
                        cardNumber.value ?: "0000 0000 0000 0000",
                        color = if (hasCardNumber) AppTheme.colors.textPrimary else AppTheme.colors.textHint,
                        fontSize = 25.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFont.family,
                        textAlign = TextAlign.Start,
                    )
                }
                // Anchored to the card's bottom-left through the Box scope's align, independent of
                // the Column above, which occupies the top-left.
                Text(
                    expiry.value ?: "0000",
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .then(Modifier.padding(start = 20.dp, bottom = 30.dp)),
                    color = if (hasExpiry) AppTheme.colors.textPrimary else AppTheme.colors.textHint,
                    fontSize = 25.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFont.family,
                    textAlign = TextAlign.Start,
                )
                // Brand image pinned to the card's bottom-right; the same placeholder drawable is
                // painted while loading and when loading fails.
                AsyncImage(
                    model = flagUrl.value,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .then(
                            Modifier
                                .padding(end = 20.dp, bottom = 20.dp)
                                .width(70.dp)
                                .height(48.dp)
                        ),
                    contentDescription = null,
                    placeholder = painterResource(R.drawable.credit_card_flag_placeholder),
                    error = painterResource(R.drawable.credit_card_flag_placeholder),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.FillHeight
                )
            }

            // Spacer
            Spacer(Modifier.height(20.dp))

            Row(
                Modifier, Arrangement.Start, Alignment.CenterVertically
            ) {
                // weight(1f) gives the label all width the flag images do not use, pushing the
                // images to the row's end.
                Text(
                    "Bandeiras aceitas",
                    modifier = Modifier.weight(1f),
                    color = AppTheme.colors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                )
                // With a null acceptedFlags no images or spacers are emitted, and the row holds
                // only the label.
                acceptedFlags?.forEach { option ->

                    // Spacer
                    Spacer(Modifier.width(8.dp))

                    // Each option is appended here only if it is not already present, so
                    // addedOptions does not grow across recompositions.
                    if (option !in addedOptions) addedOptions.add(option)
                    AsyncImage(
                        model = option.imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(24.dp),
                        placeholder = painterResource(R.drawable.credit_card_flag_placeholder),
                        error = painterResource(R.drawable.credit_card_flag_placeholder),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.FillHeight
                    )
                }
            }

            // Spacer
            Spacer(Modifier.height(20.dp))

            // Form and FormRow both receive formState.value, so the holder name input and the two
            // inputs below register against one FormState.
            Form(
                formState.value, listOf(
                    FieldInput(
                        null,
                        "cardholderName",
                        "Nome do titular",
                        null,
                        null,
                        null,
                        null,
                        KeyboardType.Text,
                        5,
                        144,
                        CommonUtils.createDefaultList(),
                        { cardholderName.value = it }
                    )))

            // Inside the row the number field takes 75% of the width, its 20dp end padding
            // included, and the expiry field, measured afterwards, fills what remains; on a 360dp
            // row that is 270dp and 90dp. The number mask groups its 19 digit positions as four
            // blocks of four and one of three.
            FormRow(formState.value, listOf(
                FieldInput(
                    Modifier.fillMaxWidth(0.75f).padding(end = 20.dp),
                    "cardNumber",
                    "Número",
                    "#### #### #### #### ###",
                    null,
                    "0123456789",
                    null,
                    KeyboardType.Number,
                    14,
                    19,
                    listOf(
                        RequiredFieldMessage(),
                        CreditCardMessage("this field is required")),
                    { cardNumber.value = it }
                ),
                FieldInput(
                    Modifier.fillMaxWidth(1f),
                    "valid",
                    "Validade",
                    "##/##",
                    null,
                    "0123456789",
                    null,
                    KeyboardType.Number,
                    0,
                    4,
                    listOf(
                        RequiredFieldMessage(),
                        ExpirationDateMessage("this field is required")),
                    { expiry.value = it }
                ))
            )
        }
    }

    /**
     * A public list filled while the flags row composes. It is empty until Content first runs, and
     * then holds each accepted option once, in acceptedFlags order.
     */
    val addedOptions: MutableList<FormOption> = mutableListOf()
}
