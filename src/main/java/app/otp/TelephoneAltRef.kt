/*
 * Reflective reference to AccountFormState's telephone, the same property TelephoneRef targets.
 */
package app.otp

import app.account.form.AccountFormState
import kotlin.reflect.KProperty1

object TelephoneAltRef {
    val instance: KProperty1<AccountFormState, String> = AccountFormState::telephone
}
