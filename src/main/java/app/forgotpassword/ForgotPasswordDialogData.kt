/*
 * Bundles what ForgotPasswordDialog is given: type, title, body and nullable error-response body.
 */
package app.forgotpassword

data class ForgotPasswordDialogData(
    val type: ForgotPasswordDialogType,
    val title: String,
    val body: String,
    val errorResponseBody: String?
)
