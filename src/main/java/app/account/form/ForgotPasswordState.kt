package app.account.form

/** An outcome the forgot-password screen reacts to (resend, sent, register, confirmation, error, dialog). */
abstract class ForgotPasswordState
