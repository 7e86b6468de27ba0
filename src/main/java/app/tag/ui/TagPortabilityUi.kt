/*
 * Two composables for a form screen. FormPortabilityTag shows one email field in a scrolling list,
 * with a submit button pinned over the bottom. The email text and its pass/fail state live in
 * remembered MutableStates that the private item helpers read and write. The button's measured
 * height is fed back into a trailing spacer so the list can scroll its last item clear of the
 * button. UploadArea draws a bordered box that shows either a spinner or an attachment summary,
 * and it reports delete and view taps to its caller as plain strings.
 */
package app.tag.ui

import android.content.res.Configuration
import android.util.Log
import app.util2.ValidationUtils
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentType
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.ui.BasicComposeTextField
import app.compose.ui.KeyboardState
import app.compose.ui.NewFormButton
import app.compose.ui.RoundButton
import app.compose.ui.keyboardAsState
import app.checkout.model.UploadState
import app.checkout.model.TagUploadStatus
import app.theme.AppTheme
import app.theme.ColorPalette
import br.com.jalravo.ftz.R

/**
 * Holds form state here and hands it to the list items. Submission reaches onClick only through
 * the button or the keyboard Done action, and both paths are gated by the same validity flag.
 */
@Composable
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun FormPortabilityTag(paddingValues: PaddingValues = PaddingValues(0.dp), onClick: ((String) -> Unit)? = null) {
    // Used only as the bottom padding under the email field.
    val fieldSpacing = 16.dp
    val requester = remember { FocusRequester() }
    val listState = rememberLazyListState()
    // Holds the button's measured size in pixels, written by onSizeChanged below and read by
    // addBottomSpacer. It starts at zero, so the spacer leaves no room for the button until the
    // first measure pass.
    val size = remember { mutableStateOf(IntSize.Zero) }
    val status by keyboardAsState()
    // Despite its name, this holds the raw email text, and that text is what gets passed to
    // onClick.
    val isValidEmail = remember { mutableStateOf("") }
    // Reflects the result of the field's last isValid check and drives both the button's enabled
    // state and the Done action.
    val isSendSuccess = remember { mutableStateOf(false) }


    // While the keyboard is open, the navigation-bar inset is dropped so it is not stacked on top
    // of the imePadding applied below.
    val bottomPadding =
        if (status == KeyboardState.Opened) {
            0.dp
        } else {
            WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()
        }

    Box(
        modifier = Modifier
            .padding(paddingValues)
            .padding(bottom = bottomPadding)
            .imePadding()
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The list fills the whole Box, and the button is drawn over its bottom edge rather
            // than beside it.
            LazyColumn(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxSize(),
                state = listState,
            ) {
                item {
                    emailFieldItem(
                        bottomPadding = fieldSpacing,
                        focusRequester = requester,
                        onClick = onClick,
                        email = isValidEmail,
                        isSendSuccess = isSendSuccess,
                    )
                }
                // The trailing spacer lets the email field scroll above the overlaid button.
                item {
                    addBottomSpacer(paddingValues, size)
                }
            }
        }

        val buttonText = stringResource(R.string.zul_toll_subscribe)

        // Declared after the Column, so it draws on top of the list; alignment is relative to the
        // enclosing Box.
        NewFormButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .onSizeChanged { size.value = it },
            text = buttonText,
            backgroundColor = R.color.brand_color,
            isKeyboardOpen = status == KeyboardState.Opened,
            enabled = isSendSuccess.value,
            onClick = {
                onClick?.invoke(isValidEmail.value)
            },
        )
    }

    // Keyed on Unit, so this runs once when the screen enters composition, after the
    // focusRequester has been attached to the field.
    LaunchedEffect(Unit) {
        requester.requestFocus()
    }
}

/**
 * Writes both shared states: the text on every edit and the validity flag on each validation.
 */
@Composable
private fun LazyItemScope.emailFieldItem(
    bottomPadding: Dp,
    focusRequester: FocusRequester,
    onClick: ((String) -> Unit)?,
    email: MutableState<String>,
    isSendSuccess: MutableState<Boolean>) {

    BasicComposeTextField(
        modifier = Modifier
            .padding(bottom = bottomPadding)
            .semantics { contentType = ContentType.EmailAddress }
            .focusRequester(focusRequester),
        cornerRadius = 16f,
        label = stringResource(R.string.global_form_email_hint),
        value = email.value,
        keyboardType = KeyboardType.Email,
        keyboardActions = KeyboardActions(
            onDone = {
                if (isSendSuccess.value) {
                    onClick?.invoke(email.value)
                }
            },
        ),
        isValid = {
            isSendSuccess.value = ValidationUtils.isValidEmail(it)
            isSendSuccess.value
        },
        maxLength = 144,
        onValueChange = {
            email.value = it
        },
        isPassword = false,
        readOnly = false,
    )
}


/**
 * The spacer height is 20dp, plus the screen's bottom padding, plus the button height. For
 * example, a 168px button at density 3 gives 56dp, so with zero outer padding the spacer is 76dp
 * tall.
 */
@Composable
private fun LazyItemScope.addBottomSpacer(paddingValues: PaddingValues, size: MutableState<IntSize>) {

    val density = LocalDensity.current
    // Converts the pixel height from onSizeChanged into dp so it can be added to the Dp values
    // below.
    val bottomPadding = density.run { (size.value.height).toDp() }

    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .then(
                Modifier.size(
                    width = 50.dp,
                    height = 20.dp + (paddingValues.calculateBottomPadding() + bottomPadding)
                )
            ),
    )
}

@Composable
@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun UploadArea(
    upload: UploadState = UploadState(0),
    maxSizeMb: Int? = null,
    onChange: ((String) -> Unit)? = null
) {

    // The fill colour and the action row both depend on this flag.
    val isFileAttached = upload.hasAttachment
    // Any state that is a TagUploadStatus counts as loading, and the spinner replaces the whole
    // content.
    val isLoading = upload.state is TagUploadStatus

    Log.i("FORM>", "UploadArea: ${maxSizeMb}")

    // The height is fixed, so the spinner and the content column share the same footprint. The
    // border is always drawn, while the highlight fill appears only once a file is attached.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(215.dp)
            .background(
                color = if (isFileAttached) AppTheme.colors.highlight else Color.Transparent,
                shape = RoundedCornerShape(20.dp),
            )
            .border(
                width = 1.dp,
                color = AppTheme.colors.highlight,
                shape = RoundedCornerShape(20.dp),
            )
            .padding(20.dp),
        contentAlignment = Alignment.Center
    ) {
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = ColorPalette.progressIndicator,
                strokeWidth = 4.dp
            )
        }
        else {

            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                    modifier = Modifier
                        .size(32.dp),

                    painter = painterResource(R.drawable.ic_clip),
                    contentDescription = "Anexar arquivo",
                    tint = AppTheme.colors.icon
                )

                // Until a file name exists, this line shows the size limit instead.
                Text(
                    modifier = Modifier.padding(top = 16.dp, bottom = 8.dp),
                    text = upload.fileName ?: "Máximo de ${maxSizeMb}MB",
                    color = AppTheme.colors.textSecondary,
                    fontSize = 14.sp,
                )

                // Falls back to the accepted-formats hint when no file type is known.
                Text(
                    text = upload.fileType ?: "JPG, PNG ou PDF",
                    color = AppTheme.colors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )

                // The delete and view row fades in and out with the attachment, without changing
                // the box's fixed height.
                AnimatedVisibility(
                    visible = isFileAttached,
                    exit = fadeOut(),
                    enter = fadeIn()
                ) {
                    Row(
                        modifier = Modifier
                            .padding(top = 30.dp),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.spacedBy(12.dp)
                    ) {

                        // Both buttons take weight 1, so they split the row equally. Each one
                        // reports its action as its own label string, so the caller's onChange
                        // must match "Deletar" and "Visualizar" exactly.
                        RoundButton(
                            modifier = Modifier
                                .weight(1F),
                            text = "Deletar",
                            type = "STATUS_ERROR_STROKE",
                            size = "SMALL",
                            onClick = {
                                onChange?.invoke("Deletar")
                            }
                        )

                        RoundButton(
                            modifier = Modifier
                                .weight(1F),
                            text = "Visualizar",
                            type = "BRAND_STROKE",
                            size = "SMALL",
                            onClick = {
                                onChange?.invoke("Visualizar")
                            }
                        )
                    }
                }
            }
        }
    }
}
