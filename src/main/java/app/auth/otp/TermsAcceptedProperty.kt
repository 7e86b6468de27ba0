/*
 * Top-level property reference to AccountFormState.termsAccepted, usable as a getter function.
 */
package app.auth.otp

import app.account.form.AccountFormState

val termsAcceptedProperty = AccountFormState::termsAccepted
