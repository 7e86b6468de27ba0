/*
 * Function object returning the email field of an AccountFormState.
 */
package app.otp

import app.account.form.AccountFormState

internal object EmailPropertyReference : (AccountFormState) -> String {
    override fun invoke(state: AccountFormState): String = state.email
}
