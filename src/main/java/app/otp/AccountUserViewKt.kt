/*
 * Builds the Compose screens for account forms: profile editing, login, password creation and
 * registration, plus a navigation host and a validation bullet row. Each form collects
 * AccountFormViewModel.state once in its parent and hands the resulting State down to private
 * field items. Each item reads one field of state.value.form and writes edits back through
 * viewModel.updateField with an AccountFormState property reference. Each parent remembers a fixed
 * list of FocusRequesters that its items share by index; a keyboard Done action scrolls the
 * LazyColumn and then requests focus on the next requester, and a LaunchedEffect requests an
 * initial focus once. Each list ends with a spacer of 60.dp plus a bottom padding given by the
 * caller.
 */
@file:JvmName("AccountUserViewKt")

package app.otp

import android.content.res.Configuration
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import br.com.jalravo.ftz.R

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import app.util2.PasswordStrength as PasswordRules
import app.account.form.AccountFormState
import app.account.form.AccountFormViewModel
import app.account.form.AccountUserViewState
import app.account.form.SignupScreen
import app.nav.ScreenNav
import app.theme.AppTheme
import app.theme.ColorPalette
import app.compose.ui.BasicComposeTextField
import app.compose.ui.HtmlText
import app.compose.ui.ProgressBarLabel
import app.compose.ui.keyboardAsState

/**
 * Account user form screens.
 */

@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Composable
fun AccountUserPreview() {
    // The view model is built directly on an empty SavedStateHandle for the preview, so the form
    // starts from the view model's own default state.
    val viewModel = AccountFormViewModel(savedStateHandle = SavedStateHandle())
    val composables: MutableList<ScreenNav> = mutableListOf()
    composables.add(
        ScreenNav(
            route = SignupScreen.PersonalInfo.value,
            titleId = null,
            canBack = false,
            singleTop = true,
            content = @Composable { FormRegisterUser(viewModel = viewModel) }
        )
    )
    composables.add(
        ScreenNav(
            route = SignupScreen.Password.value,
            titleId = R.string.payment_options_title,
            canBack = false,
            content = @Composable { }
        )
    )
    composables.add(
        ScreenNav(
            route = SignupScreen.Summary.value,
            titleId = R.string.payment_options_detail_title,
            canBack = true,
            content = @Composable { }
        )
    )
    val isKeyboardOpened by keyboardAsState()
    Scaffold(
        backgroundColor = Color.Transparent,
        topBar = {
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The step indicator is fixed at step 1 of 3 above the edit form; both numbers are
                // literals and are not derived from navigation.
                ProgressBarLabel(
                    currentStep = 1,
                    totalSteps = 3,
                    progressColor = ColorPalette.ProgressColor,
                    backgroundColor = AppTheme.colors.textPrimary,
                    label = "Dados pessoais"
                )
                // The form fills the rest of the column; the Scaffold padding and the 20.dp
                // horizontal padding are applied to the column, not passed into the form.
                FormEditUser(viewModel = viewModel)
            }
        })
}

/**
 * Draws one checklist row: a 16.dp icon tinted with SrcIn so only the icon's shape takes the
 * status colour, followed by an optional label in the same colour. status is matched as an exact,
 * case-sensitive string: "Check" and "Error" pick success and error styling, and any other value,
 * including the default "Empty", falls to the neutral colour and the empty-line icon.
 */
@Composable
fun BulletValidationText(
    modifier: Modifier = Modifier,
    label: String?,
    status: String = "Empty",
) {
    val color = when(status) {
        "Check" -> {
            AppTheme.colors.success
        }
        "Error" -> {
            AppTheme.colors.error
        }
        else -> {
            AppTheme.colors.neutral
        }
    }
    val icon = when(status) {
        "Check" -> {
            R.drawable.password_check_line
        }
        "Error" -> {
            R.drawable.password_error_line
        }
        else -> {
            R.drawable.password_empty_line
        }
    }

    Row(
        modifier = modifier.padding(top = 10.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.width(16.dp).height(16.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(color, blendMode = BlendMode.SrcIn)
        )
        // With a null label only the icon is drawn, and the 16.dp start gap is not added either.
        if(label != null) {
            Text(
                text = label,
                modifier = Modifier.padding(start = 16.dp),
                color = color,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * Wraps NavHost so every ScreenNav in composables becomes a route whose content receives
 * contentTabPadding. Forward navigation slides the new screen in from the right and the old one
 * out to the left; popping reverses both directions. duration drives only the fades, while the
 * slide specs keep their defaults.
 */
@Composable
fun CustomNavHost(
    modifier: Modifier = Modifier,
    navController: NavHostController,
    composables: List<ScreenNav>,
    duration: Int = 350,
    startDestination: String? = null,
    contentTabPadding: PaddingValues = PaddingValues(0.dp)
) {
    // Falls back to the first screen's route when no start is given; with a null startDestination
    // and an empty list, get(0) throws IndexOutOfBoundsException.
    val route = startDestination?:composables.get(0).route
    val animDuration = duration

    // Each transition lambda is remembered on animDuration, so recompositions reuse the same
    // instances and only a changed duration rebuilds them.
    NavHost(
        modifier = modifier,
        navController = navController,
        startDestination = route,
        enterTransition = remember(animDuration) {
            {
                // Starts one eighth of the container width to the right, which is IntOffset(135,
                // 0) for a container 1080 px wide, and fades in from 0.4 alpha.
                slideIn (
                    initialOffset = { IntOffset(it.width / 8, 0) }
                ) + fadeIn(initialAlpha = 0.4f, animationSpec = tween(durationMillis = animDuration))
            }
        },
        exitTransition = remember(animDuration) {
            {
                // Leaves toward the left by the same eighth, 1080 / -8 = -135 px, while fading out
                // fully.
                slideOut (
                    targetOffset = { IntOffset(it.width / -8, 0) }
                ) + fadeOut(animationSpec = tween(durationMillis = animDuration))
            }
        },
        popEnterTransition = remember(animDuration) {
            {
                // On back navigation the revealed screen enters from the left instead.
                slideIn (
                    initialOffset = { IntOffset(it.width / -8, 0) }
                ) + fadeIn(initialAlpha = 0.4f, animationSpec = tween(durationMillis = animDuration))
            }
        },
        popExitTransition = remember(animDuration) {
            {
                // The popped screen exits to the right, which mirrors enterTransition.
                slideOut (
                    targetOffset = { IntOffset(it.width / 8, 0) }
                ) + fadeOut(animationSpec = tween(durationMillis = animDuration))
            }
        },
        builder = remember(composables, contentTabPadding) {
            {
                // The graph builder is remembered on composables and contentTabPadding, so a new
                // list instance or different padding rebuilds the graph; routes are registered in
                // list order.
                composables.forEach { screen ->

                    composable(
                        route = screen.route
                    ) {
                        // Every destination receives the same PaddingValues from the host.
                        screen.content(contentTabPadding)
                    }
                }
            }
        }
    )
}

/**
 * Profile edit form with four fields in a fixed order: name, email, phone and birthdate. Lazy item
 * indices 0 to 3 match focusRequester indices 0 to 3, so each Done action scrolls to item n and
 * focuses requester n. bottomPadding is in pixels, and the final spacer converts it to dp.
 */
@Composable
fun FormEditUser(viewModel: AccountFormViewModel, bottomPadding: Int = 0) {

    val paddingBottom = 0.dp
    // The state is collected here and passed down as State, so each item reads the latest form
    // whenever it recomposes.
    val state = viewModel.state.collectAsState()
    val dateFormatPattern = "dd/MM/yyyy"
    // The format is built on each recomposition with the device's default locale; only the
    // birthdate validator uses it, through parse.
    val dateFormat = SimpleDateFormat(dateFormatPattern, Locale.getDefault())
    // These requesters are remembered so the same four stay attached to the same fields across
    // recompositions; the items index into this list directly, so it must hold at least four
    // entries.
    val focusRequester = remember {
        List(4) { FocusRequester() }
    }

    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()


    val spacerL0 = 30.dp
    val spacerL1 = 16.dp
    LazyColumn(
        state = listState
    ) {

        item {
            FormEditUserNameItem(paddingBottom, focusRequester, scope, listState, spacerL1, viewModel, spacerL0, state)
        }

        item {
            FormEditUserEmailItem(paddingBottom, focusRequester, scope, listState, spacerL1, viewModel, spacerL0, state)
        }

        item {
            FormEditUserPhoneItem(paddingBottom, focusRequester, scope, listState, spacerL1, viewModel, spacerL0, state)
        }

        item {
            FormEditBirthdateItem(paddingBottom, focusRequester, spacerL1, dateFormat, viewModel, state)
        }


        item {
            FormEditBottomSpacer(bottomPadding)
        }

    }

    // Runs once when the form first enters composition, after the LazyColumn has placed item 0,
    // and moves focus to the name field.
    LaunchedEffect(Unit) {
        focusRequester[0].requestFocus()
    }
}

/**
 * Name field on focus index 0. Done scrolls to item 1 before it focuses requester 1, because an
 * off-screen lazy item may not be composed yet, and its requester is attached only while that item
 * is composed.
 */
@Composable
private fun FormEditUserNameItem(horizontalPadding: Dp, focusRequester: List<FocusRequester>, scope: CoroutineScope, listState: LazyListState, spacing: Dp, viewModel: AccountFormViewModel, spacerHeight: Dp, state: State<AccountUserViewState>) {
    BasicComposeTextField(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .semantics { contentType = ContentType.PersonFullName }
            .focusRequester(focusRequester[0]),
        spacing = spacing,
        label = stringResource(id = R.string.login_hint_name),
        value = state.value.form.name,
        keyboardType = KeyboardType.Text,
        keyboardActions = KeyboardActions(
            onDone = {
                scope.launch {
                    // animateScrollToItem suspends until the scroll ends, so the focus request
                    // below runs only after the email item is in view.
                    listState.animateScrollToItem(1)
                    focusRequester[1].requestFocus()
                }
            }
        ),
        isValid = { it.isNotEmpty() },
        maxLength = 144,
        onValueChange = { newValue ->
            viewModel.updateField(newValue, AccountFormState::name)
        }
    )
    Spacer(Modifier.height(spacerHeight))
}

/**
 * Email field on focus index 1, using the same Done pattern as the name field but moving to item 2
 * and requester 2. The field is valid whenever it is non-empty, up to 144 characters.
 */
@Composable
private fun FormEditUserEmailItem(horizontalPadding: Dp, focusRequester: List<FocusRequester>, scope: CoroutineScope, listState: LazyListState, spacing: Dp, viewModel: AccountFormViewModel, spacerHeight: Dp, state: State<AccountUserViewState>) {
    BasicComposeTextField(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .semantics { contentType = ContentType.EmailAddress }
            .focusRequester(focusRequester[1]),
        spacing = spacing,
        label = stringResource(id = R.string.login_hint_email),
        value = state.value.form.email,
        keyboardType = KeyboardType.Email,
        keyboardActions = KeyboardActions(
            onDone = {
                scope.launch {
                    listState.animateScrollToItem(2)
                    focusRequester[2].requestFocus()
                }
            }
        ),
        isValid = { it.isNotEmpty() },
        maxLength = 144,
        onValueChange = { newValue ->
            viewModel.updateField(newValue, AccountFormState::email)
        }
    )
    Spacer(Modifier.height(spacerHeight))
}

/**
 * Phone field on focus index 2. The mask has eleven # slots (2 + 5 + 4), matching maxLength = 11;
 * Done moves to the birthdate item and requester 3.
 */
@Composable
private fun FormEditUserPhoneItem(horizontalPadding: Dp, focusRequester: List<FocusRequester>, scope: CoroutineScope, listState: LazyListState, spacing: Dp, viewModel: AccountFormViewModel, spacerHeight: Dp, state: State<AccountUserViewState>) {
    BasicComposeTextField(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .semantics { contentType = ContentType.PhoneNumber }
            .focusRequester(focusRequester[2]),
        spacing = spacing,
        label = stringResource(id = R.string.login_hint_telephone),
        value = state.value.form.telephone,
        mask = "(##) #####-####",
        maxLength = 11,
        keyboardType = KeyboardType.Number,
        keyboardActions = KeyboardActions(
            onDone = {
                scope.launch {
                    listState.animateScrollToItem(3)
                    focusRequester[3].requestFocus()
                }
            }
        ),
        isValid = { it.isNotEmpty() },
        onValueChange = { newValue ->
            viewModel.updateField(newValue, AccountFormState::telephone)
        }
    )
    Spacer(Modifier.height(spacerHeight))
}

/**
 * Birthdate field on focus index 3. It is the last field, so it sets no keyboard action. Its mask
 * has eight # slots, matching maxLength = 8. isValid wraps dateFormat.parse in runCatching, so a
 * thrown ParseException simply yields false. parse reads from the start of the text, so trailing
 * characters after a readable date do not make validation fail.
 */
@Composable
private fun FormEditBirthdateItem(horizontalPadding: Dp, focusRequester: List<FocusRequester>, spacing: Dp, dateFormat: SimpleDateFormat, viewModel: AccountFormViewModel, state: State<AccountUserViewState>) {
    BasicComposeTextField(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .focusRequester(focusRequester[3]),
        spacing = spacing,
        label = stringResource(id = R.string.edit_register_birthdate_hint),
        value = state.value.form.birthdate,
        mask = "##/##/####",
        maxLength = 8,
        keyboardType = KeyboardType.Number,
        isValid = { date -> runCatching { dateFormat.parse(date) }.isSuccess },
        onValueChange = { newValue ->
            viewModel.updateField(newValue, AccountFormState::birthdate)
        }
    )
}

/**
 * Closing spacer of 60.dp plus bottomPadding pixels, converted with the current density; 120 px at
 * density 2.0 adds 60.dp, for 120.dp in total. Because fillMaxWidth comes first in the chain, its
 * fixed width constraint wins over the later 50.dp width.
 */
@Composable
private fun FormEditBottomSpacer(bottomPadding: Int) {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                with(LocalDensity.current) {
                    Modifier.size(
                        width = 50.dp,
                        height = 60.dp + bottomPadding.toDp()
                    )
                }
            )
    )
}

/**
 * Login form with two fields, user then password, and a tappable link below them. Items 0 and 1
 * match focus indices 0 and 1. onClick is optional, and a null value makes a tap on the link do
 * nothing.
 */
@Composable
fun FormLoginUser(
    viewModel: AccountFormViewModel,
    bottomPadding: Int = 0,
    onClick: (() -> Unit)? = null
) {
    val paddingBottom = 0.dp
    val state = viewModel.state.collectAsState()
    // Two remembered requesters: index 0 is the user field and index 1 is the password field.
    val focusRequester = remember {
        List(2) { FocusRequester() }
    }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val spacerL0 = 30.dp
    val spacerL1 = 16.dp

    LazyColumn(
        state = listState
    ) {
        item {
            FormLoginUserItem(paddingBottom, focusRequester, scope, listState, spacerL1, viewModel, spacerL0, state)
        }

        item {
            FormLoginPasswordItem(paddingBottom, focusRequester, spacerL1, viewModel, state)
        }

        item {
            FormLoginLinkItem(spacerL0, onClick)
        }

        item {
            FormLoginBottomSpacer(bottomPadding)
        }

    }

    // Focuses the user field once, on first composition.
    LaunchedEffect(Unit) {
        focusRequester[0].requestFocus()
    }
}

/**
 * User field bound to the form's unspecified property, on focus index 0. Done scrolls to item 1
 * and then focuses the password field. The field is valid whenever it is non-empty, up to 144
 * characters.
 */
@Composable
private fun FormLoginUserItem(horizontalPadding: Dp, focusRequester: List<FocusRequester>, scope: CoroutineScope, listState: LazyListState, spacing: Dp, viewModel: AccountFormViewModel, spacerHeight: Dp, state: State<AccountUserViewState>) {
    BasicComposeTextField(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .semantics { contentType = ContentType.Username }
            .focusRequester(focusRequester[0]),
        spacing = spacing,
        label = stringResource(id = R.string.login_hint_user),
        value = state.value.form.unspecified,
        keyboardType = KeyboardType.Email,
        keyboardActions = KeyboardActions(
            onDone = {
                scope.launch {
                    listState.animateScrollToItem(1)
                    focusRequester[1].requestFocus()
                }
            }
        ),
        isValid = { it.isNotEmpty() },
        maxLength = 144,
        onValueChange = { newValue ->
            viewModel.updateField(newValue, AccountFormState::unspecified)
        }
    )
    Spacer(Modifier.height(spacerHeight))
}

/**
 * Password field on focus index 1. It is the last field, so no keyboard action is set; isPassword
 * and isSecure are both on, and edits go back through updateField like every other field.
 */
@Composable
private fun FormLoginPasswordItem(horizontalPadding: Dp, focusRequester: List<FocusRequester>, spacing: Dp, viewModel: AccountFormViewModel, state: State<AccountUserViewState>) {
    BasicComposeTextField(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .semantics { contentType = ContentType.Password }
            .focusRequester(focusRequester[1]),
        spacing = spacing,
        label = stringResource(id = R.string.login_hint_password),
        value = state.value.form.password,
        keyboardType = KeyboardType.Password,
        isValid = { it.isNotEmpty() },
        maxLength = 144,
        isPassword = true,
        onValueChange = { newValue ->
            viewModel.updateField(newValue, AccountFormState::password)
        },
        isSecure = true
    )
}

/**
 * Draws a spacer followed by a centred HTML link whose full width is clickable; a click is
 * forwarded to onClick only when onClick is not null.
 */
@Composable
private fun FormLoginLinkItem(spacerHeight: Dp, onClick: (() -> Unit)?) {
    Spacer(Modifier.height(spacerHeight))
    HtmlText(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 24.dp)
            .clickable { onClick?.invoke() },
        text = stringResource(id = R.string.login_link_question),
        textAlign = TextAlign.Center,
        fontSize = 14.sp,
        fontStyle = 1,
        color = AppTheme.colors.textSecondary
    )
}

/**
 * Uses the same rule as the edit form's spacer, 60.dp plus bottomPadding pixels; a bottomPadding
 * of 0 gives exactly 60.dp.
 */
@Composable
private fun FormLoginBottomSpacer(bottomPadding: Int) {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                with(LocalDensity.current) {
                    Modifier.size(
                        width = 50.dp,
                        height = 60.dp + bottomPadding.toDp()
                    )
                }
            )
    )
}

/**
 * Password creation form with a password field, a confirmation field and a live requirements
 * checklist. The rules and the match flag are recomputed from state on each recomposition. A
 * shared visibility flag keeps both password fields shown or hidden together. padding only feeds
 * the final spacer's height.
 */
@Composable
fun FormPasswordUser(
    viewModel: AccountFormViewModel,
    padding: PaddingValues = PaddingValues(0.dp)
) {
    val state = viewModel.state.collectAsState()
    val password = state.value.form.password
    // A null password counts as failing every rule.
    val state_validationRules = if(password == null) {
        PasswordRules(
            hasLetter = false,
            hasDigit = false,
            hasMinLength = false
        )
    } else {
        // Pattern.matches must match the whole string, hence the .* wrappers, and the letter class
        // covers ASCII only. For "abc12", hasLetter and hasDigit are true but the length of 5
        // fails hasMinLength; "abc123" passes all three.
        PasswordRules(
            hasLetter = Pattern.matches(".*[a-zA-Z].*", password),
            hasDigit = Pattern.matches(".*[0-9].*", password),
            hasMinLength = password.length >= 6
        )
    }
    // True only when the password is non-empty and the confirmation equals it exactly, so two
    // empty fields never count as matching.
    val state_samePassword =
        state.value.form.password.length > 0 && state.value.form.password == state.value.form.confirmPassword
    // Visibility flag shared by both password fields: toggling the eye icon on either field writes
    // it, and both fields read it as their initial visibility. It is kept with remember, so it
    // resets to false when the form leaves composition.
    val state_validation = remember {
        mutableStateOf(false)
    }
    // Index 0 is the password field and index 1 is the confirmation field.
    val focusRequester = remember {
        List(2) { FocusRequester() }
    }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    val spacerL0 = 30.dp
    val spacerL1 = 16.dp
    val paddingBottom = 0.dp

    LazyColumn(
        state = listState
    ) {
        item {
            FormPasswordItem(spacerL0, paddingBottom, focusRequester, spacerL1, scope, listState, viewModel, state, state_validation)
        }

        item {
            FormPasswordConfirmItem(paddingBottom, focusRequester, spacerL1, viewModel, state, state_validation)
        }

        item {
            // The checklist receives derived values rather than the fields, so it redraws whenever
            // the parent recomposes with new form state.
            FormPasswordRequirementsItem(spacerL0, state_validationRules, state_samePassword, state)
        }

        item {
            FormPasswordBottomSpacer(padding)
        }

    }

    // Focuses the password field once, on first composition.
    LaunchedEffect(Unit) {
        focusRequester[0].requestFocus()
    }
}

/**
 * Password field with spacerHeight above and below it. Done scrolls to lazy item 1 and then
 * focuses requester 1, the confirmation field.
 */
@Composable
private fun FormPasswordItem(spacerHeight: Dp, horizontalPadding: Dp, focusRequester: List<FocusRequester>, spacing: Dp, scope: CoroutineScope, listState: LazyListState, viewModel: AccountFormViewModel, state: State<AccountUserViewState>, state_validation: MutableState<Boolean>) {
    Spacer(Modifier.height(spacerHeight))
    BasicComposeTextField(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .semantics { contentType = ContentType.NewPassword }
            .focusRequester(focusRequester[0]),
        spacing = spacing,
        label = stringResource(id = R.string.login_hint_password),
        value = state.value.form.password,
        keyboardType = KeyboardType.Password,
        keyboardActions = KeyboardActions(
            onDone = {
                scope.launch {
                    listState.animateScrollToItem(1)
                    focusRequester[1].requestFocus()
                }
            }
        ),
        maxLength = 144,
        isPassword = true,
        isPasswordInitVisible = state_validation.value,
        passwordIconVisibility = { visible -> state_validation.value = visible },
        onValueChange = { newValue ->
            viewModel.updateField(newValue, AccountFormState::password)
        },
        isSecure = true
    )
    Spacer(Modifier.height(spacerHeight))
}

/**
 * Confirmation field on focus index 1. It writes confirmPassword and shares the visibility flag
 * with the password field.
 */
@Composable
private fun FormPasswordConfirmItem(horizontalPadding: Dp, focusRequester: List<FocusRequester>, spacing: Dp, viewModel: AccountFormViewModel, state: State<AccountUserViewState>, state_validation: MutableState<Boolean>) {
    BasicComposeTextField(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .semantics { contentType = ContentType.NewPassword }
            .focusRequester(focusRequester[1]),
        spacing = spacing,
        label = stringResource(id = R.string.register_hint_confirm_password),
        value = state.value.form.confirmPassword,
        keyboardType = KeyboardType.Password,
        maxLength = 144,
        isPassword = true,
        isPasswordInitVisible = state_validation.value,
        passwordIconVisibility = { visible -> state_validation.value = visible },
        onValueChange = { newValue ->
            viewModel.updateField(newValue, AccountFormState::confirmPassword)
        },
        isSecure = true
    )
}

/**
 * Draws a heading plus four bullet rows. Each row shows Check when its rule holds, Error once the
 * password has any characters, and Empty while the password is empty.
 */
@Composable
private fun FormPasswordRequirementsItem(spacerHeight: Dp, state_validationRules: PasswordRules, state_samePassword: Boolean, state: State<AccountUserViewState>) {
    Spacer(Modifier.height(spacerHeight))
    Text(
        text = stringResource(id = R.string.password_requirement_title),
        modifier = Modifier,
        color = AppTheme.colors.textPrimary,
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium
    )
    BulletValidationText(
        modifier = Modifier,
        label = stringResource(id = R.string.password_requirement_size),
        status = when {
            // The size bullet requires all three rules, not just length; for "abcdef" it shows
            // Error because there is no digit.
            state_validationRules.hasLetter && state_validationRules.hasDigit && state_validationRules.hasMinLength -> "Check"
            state.value.form.password.length > 0 -> "Error"
            else -> "Empty"
        }
    )

    BulletValidationText(
        modifier = Modifier,
        label = stringResource(id = R.string.password_requirement_letter),
        status = when {
            state_validationRules.hasLetter -> "Check"
            state.value.form.password.length > 0 -> "Error"
            else -> "Empty"
        }
    )

    BulletValidationText(
        modifier = Modifier,
        label = stringResource(id = R.string.password_requirement_number),
        status = when {
            state_validationRules.hasDigit -> "Check"
            state.value.form.password.length > 0 -> "Error"
            else -> "Empty"
        }
    )
    // Error here depends on the password being non-empty, not the confirmation: a password of
    // "abc123" with an empty confirmation shows Error.
    BulletValidationText(
        modifier = Modifier,
        label = stringResource(id = R.string.password_requirement_equals),
        status = when {
            state_samePassword -> "Check"
            state.value.form.password.length > 0 -> "Error"
            else -> "Empty"
        }
    )
}

/**
 * Height is 60.dp plus the bottom inset of the given PaddingValues; PaddingValues(bottom = 24.dp)
 * gives 84.dp.
 */
@Composable
private fun FormPasswordBottomSpacer(bottomPadding: PaddingValues) {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                with(LocalDensity.current) {
                    Modifier.size(
                        width = 50.dp,
                        height = 60.dp + bottomPadding.calculateBottomPadding()
                    )
                }
            )
    )
}

/**
 * Registration form where email and phone are always shown and the document and name fields depend
 * on the two flags. The four requesters keep fixed roles whatever is shown: 0 is email, 1 is
 * document, 2 is name and 3 is phone. The lazy list begins with an HTML summary item, and its item
 * count changes with the flags while the requester indices do not.
 */
@Composable
fun FormRegisterUser(
    viewModel: AccountFormViewModel,
    nameVisible: Boolean = false,
    documentVisible: Boolean = false,
    padding: PaddingValues = PaddingValues(0.dp)
) {
    val paddingBottom = 0.dp
    val state = viewModel.state.collectAsState()
    val focusRequester = remember {
        List(4) { FocusRequester() }
    }
    // Remembered mask for the document field; the field reads its current value each time it
    // composes.
    val state_documentType = remember {
        mutableStateOf("###.###.###-##")
    }

    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    val spacerL0 = 30.dp
    val spacerL1 = 16.dp

    // padding is applied to the list itself and is also added again inside the final spacer's
    // height.
    LazyColumn(
        modifier = Modifier
            .padding(padding),
        state = listState
    ) {
        item {
            FormRegisterSummaryItem("<a href=\"https://app.example/register\">(?)</a> necessário para liberação do seu passe")
        }

        item {
            // The email item moves focus to its entry 1, so hand it the requester of the next
            // field that is actually shown.
            val nextAfterEmail = if (documentVisible) 1 else if (nameVisible) 2 else 3
            FormRegisterEmailItem(paddingBottom, listOf(focusRequester[0], focusRequester[nextAfterEmail]), scope, listState, spacerL1, viewModel, spacerL0, state)
        }

        // When a flag is false its item is not emitted, so that requester is never attached and
        // must not be focused.
        if (documentVisible) {
            item {
                FormRegisterDocumentItem(paddingBottom, focusRequester, scope, listState, spacerL1, viewModel, state, spacerL0, state_documentType)
            }
        }

        if (nameVisible) {
            item {
                FormRegisterNameItem(paddingBottom, focusRequester, scope, listState, spacerL1, viewModel, spacerL0, state)
            }
        }

        item {
            FormRegisterPhoneItem(paddingBottom, focusRequester, spacerL1, viewModel, state)
        }

        item {
            FormRegisterBottomSpacer(padding)
        }

    }

    // Starts on the name field when it is shown, otherwise on email; with nameVisible true it
    // focuses requester 2 even though the email field sits above it.
    LaunchedEffect(Unit) {
        if (nameVisible) {
            focusRequester[2].requestFocus()
        } else {
            focusRequester[0].requestFocus()
        }
    }
}

/**
 * Renders the given HTML string and leaves a 16.dp gap below it.
 */
@Composable
private fun FormRegisterSummaryItem(html: String) {
    HtmlText(
        modifier = Modifier,
        text = html,
        fontSize = 12.sp,
        fontStyle = 0,
        color = AppTheme.colors.textSecondary
    )
    Spacer(Modifier.height(16.dp))
}

/**
 * Email field on requester 0. The parent passes a two-entry list, so index 1 here is whichever
 * requester follows email; Done scrolls to lazy item 1 and then focuses that requester.
 */
@Composable
private fun FormRegisterEmailItem(horizontalPadding: Dp, focusRequester: List<FocusRequester>, scope: CoroutineScope, listState: LazyListState, spacing: Dp, viewModel: AccountFormViewModel, spacerHeight: Dp, state: State<AccountUserViewState>) {
    BasicComposeTextField(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .semantics { contentType = ContentType.EmailAddress }
            .focusRequester(focusRequester[0]),
        spacing = spacing,
        label = stringResource(id = R.string.login_hint_email),
        value = state.value.form.email,
        keyboardType = KeyboardType.Email,
        keyboardActions = KeyboardActions(
            onDone = {
                scope.launch {
                    listState.animateScrollToItem(1)
                    focusRequester[1].requestFocus()
                }
            }
        ),
        isValid = { it.isNotEmpty() },
        maxLength = 144,
        onValueChange = { newValue ->
            viewModel.updateField(newValue, AccountFormState::email)
        }
    )
    Spacer(Modifier.height(spacerHeight))
}

/**
 * Document field on requester 1, masked with documentType.value and capped at maxLength = 14. Done
 * scrolls to lazy item 2 and then focuses requester 2.
 */
@Composable
private fun FormRegisterDocumentItem(horizontalPadding: Dp, focusRequester: List<FocusRequester>, scope: CoroutineScope, listState: LazyListState, spacing: Dp, viewModel: AccountFormViewModel, state: State<AccountUserViewState>, spacerHeight: Dp, documentType: MutableState<String>) {
    BasicComposeTextField(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .focusRequester(focusRequester[1]),
        spacing = spacing,
        label = stringResource(id = R.string.login_hint_document),
        mask = documentType.value,
        value = state.value.form.document,
        keyboardType = KeyboardType.Number,
        keyboardActions = KeyboardActions(
            onDone = {
                scope.launch {
                    listState.animateScrollToItem(2)
                    focusRequester[2].requestFocus()
                }
            }
        ),
        isValid = { it.isNotEmpty() },
        maxLength = 14,
        onValueChange = { newValue ->
            viewModel.updateField(newValue, AccountFormState::document)
        }
    )
    Spacer(Modifier.height(spacerHeight))
}

/**
 * Name field on requester 2. Done scrolls to lazy item 3 and then focuses requester 3, the phone
 * field.
 */
@Composable
private fun FormRegisterNameItem(horizontalPadding: Dp, focusRequester: List<FocusRequester>, scope: CoroutineScope, listState: LazyListState, spacing: Dp, viewModel: AccountFormViewModel, spacerHeight: Dp, state: State<AccountUserViewState>) {
    BasicComposeTextField(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .semantics { contentType = ContentType.PersonFullName }
            .focusRequester(focusRequester[2]),
        spacing = spacing,
        label = stringResource(id = R.string.login_hint_name),
        value = state.value.form.name,
        keyboardType = KeyboardType.Text,
        keyboardActions = KeyboardActions(
            onDone = {
                scope.launch {
                    listState.animateScrollToItem(3)
                    focusRequester[3].requestFocus()
                }
            }
        ),
        isValid = { it.isNotEmpty() },
        maxLength = 144,
        onValueChange = { newValue ->
            viewModel.updateField(newValue, AccountFormState::name)
        }
    )
    Spacer(Modifier.height(spacerHeight))
}

/**
 * Phone field on requester 3. It is the last field, so it has no keyboard action, and it uses the
 * same eleven-slot mask and length limit as the edit form's phone field.
 */
@Composable
private fun FormRegisterPhoneItem(horizontalPadding: Dp, focusRequester: List<FocusRequester>, spacing: Dp, viewModel: AccountFormViewModel, state: State<AccountUserViewState>) {
    BasicComposeTextField(
        modifier = Modifier
            .padding(horizontal = horizontalPadding)
            .semantics { contentType = ContentType.PhoneNumber }
            .focusRequester(focusRequester[3]),
        spacing = spacing,
        label = stringResource(id = R.string.login_hint_telephone),
        value = state.value.form.telephone,
        mask = "(##) #####-####",
        maxLength = 11,
        keyboardType = KeyboardType.Number,
        isValid = { it.isNotEmpty() },
        onValueChange = { newValue ->
            viewModel.updateField(newValue, AccountFormState::telephone)
        }
    )
}

/**
 * Uses the same spacer rule as the password form, 60.dp plus the bottom inset of padding.
 */
@Composable
private fun FormRegisterBottomSpacer(bottomPadding: PaddingValues) {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                with(LocalDensity.current) {
                    Modifier.size(
                        width = 50.dp,
                        height = 60.dp + bottomPadding.calculateBottomPadding()
                    )
                }
            )
    )
}
