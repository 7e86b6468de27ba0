/*
 * Shares one reflective property reference reading AccountFormState's birthdate string value.
 */
package app.otp

import app.account.form.AccountFormState
import kotlin.reflect.KProperty1

object BirthdateRef {
    val instance: KProperty1<AccountFormState, String> = AccountFormState::birthdate
}
