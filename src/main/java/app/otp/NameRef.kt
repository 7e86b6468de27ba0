/*
 * Shares one reflective property reference reading AccountFormState's name string value.
 */
package app.otp

import app.account.form.AccountFormState
import kotlin.reflect.KProperty1

object NameRef {
    val instance: KProperty1<AccountFormState, String> = AccountFormState::name
}
