/*
 * Function object returning the name field of an AccountFormState.
 */
package app.otp

import app.account.form.AccountFormState

internal object NamePropertyReference : (AccountFormState) -> String {
    override fun invoke(state: AccountFormState): String = state.name
}
