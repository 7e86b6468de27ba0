/*
 * Builds the Compose contents of the app's bottom sheets: a balance-entry panel around a classic
 * Android view, confirmation and information sheets that report a Boolean through a callback, list
 * sheets made from a LazyColumn with a title row, two text-entry sheets, a time picker, and fixed
 * help and warning panels. Sheets that receive a CoroutineScope and a ModalBottomSheetState close
 * themselves by launching state.hide() in that scope, because hide suspends while the sheet
 * animates. Sheets without them leave dismissal to the caller, which learns the outcome through
 * onDismiss, onResult, onSelect, onDiscountClick or onValueChange. The text-entry sheets keep the
 * typed text in remembered state and request focus from a LaunchedEffect, which runs after
 * composition has attached the FocusRequester to the field.
 */
@file:JvmName("BottomSheetComposeKt")

package app.compose.ui

import android.widget.TimePicker
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.AppTheme
import br.com.dormerix.zonaazul.view.MoneyView as BalanceValueField
import app.theme.ColorPalette
import br.com.dormerix.zonaazul.model.SubMenu
import br.com.dormerix.zonaazul.model.booking.BookingConfirmationInfo
import br.com.dormerix.zonaazul.model.form.QuoteSheet
import br.com.jalravo.ftz.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Draws a dimmed full-screen backdrop with a panel pinned to its bottom edge; the panel holds the
 * balance entry view above a full-width confirm button.
 */
@Composable
fun BottomSheetBalanceValue() {

    // The outer Box fills the screen with the translucent color, so everything above the panel is
    // covered; the inner panel is aligned to BottomCenter, so it sits at the bottom whatever
    // height its content wraps to.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.black_60_percent)),
        contentAlignment = Alignment.TopStart
    ) {

        // Only the top corners are rounded (30.dp); the bottom corners are 0.dp, so the panel
        // meets the lower screen edge squarely.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .align(Alignment.BottomCenter)
                .background(
                    colorResource(R.color.default_background_dialog),
                    shape = RoundedCornerShape(
                        topStart = 30.dp, topEnd = 30.dp,
                        bottomEnd = 0.dp, bottomStart = 0.dp
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                // The fixed 160.dp height bounds the Android view, because fillMaxSize inside this
                // Box can only expand to these 160.dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(160.dp),
                    contentAlignment = Alignment.TopStart
                ) {

                    // The factory lambda runs once to create the classic view with the Compose
                    // context; the update lambda runs on recomposition and is empty, so no Compose
                    // state reaches the view after it is created.
                    AndroidView(
                        {
                            BalanceValueField(it)
                        },
                        Modifier
                            .fillMaxSize()
                            .wrapContentHeight(),
                        update = {

                        }
                    )

                }


                // The disabled color takes the half-transparent brand color, replaces its alpha
                // with 0.20 and composites it over the theme background, which gives an opaque
                // tint, so a disabled button does not show what lies behind it.
                Button(
                    onClick = { },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(65.dp),
                    shape = RectangleShape,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = colorResource(R.color.brand_color),
                        contentColor = Color.White,
                        disabledBackgroundColor = colorResource(id = R.color.brand_color_50_percent)
                            .copy(0.20f)
                            .compositeOver(MaterialTheme.colors.background)
                    )
                ) {
                    Text(
                        "Confirmar",
                        style = MaterialTheme.typography.button,
                        fontSize = 17.sp,
                    )
                }


            }
        }
    }
}

@Preview(
    name = "Light Mode", showBackground = true,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO
)
@Preview(
    name = "Dark Mode", showBackground = true,
    uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun BottomSheetComposePreview() {
    // The preview renders only a Text inside AppTheme, so it shows theme colors and typography
    // rather than any of the sheets.
    AppTheme {
        Text(text = "Cancelar")
    }

}


/**
 * Shows optional title, message and subtitle rows, in that order on screen (the message comes
 * before the subtitle), then a slide-to-confirm control; completing the slide calls onDismiss with
 * true, and a null onDismiss makes the slide do nothing.
 */
@Composable
fun BottomSheetDelete(
    title: String? = null, subtitle: String? = null,
    message: String? = null, onDismiss: ((Boolean) -> Unit)? = null
) {

    Column(
        modifier = Modifier
            .padding(top = 15.dp)
            .pointerInput(Unit) {
                // Every gesture on the column is awaited with awaitFirstDown and then ends with no
                // action; awaitEachGesture restarts the wait for the next gesture.
                awaitEachGesture {
                    awaitFirstDown()
                }
            },
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {

        // Each text row is composed only when its argument is non-null, so a null argument removes
        // the row together with its padding instead of leaving a blank gap.
        title?.let { title ->
            Text(
                text = title, color = AppTheme.colors.textPrimary,
                fontSize = 21.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 0.dp, end = 30.dp, bottom = 10.dp),
                textAlign = TextAlign.Center,
            )
        }

        message?.let { message ->
            Text(
                text = message, color = AppTheme.colors.textSecondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp),
                textAlign = TextAlign.Center,
            )
        }

        subtitle?.let { subtitle ->
            Text(
                text = subtitle,
                color = AppTheme.colors.textPrimary,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 0.dp),
                textAlign = TextAlign.Center,
            )
        }

        // The 40.dp bottom padding is the only space between the slider and the sheet's lower
        // edge.
        SlideConfirmView(
            modifier = Modifier
                .padding(start = 20.dp, top = 30.dp, end = 20.dp, bottom = 40.dp),
            onConfirm = { onDismiss?.invoke(true) }
        )

    }

}

/**
 * Lays out a lazy list whose first item is the title row; a null list leaves the title as the only
 * item.
 */
@Composable
fun <T> BottomSheetGeneric(
    scope: CoroutineScope,
    state: ModalBottomSheetState,
    title: String? = null,
    list: List<T>? = null,
    onSelect: ((T) -> Unit)? = null
) {

    LazyColumn(
        modifier = Modifier
            .padding(top = 15.dp)
    ) {

        item {
            // Passing this LazyItemScope lets the row helper be called with the scope of its lazy
            // item.
            genericItemContent(text = title, scope = this)
        }

        list?.let { list ->

            items(list) { }

        }

    }
}

/**
 * Title row for the generic list; a null text shows the literal fallback string, so the row never
 * collapses to an empty line.
 */
@Composable
private fun genericItemContent(
    text: String? = null,
    scope: LazyItemScope
) {

    Text(
        text = text ?: "Titulo do modal",
        color = colorResource(id = R.color.textColorPrimary),
        fontSize = 21.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(start = 30.dp, top = 0.dp, end = 30.dp, bottom = 20.dp),
        textAlign = TextAlign.Center,
    )

}

/**
 * Shows a tinted wallet icon, a title and an explanatory text taken from string resources, and a
 * button that closes the sheet.
 */
@Composable
fun BottomSheetHelpBalance(
    scope: CoroutineScope,
    state: ModalBottomSheetState
) {


    Column(
        horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top,
    ) {

        // With a fixed 60.dp height and full width, FillHeight scales the drawable to fill the
        // height and lets its width follow the aspect ratio; the SrcIn tint repaints only the
        // drawable's opaque pixels with the primary text color, keeping its outline.
        Image(
            painter = painterResource(id = R.drawable.ic_balance_wallet),
            contentDescription = "balance icon",
            modifier = Modifier
                .height(60.dp)
                .fillMaxWidth()
                .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 5.dp),
            contentScale = ContentScale.FillHeight,
            colorFilter = ColorFilter.tint(
                colorResource(R.color.textColorPrimary),
                BlendMode.SrcIn
            )
        )


        Text(
            text = stringResource(R.string.home_balance_title),
            color = colorResource(id = R.color.textColorPrimary),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(start = 30.dp, top = 0.dp, end = 30.dp, bottom = 20.dp),
            textAlign = TextAlign.Center,
        )

        Text(
            text = stringResource(R.string.balance_help_sheet_text),
            color = colorResource(id = R.color.textColorSecondary),
            fontSize = 18.sp,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(start = 30.dp, top = 0.dp, end = 30.dp, bottom = 20.dp),
            textAlign = TextAlign.Center,
        )


        // hide() is a suspend call, so it is launched in the caller's scope; the sheet then
        // animates closed through the shared state.
        FormButton(
            label = stringResource(R.string.global_ok_got_it_button_title),
            colorRes = R.color.brand_color,
            onClick = { scope.launch { state.hide() } }
        )


    }


}

/**
 * Shows title, text and up to two buttons from either a BookingConfirmationInfo or a QuoteSheet;
 * the positive button reports true and the negative one false through onResult.
 */
@Composable
fun BottomSheetInformation(
    info: BookingConfirmationInfo? = null, sheet: QuoteSheet? = null,
    onResult: ((Boolean) -> Unit)? = null
) {

    // Each label prefers info and falls back to sheet per field: with info.title null and
    // sheet.title "Pagamento", the title shown is "Pagamento"; if both are null the row is
    // omitted.
    val title = info?.title ?: sheet?.title
    val subtitle = info?.text ?: sheet?.text
    val positive = info?.confirmButtonTitle ?: sheet?.buttonTitle
    // The negative label comes only from info, first dismissButtonTitle, then buttonTitle; a sheet
    // passed alone never produces a negative button.
    val negative = info?.dismissButtonTitle ?: info?.buttonTitle

    Column(
        modifier = Modifier
            .padding(top = 15.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {

        title?.let {
            Text(
                text = it,
                color = AppTheme.colors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(start = 0.dp, top = 10.dp, end = 0.dp, bottom = 10.dp),
                textAlign = TextAlign.Center,
                letterSpacing = 0.2.sp,
                lineHeight = 24.sp
            )
        }

        subtitle?.let {
            Text(
                text = it,
                color = AppTheme.colors.textSecondary,
                fontSize = 16.sp,
                fontWeight = FontWeight(500),
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp),
                textAlign = TextAlign.Center,
                letterSpacing = 0.2.sp,
                lineHeight = 24.sp
            )
        }

        Spacer(modifier = Modifier.height(10.dp))

        // With no positive label the positive button is omitted entirely, and the sheet may then
        // show only the negative button or none.
        positive?.let {

            RoundButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                text = it, type = "BRAND_SECONDARY", size = "LARGE",
                onClick = { onResult?.invoke(true) }
            )

        }

        negative?.let {
            // The 16.dp gap is added only when both buttons exist; with only a negative label it
            // follows the 10.dp spacer directly.
            positive?.let { Spacer(modifier = Modifier.height(16.dp)) }

            RoundButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp),
                text = it, type = "BRAND_SECONDARY_STROKE", size = "LARGE",
                onClick = { onResult?.invoke(false) }
            )

        }

        // This spacer keeps 40.dp between the last button, or the text when no button shows, and
        // the sheet's lower edge.
        Spacer(modifier = Modifier.height(40.dp))

    }

}


/**
 * Shows a centered title and description, a text field with optional mask, validator and length
 * limit, and a discount button; every edit is sent to onValueChange as it is typed, and the button
 * only calls onDiscountClick.
 */
@Composable
fun BottomSheetInputFieldForm(
    title: String? = null, description: String? = null,
    text: String? = null, onValueChange: ((String?) -> Unit)? = null,
    onDiscountClick: (() -> Unit)? = null,
    placeholder: String? = null, keyboardType: KeyboardType = KeyboardType.Text,
    visibleLines: Int = 1, maxLength: Int = 144, validator: ((String) -> Boolean)? = null,
    singleLine: Boolean = false, maskTemplate: String? = null
) {

    // remember keeps one FocusRequester across recompositions, so the instance attached to the
    // field is the same one the LaunchedEffect below asks for focus.
    val focusRequester = remember { FocusRequester() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(20.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {

        // A null title or description becomes an empty string, so both rows and the spacers after
        // them always take space.
        Text(
            text = title ?: "",
            color = AppTheme.colors.textPrimary,
            fontSize = 21.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = description ?: "",
            color = AppTheme.colors.textSecondary, fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.height(40.dp))

        // The field keeps what is typed; it starts empty, with the current text as its placeholder.
        var fieldValue by remember { mutableStateOf("") }
        // The placeholder parameter is shown as the field's label; each edit stores the value
        // locally before forwarding it, so the field redraws with the new text even when
        // onValueChange is null.
        BasicComposeTextField(
            modifier = Modifier.focusRequester(focusRequester),
            placeholder = text ?: "",
            label = placeholder,
            value = fieldValue,
            keyboardType = keyboardType,
            onValueChange = { value ->
                fieldValue = value
                onValueChange?.invoke(value)
            },
            maxLength = maxLength,
            mask = maskTemplate,
            isValid = validator,
            singleLine = singleLine,
            isError = false
        )

        Spacer(modifier = Modifier.height(40.dp))

        // The button sends no text; the caller already has the latest value from onValueChange.
        RoundButton(
            modifier = Modifier
                .fillMaxWidth(),
            text = stringResource(id = R.string.booking_discount_button),
            type = "BRAND_SECONDARY", size = "LARGE",
            onClick = { onDiscountClick?.invoke() }
        )

    }

    // Keyed on Unit, the effect runs once after the first composition, when the focusRequester
    // modifier is already attached to the field, and does not run again on recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

}


/**
 * Lazy list with a title row followed by one row per SubMenu entry; a null list shows only the
 * title.
 */
@Composable
fun BottomSheetOptions(
    title: String? = null,
    list: List<SubMenu>? = null, onSelect: ((SubMenu) -> Unit)? = null
) {

    LazyColumn(
        modifier = Modifier
            .padding(top = 15.dp)
    ) {

        item {
            // Passing this LazyItemScope lets the row helper be called with the scope of its lazy
            // item.
            optionsItemContent(text = title, scope = this)
        }

        // Each entry is a clickable SubMenu row, followed by a divider, that hands the row to onSelect.
        list?.let { list ->

            items(list.size, itemContent = buildSubMenuItems(list) { onSelect?.invoke(it) })

        }

    }


}

/**
 * Title row for the options list; a null text shows the literal fallback string, and its 15.dp
 * bottom padding is tighter than the generic list's 20.dp.
 */
@Composable
private fun optionsItemContent(
    text: String? = null,
    scope: LazyItemScope
) {

    Text(
        text = text ?: "Titulo do modal",
        color = colorResource(id = R.color.textColorPrimary), fontSize = 21.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(start = 30.dp, top = 0.dp, end = 30.dp, bottom = 15.dp),
        textAlign = TextAlign.Center,
    )

}


/**
 * Single text field sheet whose button, like the keyboard's Done action, reports the typed text
 * through onValueChange; the text and button state are reset whenever sheetState stops being
 * visible.
 */
@Composable
fun BottomSheetTextField(
    sheetState: ModalBottomSheetState,
    title: String? = null, subtitle: String? = null,
    type: ContentType? = null, placeholder: String? = "",
    label: String? = null, keyboardType: KeyboardType = KeyboardType.Text,
    singleLine: Boolean = false, visibleLines: Int = 1, maxLength: Int = 144,
    validator: ((String) -> Boolean)? = null, buttonText: String = "CONTINUAR",
    onBackClick: (() -> Unit)? = null,
    mask: String? = null, visualTransformation: Boolean = false,
    onValueChange: ((String?) -> Unit)? = null
) {
    // keyboardState is compared with KeyboardState.Opened below, to tell the button whether the
    // soft keyboard is up.
    val keyboardState by keyboardAsState()
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // text holds what is typed, starting empty on every show because the visibility effect clears
    // it.
    var text by remember { mutableStateOf("") }
    // Despite its name, isFocused holds whether the current text passed the validator, and it
    // drives the button's enabled state.
    var isFocused by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
    ) {

        // Title and back icon share this Box: the title fills the width centered, and the icon is
        // drawn at TopStart over its left end.
        Box (Modifier.padding(horizontal = 20.dp), contentAlignment = Alignment.TopStart) {

            title?.let {

                Text(
                    text = it,
                    color = AppTheme.colors.textPrimary,
                    fontSize = 21.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                )

            }

            // The back icon exists only when onBackClick is given; tapping it calls the lambda
            // directly and leaves hiding the sheet to the caller.
            onBackClick?.let {

                Icon(
                    tint = ColorPalette.backIconTint,
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = "Back Button",
                    modifier = Modifier
                        .padding(0.dp)
                        .clickable { it.invoke() }
                )

            }

        }

        Spacer(modifier = Modifier.height(10.dp))

        // The subtitle and the spacer after it are composed together, so a null subtitle removes
        // both.
        subtitle?.let {

            Text(
                text = it,
                color = AppTheme.colors.textSecondary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                lineHeight = 24.sp
            )

            Spacer(modifier = Modifier.height(10.dp))

        }

        // Only a non-null type adds the contentType semantics used by autofill; both branches
        // attach focusRequester, which the visibility effect needs. Each edit sets isFocused to
        // the validator's result, or true with no validator: a validator requiring eight
        // characters keeps the button disabled until the eighth is typed.
        BasicComposeTextField(
            modifier = type?.let {
                Modifier
                    .padding(horizontal = 20.dp)
                    .semantics {
                        contentType = it
                    }
                    .focusRequester(focusRequester)
            } ?: Modifier
                .padding(horizontal = 20.dp)
                .focusRequester(focusRequester),
            placeholder = placeholder,
            label = label,
            value = text,
            keyboardType = keyboardType,
            onValueChange = {
                text = it
                isFocused = validator?.invoke(it) ?: true
            },
            maxLength = maxLength,
            mask = mask,
            isSecure = visualTransformation,
            isValid = validator,
            singleLine = singleLine,
            keyboardActions = KeyboardActions(onDone = {
                isFocused = false
                onValueChange?.invoke(text)
            })
        )

        Spacer(modifier = Modifier.height(40.dp))

        // isKeyboardOpen is also true in inspection mode, so previews draw the keyboard-open
        // layout without a real keyboard.
        NewFormButton(
            Modifier
                .fillMaxWidth(),
            text = buttonText,
            backgroundColor = R.color.brand_color,
            isKeyboardOpen = keyboardState == KeyboardState.Opened || LocalInspectionMode.current,
            enabled = isFocused,
        ) {
            // Clearing isFocused disables the button after a submit, and it stays disabled until
            // the next edit runs the validator again.
            isFocused = false
            onValueChange?.invoke(text)
        }

    }

    // Focus the field while the sheet is shown; reset it and hide the keyboard otherwise
    LaunchedEffect(sheetState.isVisible) {
        // Reopening the sheet requests focus again, since the effect reruns each time isVisible
        // changes.
        if (sheetState.isVisible) {
            focusRequester.requestFocus()
        } else {
            // Clearing text and isFocused here means the next show starts with an empty field and
            // a disabled button.
            text = ""
            isFocused = false
            keyboardController?.hide()
        }
    }

}

/**
 * Shows a fixed heading, the platform TimePicker view and a confirm button at 90 percent of the
 * width.
 */
@Composable
fun BottomSheetTimePicker(
    scope: CoroutineScope, state: ModalBottomSheetState,
) {
    Column(
        modifier = Modifier.wrapContentHeight(),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // An empty Spacer with only top padding acts as a 10.dp vertical gap; the same pattern
        // sets the other gaps in this sheet and in the warning sheet.
        Spacer(modifier = Modifier.padding(0.dp, 10.dp, 0.dp, 0.dp))

        Text(
            "Hora de entrada", color = AppTheme.colors.textPrimary, fontSize = 21.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(30.dp, 0.dp, 30.dp, 0.dp),
            textAlign = TextAlign.Center,
        )

        AndroidView(
            {
                // The TimePicker is created with the Compose context; the update lambda is empty,
                // so the view keeps its own selected time across recompositions.
                TimePicker(it)
            },
            Modifier.fillMaxWidth(), update = {}
        )

        RoundButton(
            text = stringResource(id = R.string.global_confirm),
            modifier = Modifier.fillMaxWidth(0.9f),
            type = "BRAND", size = "LARGE",
            onClick = { }
        )

        Spacer(modifier = Modifier.padding(0.dp, 20.dp, 0.dp, 0.dp))


    }

}

/**
 * Shows a tinted warning icon, a heading, a fixed notice about entry and exit tolerance, and an
 * outlined button that closes the sheet.
 */
@Composable
fun BottomSheetWarningBooking(
    scope: CoroutineScope, state: ModalBottomSheetState,
) {

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {

        Spacer(modifier = Modifier.padding(0.dp, 10.dp, 0.dp, 0.dp))

        // A null contentDescription marks the icon as decorative for accessibility;
        // ContentScale.Inside only shrinks a drawable larger than the 32.dp box and never enlarges
        // a smaller one.
        Image(
            painter = painterResource(id = R.drawable.ic_warning_plate),
            contentDescription = null,
            modifier = Modifier
                .width(32.dp)
                .height(32.dp),
            contentScale = ContentScale.Inside,
            colorFilter = ColorFilter.tint(
                ColorPalette.warningIconTint,
                BlendMode.SrcIn
            )
        )

        Spacer(modifier = Modifier.padding(0.dp, 5.dp, 0.dp, 0.dp))

        Text(
            text = "Importante",
            color = AppTheme.colors.textPrimary,
            fontSize = 21.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(start = 30.dp, top = 0.dp, end = 30.dp, bottom = 0.dp),
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.padding(0.dp, 20.dp, 0.dp, 0.dp))

        Text(
            text = "Você poderá entrar 1h antes e sair até 1h depois do horário. " +
                    "A partir do término da reserva e da tolerância, passará a ser cobrado a " +
                    "tarifa no balcão da unidade.",
            color = AppTheme.colors.textSecondary,
            fontSize = 18.sp,
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(start = 30.dp, top = 0.dp, end = 30.dp, bottom = 0.dp),
            textAlign = TextAlign.Center,
        )

        Spacer(modifier = Modifier.padding(0.dp, 20.dp, 0.dp, 0.dp))


        // The OutlinedButton takes plain buttonColors with a transparent background, so only the
        // 2.dp border outlines it; its click launches hide() in the given scope, as hide suspends.
        OutlinedButton(
            onClick = { scope.launch { state.hide() } },
            shape = RoundedCornerShape(30.dp),
            border = BorderStroke(2.dp, Color.Yellow),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Transparent, contentColor = Color.Black
            )
        ) {
            Text("OK, Entendi")
        }

        Spacer(modifier = Modifier.padding(0.dp, 20.dp, 0.dp, 0.dp))

    }

}
