package account

import app.account.form.ForgotPasswordState
import errors.ApiError

/** The user asked to resend the reset link. */
object ForgotPasswordResendState : ForgotPasswordState()

/** The reset link went out, or failed with [isError]; the dialog shows [title] and [message]. */
data class ForgotPasswordSentState(val isError: Boolean, val title: String?, val message: String) : ForgotPasswordState()

/** The document has no account: the screen moves on to registration. */
object ForgotPasswordRegisterState : ForgotPasswordState()

/** The confirmation step is shown. */
object ForgotPasswordConfirmationState : ForgotPasswordState()

/** A request failed with [error] and HTTP [code]. */
data class ForgotPasswordErrorState(val error: ApiError?, val code: Int?) : ForgotPasswordState()
