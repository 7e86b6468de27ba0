/*
 * Shares one reflective property reference reading AccountFormState's unspecified string value.
 */
package app.otp

import app.account.form.AccountFormState
import kotlin.reflect.KProperty1

object UnspecifiedRef {
    val instance: KProperty1<AccountFormState, String> = AccountFormState::unspecified
}
