/*
 * Keeps composable lambdas in one object, so callers such as ForgotPasswordContentLambda pass the
 * same instance instead of creating a new lambda on every composition. Each public val only
 * forwards to a private composable that draws fixed content. That content is a subtitle, an
 * underlined change-email link, a success message with an OK button, and two dialogs built from
 * ForgotPasswordDialogData. Every onConfirm, onDismiss and onClick here is an empty lambda.
 */
package app.forgotpassword

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.jalravo.ftz.R

import app.compose.ui.HtmlText
import app.compose.ui.NewFormButton
import app.theme.AppTheme
import forgotpassword.ForgotPasswordDialog
import forgotpassword.SuccessMessageContent

object ForgotPasswordSingletons {
    /**
     * The LazyItemScope receiver is passed on, but subtitleContent never uses it.
     */
    val SubtitleLambda: @Composable LazyItemScope.() -> Unit = {
        subtitleContent(this)
    }

    /**
     * As with the subtitle, the RowScope receiver is handed over and left unused.
     */
    val ChangeEmailLinkLambda: @Composable RowScope.() -> Unit = {
        changeEmailLinkContent(this)
    }

    /**
     * This lambda and the two dialog lambdas below take no receiver, so they fit any plain
     * composable slot.
     */
    val SuccessContentLambda: @Composable () -> Unit = {
        successContent()
    }

    val ConfirmDialogLambda: @Composable () -> Unit = {
        confirmDialogContent()
    }

    val ErrorDialogLambda: @Composable () -> Unit = {
        errorDialogContent()
    }

    @Composable
    private fun confirmDialogContent() {
        // The confirmation variant leaves errorResponseBody null.
        ForgotPasswordDialog(
            dialogData = ForgotPasswordDialogData(
                type = ForgotPasswordDialogType.CONFIRMATION,
                title = "Confirmar envio",
                body = "Deseja enviar o e-mail de recuperação de senha para <b>exemplo@email.com</b>?",
                errorResponseBody = null
            ),
            onConfirm = {},
            onDismiss = {}
        )
    }

    @Composable
    private fun changeEmailLinkContent(scope: RowScope) {
        // The localized link text is wrapped in u tags before it reaches HtmlText. maxLines = 1
        // keeps the link to a single line.
        HtmlText(
            modifier = Modifier.fillMaxWidth(),
            text = "<u>" + stringResource(R.string.login_change_email_action_link) + "</u>",
            textAlign = TextAlign.Center,
            fontSize = 14.sp,
            lineHeight = 20.sp,
            maxLines = 1,
            color = AppTheme.colors.linkText()
        )
    }

    @Composable
    private fun errorDialogContent() {
        // The REPORT_PROBLEM variant differs from the confirmation variant by carrying a non-null
        // errorResponseBody, here a JSON string.
        ForgotPasswordDialog(
            dialogData = ForgotPasswordDialogData(
                type = ForgotPasswordDialogType.REPORT_PROBLEM,
                title = "Problema encontrado",
                body = "Não conseguimos encontrar o seu cadastro. Por favor, entre em contato com o suporte.",
                errorResponseBody = "{\"message\":\"Not found\"}"
            ),
            onConfirm = {},
            onDismiss = {}
        )
    }

    @Composable
    private fun subtitleContent(scope: LazyItemScope) {
        // The 24dp padding applies both above and below the text.
        Text(
            text = stringResource(R.string.login_forgot_password_subtitle),
            modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp),
            textAlign = TextAlign.Center,
            fontSize = 15.sp,
            color = AppTheme.colors.subtitleText()
        )
    }

    @Composable
    private fun successContent() {
        // fillMaxSize lets the button, aligned BottomCenter, sit at the bottom while the message
        // stays at the top start. The 20dp horizontal padding applies to both children.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            contentAlignment = Alignment.TopStart
        ) {
            SuccessMessageContent(
                message = "Um e-mail foi enviado para <b>exemplo@email.com</b> com as instruções para redefinir sua senha."
            )

            // backgroundColor receives a color resource id rather than a Color value. The loading
            // and enabled flags are fixed here.
            NewFormButton(
                text = "OK",
                backgroundColor = R.color.brand_color,
                isLoading = false,
                enabled = true,
                modifier = Modifier.align(Alignment.BottomCenter),
                onClick = {}
            )
        }
    }
}
