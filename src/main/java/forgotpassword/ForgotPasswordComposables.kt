/*
 * Holds three composables for the forgot-password flow. The form reads the view model's state flow
 * and sends each edit back through updateForm, while the success text and the dialog take plain
 * data and callbacks. Every edit sends both fields, the untouched one taken from the state the
 * form was composed with. Enablement comes from isEmailEnabled and isSubmitEnabled, so the view
 * model decides when the e-mail can be typed and the form sent.
 */
package forgotpassword

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.account.form.ForgotPasswordViewModel
import app.account.form.ForgotPasswordViewState
import app.compose.ui.BasicComposeTextField
import app.compose.ui.HtmlText
import app.compose.ui.NewFormButton
import app.forgotpassword.ForgotPasswordDialogData
import app.forgotpassword.ForgotPasswordDialogType
import app.theme.AppTheme
import br.com.jalravo.ftz.R

/** The forgot-password form: subtitle, document and e-mail fields, the change-email link and the send button. */
@Composable
fun ForgotPasswordForm(
    viewModel: ForgotPasswordViewModel,
    keyboardHeight: Int,
    onSubmit: () -> Unit,
    onChangeEmail: () -> Unit,
) {
    // The flow's value is cast to ForgotPasswordViewState, so it must hold that type, and
    // collectAsState recomposes the form on each new value.
    val state = viewModel.state.collectAsState().value as ForgotPasswordViewState
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.login_forgot_password_subtitle),
            modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
            textAlign = TextAlign.Center,
            fontSize = 15.sp,
            color = AppTheme.colors.subtitleText(),
        )
        // Both values go to updateForm together, so typing 1 after "12" in the document sends
        // ("121", current e-mail) from the same state snapshot.
        BasicComposeTextField(
            label = stringResource(R.string.login_hint_document),
            value = state.form.document,
            onValueChange = { viewModel.updateForm(it, state.form.email) },
            keyboardType = KeyboardType.Number,
        )
        Spacer(Modifier.height(16.dp))
        BasicComposeTextField(
            label = stringResource(R.string.login_hint_email),
            value = state.form.email,
            onValueChange = { viewModel.updateForm(state.form.document, it) },
            keyboardType = KeyboardType.Email,
            enabled = state.isEmailEnabled,
        )
        // The link text is wrapped in <u> tags and rendered as HTML on one line, and the
        // full-width button makes the whole row the click target.
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
            TextButton(onClick = onChangeEmail, modifier = Modifier.fillMaxWidth()) {
                HtmlText(
                    modifier = Modifier.fillMaxWidth(),
                    text = "<u>" + stringResource(R.string.login_change_email_action_link) + "</u>",
                    textAlign = TextAlign.Center,
                    fontSize = 14.sp,
                    maxLines = 1,
                    color = AppTheme.colors.linkText(),
                )
            }
        }
        // A keyboard height of 0 means closed; any positive height is passed as keyboard open.
        NewFormButton(
            text = stringResource(R.string.login_forgot_password_send_action_title),
            backgroundColor = R.color.brand_color,
            isKeyboardOpen = keyboardHeight > 0,
            enabled = state.isSubmitEnabled,
            onClick = onSubmit,
        )
    }
}

/** The text shown once the reset message went out (HTML allowed). */
@Composable
fun SuccessMessageContent(message: String?) {
    // A null message renders an empty HTML text rather than skipping the composable.
    HtmlText(
        modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
        text = message ?: "",
        fontSize = 16.sp,
        lineHeight = 22.sp,
        color = AppTheme.colors.textPrimary,
    )
}

/** The confirmation or report-a-problem dialog of the forgot-password screen. */
@Composable
fun ForgotPasswordDialog(
    dialogData: ForgotPasswordDialogData,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.sheetBackground(), RoundedCornerShape(12.dp))
            .padding(20.dp),
    ) {
        Text(text = dialogData.title, fontSize = 18.sp, fontWeight = FontWeight.Bold, color = AppTheme.colors.textPrimary)
        Spacer(Modifier.height(12.dp))
        HtmlText(text = dialogData.body, fontSize = 14.sp, color = AppTheme.colors.textSecondary)
        Spacer(Modifier.height(20.dp))
        // Cancel always calls onDismiss; the confirm label depends on the dialog type, with
        // REPORT_PROBLEM showing the report-a-problem string and any other type the OK string.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.global_cancel)) }
            TextButton(onClick = onConfirm) {
                Text(
                    stringResource(
                        if (dialogData.type == ForgotPasswordDialogType.REPORT_PROBLEM) R.string.global_report_problem else R.string.global_ok,
                    ),
                )
            }
        }
    }
}
