/*
 * Shares one reflective property reference reading AccountFormState's email string value.
 */
package app.otp

import app.account.form.AccountFormState
import kotlin.reflect.KProperty1

object EmailRef {
    val instance: KProperty1<AccountFormState, String> = AccountFormState::email
}
