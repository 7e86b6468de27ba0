@file:JvmName("ListParcelWriter")

package app.auth.otp

import app.account.form.AccountFormState

/** The account form's sign-in identifier field (e-mail, CPF or CNPJ), as TaskRunnable hands it to updateField. */
@JvmField
val INSTANCE: (AccountFormState) -> String = AccountFormState::unspecified
