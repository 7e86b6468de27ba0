/*
 * Shares one reflective property reference reading AccountFormState's confirmPassword string
 * value.
 */
package app.otp

import app.account.form.AccountFormState
import kotlin.reflect.KProperty1

object ConfirmPasswordRef {
    val instance: KProperty1<AccountFormState, String> = AccountFormState::confirmPassword
}
