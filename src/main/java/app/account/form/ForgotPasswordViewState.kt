/*
 * Immutable screen state for forgot password: the form, the load state, which controls are
 * enabled, and the success text. Changes are made through copy().
 */
package app.account.form

import app.cache.LoadState

/**
 * The success title and message are set together, and only alongside showSuccessMessage = true.
 */
data class ForgotPasswordViewState(
    val form: FormState,
    val state: LoadState,
    val isSubmitEnabled: Boolean,
    val isEmailEnabled: Boolean,
    val showSuccessMessage: Boolean,
    val successTitle: String?,
    val successMessage: String?,
) {
    /**
     * Prints as ViewState, not ForgotPasswordViewState.
     */
    override fun toString(): String =
        "ViewState(form=$form, state=$state, isSubmitEnabled=$isSubmitEnabled, isEmailEnabled=$isEmailEnabled, " +
            "showSuccessMessage=$showSuccessMessage, successTitle=$successTitle, successMessage=$successMessage)"
}
