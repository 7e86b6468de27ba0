/*
 * Top-level property reference to AccountFormState.name, usable as a getter function.
 */
package app.auth.otp

import app.account.form.AccountFormState

val nameProperty = AccountFormState::name
