/*
 * Reflective reference to AccountFormState's password, the same property PasswordRef targets.
 */
package app.otp

import app.account.form.AccountFormState
import kotlin.reflect.KProperty1

object PasswordAltRef {
    val instance: KProperty1<AccountFormState, String> = AccountFormState::password
}
