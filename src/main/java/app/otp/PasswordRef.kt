/*
 * Reflective reference to AccountFormState's password, the same property PasswordAltRef targets.
 */
package app.otp

import app.account.form.AccountFormState
import kotlin.reflect.KProperty1

object PasswordRef {
    val instance: KProperty1<AccountFormState, String> = AccountFormState::password
}
