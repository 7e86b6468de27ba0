/*
 * Shows a phone-number input step with a toolbar and a continue button pinned to the bottom.
 * OTPRequestCodeScreen places OTPRequestCodeView in a Scaffold. The view keeps its own copy of the
 * phone text, checks the digit count to flag errors, and passes each change up through
 * onPhoneNumberChanged. The continue button is enabled only by the caller's isValid flag, not by
 * the view's own check. The button's measured height is stored in state and fed back into a spacer
 * so the content above leaves room for it.
 */
@file:JvmName("OTPRequestCodeUIKt")

package app.otp

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.jalravo.ftz.R

import app.theme.AppTheme


import app.compose.ui.BasicComposeTextField
import app.compose.ui.NewFormButton
import app.compose.ui.KeyboardState
import app.compose.ui.ToolBar
import app.compose.ui.keyboardAsState

/**
 * Shows either an editable masked field or a read-only label with the number, chosen by editable.
 */
@Composable
fun OTPRequestCodeView(
    phoneNumber: String,
    customPhoneMask: String?,
    editable: Boolean,
    isLoading: Boolean,
    onPhoneNumberChanged: (String) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    // This is remembered without a key, so it is seeded only once from phoneNumber; later changes
    // to that parameter are not picked up while this stays in composition.
    val phoneState = remember { mutableStateOf(phoneNumber) }

    // A phone number counts as complete once it holds at least 10 digits
    val isPhoneValid = remember(phoneState.value) {
        // Non-digits are removed before counting. For example, "(11) 90000-0000" becomes
        // "11900000000", which has 11 digits and is valid, while "(11) 9000" keeps 6 digits and is
        // not.
        Regex("[^0-9]").replace(phoneState.value, "").length >= 10
    }

    // Keyed on the text, so it also runs on first composition. The initial value is therefore
    // reported once even before any edit.
    LaunchedEffect(phoneState.value) {
        onPhoneNumberChanged(phoneState.value)
    }

    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            if (editable) {
                // maxLength 15 equals the length of the mask "(##) #####-####". The error state
                // needs non-empty text, so an empty field is never shown as an error. Input is
                // disabled while loading.
                BasicComposeTextField(
                    Modifier.focusRequester(focusRequester),
                    31f,
                    stringResource(id = R.string.global_form_ddd_cellphone_title),
                    mask = "(##) #####-####",
                    value = phoneState.value,
                    keyboardType = KeyboardType.Number,
                    onFocusChanged = {},
                    maxLength = 15,
                    onValueChange = { phoneState.value = it },
                    isError = phoneState.value.isNotEmpty() && !isPhoneValid,
                    enabled = !isLoading
                )
            } else {
                // In the read-only branch, customPhoneMask, when given, replaces the stored number
                // in the displayed text.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(id = R.string.global_form_ddd_cellphone_title),
                        color = colorResource(id = R.color.colorAccent),
                        fontSize = 11.sp
                    )
                    // The country code is not shown
                    Text(
                        text = (customPhoneMask ?: phoneState.value).replace("+55", ""),
                        color = AppTheme.colors.textPrimary,
                        fontSize = 31.sp
                    )
                }
            }
            // Inside the item, this adds fixed space below whichever branch was rendered.
            Spacer(Modifier.height(25.dp))
        }
    }
}

@Preview(
    name = "OTP Request - Editable Phone",
    showBackground = true
)
@Composable
fun OTPRequestCodeViewEditablePreview() {
    AppTheme {
        OTPRequestCodeView("", null, true, false) {}
    }
}

@Preview(
    name = "OTP Request - Non Editable Phone",
    showBackground = true
)
@Composable
fun OTPRequestCodeViewNonEditablePreview() {
    AppTheme {
        OTPRequestCodeView("11900000000", null, false, false) {}
    }
}

@Preview(
    name = "OTP Request - Loading",
    showBackground = true
)
@Composable
fun OTPRequestCodeViewLoadingPreview() {
    AppTheme {
        OTPRequestCodeView("11900000000", null, true, true) {}
    }
}

/**
 * Lays out the toolbar, the phone view and a bottom-anchored button. The button size and the
 * keyboard state change the padding and spacing.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun OTPRequestCodeScreen(
    phoneNumber: String = "",
    customPhoneMask: String? = null,
    editable: Boolean = true,
    isLoading: Boolean = false,
    isValid: Boolean = false,
    onPhoneNumberChanged: (String) -> Unit = {},
    onClose: () -> Unit = {},
    onDone: () -> Unit = {}
) {
    // Compared with KeyboardState.Opened below, both for the bottom padding and for the button's
    // keyboard flag.
    val keyboardPanelState = keyboardAsState()
    // Holds the button's last measured size in pixels. It is zero until the button has been laid
    // out once.
    val height = remember { mutableStateOf(IntSize.Zero) }

    Scaffold(
        topBar = {
            ToolBar(
                title = stringResource(id = R.string.otp_title),
                onEndClick = {},
                iconEnd = "HELP",
                onBackClick = onClose
            )
        },
        containerColor = Color.Transparent
    ) { innerPadding ->

        // The navigation bar inset is only applied while the keyboard is not open
        val navPadding: Dp =
            if (keyboardPanelState.value == KeyboardState.Opened) {
                0.dp
            } else {
                // With the keyboard closed, the bottom system-bar inset is added so the button is
                // not drawn under the navigation bar.
                WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
            }

        // The padding order is scaffold padding, then navigation padding, then imePadding, so an
        // open keyboard shrinks the box from the bottom. clipToBounds stops children from drawing
        // past the reduced area.
        Box(
            Modifier
                .fillMaxSize()
                .padding(innerPadding)
                .padding(bottom = navPadding)
                .imePadding()
                .clipToBounds(),
            Alignment.TopStart
        ) {

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                OTPRequestCodeView(
                    phoneNumber,
                    customPhoneMask,
                    editable,
                    isLoading,
                    onPhoneNumberChanged
                )

                // Leaves room below the content for the button anchored at the bottom
                val density = LocalDensity.current
                // The height is 60dp plus the button height converted to dp. For example, a 150 px
                // button at density 3 becomes 50dp, giving 110dp in total.
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .size(50.dp, 60.dp + (with(density) { height.value.height.toDp() }))
                )
            }

            // True when either keyboardAsState reports Opened or the window reports visible IME
            // insets.
            val btnAlpha =
                if (keyboardPanelState.value == KeyboardState.Opened) {
                    true
                } else {
                    WindowInsets.isImeVisible
                }

            // onSizeChanged writes into height, which recomposes the spacer above with the new
            // button size.
            NewFormButton(
                Modifier
                    .align(Alignment.BottomCenter)
                    .onSizeChanged { height.value = it },
                stringResource(id = R.string.global_continue_button_title),
                R.color.brand_color,
                isKeyboardOpen = btnAlpha,
                enabled = isValid && !isLoading
            ) {
                // Called only while the button is enabled, which needs isValid and no loading in
                // progress.
                onDone()
            }
        }
    }
}


@Preview(
    name = "OTP Request - Loading",
    showBackground = true
)
@Composable
fun OTPRequestCodeScreenLoadingPreview() {
    // Shows the loading state with a prefilled number, so the field and the button are both
    // disabled.
    AppTheme {
        OTPRequestCodeScreen(
            phoneNumber = "11900000000",
            isLoading = true
        )
    }
}

@Preview(
    name = "OTP Request - Editable Phone",
    showBackground = true
)
@Composable
fun OTPRequestCodeScreenEditablePreview() {
    // editable keeps its default of true, so the field is shown. customPhoneMask is only read by
    // the read-only branch.
    AppTheme {
        OTPRequestCodeScreen(
            customPhoneMask = "*"
        )
    }
}


@Preview(
    name = "OTP Request - Non Editable Phone",
    showBackground = true
)
@Composable
fun OTPRequestCodeScreenNonEditablePreview() {
    // With editable false, the number is shown as read-only text. customPhoneMask is null, so the
    // stored number is displayed.
    AppTheme {
        OTPRequestCodeScreen(
            phoneNumber = "11900000000",
            editable = false
        )
    }
}
