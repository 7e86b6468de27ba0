/*
 * Shares one reflective property reference reading AccountFormState's document string value.
 */
package app.otp

import app.account.form.AccountFormState
import kotlin.reflect.KProperty1

object DocumentRef {
    val instance: KProperty1<AccountFormState, String> = AccountFormState::document
}
