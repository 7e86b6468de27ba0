/*
 * Runs one of four actions for the direct-debit quote screen, chosen by kind: going back, showing
 * the combo helper, submitting the form, or opening bank search. To submit, it hides the keyboard
 * and validates the outer form fields. It also validates a nested form, reached through one
 * field's trailing icon. It builds an InsurerFormAnswersBody keyed by the first field's label.
 * Only when both checks pass does it show loading, store the request on activity.formHolder and
 * post it on the default EventBus.
 */
package app.insurer

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.inputmethod.InputMethodManager
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteDirectDebitActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchBankActivity
import br.com.dormerix.zonaazul.model.form.InsurerFormAnswersBody
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.EventBus
import app.events.DirectDebitPreCheckoutRequest
import app.ui.form.BaseField
import app.ui.form.FormState
import app.util2.ValidationUtils

class DirectDebitFormAction(
    val activity: InsurerQuoteDirectDebitActivity,
    val kind: Int
) : () -> Any? {
    /**
     * Each branch yields a value so the result fits () -> Any?, and branches run only for side
     * effects end with Unit; any kind other than 0, 1 or 2 goes to the bank search branch.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> {
            activity.onBackPressed()
        }

        1 -> {
            activity.getComboHelper().showOn(
                activity,
                null
            )
            Unit
        }

        2 -> {
            val state = activity.formState

            val v = activity
                .getSystemService(
                    Context.INPUT_METHOD_SERVICE
                ) as InputMethodManager

            // Hiding the keyboard needs a focused view's window token, so with no focused view
            // nothing is hidden.
            activity
                .currentFocus?.let { view ->
                    v.hideSoftInputFromWindow(
                        view.windowToken, 0
                    )
                }

            // The nested form is the trailing icon of the first field whose errorMessage equals
            // DIRECT_DEBIT; with no match innerForm is null, and the inner validation, the
            // snapshot and the bankCode entry are all skipped.
            val innerForm = (state.value as FormState).fields.find { field ->
                field.errorMessage == "DIRECT_DEBIT"
            }?.trailingIcon

            var isFormValid = true

            // Stops at the first invalid field, showing a single alert
            for (baseField in (state.value as FormState).fields) {
                // validate() runs before the enabled check, so it is called on every field reached
                // even when that field's validation is off; only enabled failures stop the loop.
                if (!baseField.validate() && baseField.isValidationEnabled.value) {
                    ValidationUtils.showErrorAlert(
                        0, activity, activity.getString(R.string.insurer_form_error),
                        activity.logTag
                    )

                    isFormValid = false
                    break
                }
            }

            var isInnerFormValid = true

            // This pass has its own alert, so when both forms fail two alerts are shown, one from
            // each loop.
            innerForm?.let { form ->
                for (field in form.fields) {
                    if (!field.validate() && field.isValidationEnabled.value) {
                        ValidationUtils.showErrorAlert(
                            0, activity, activity.getString(R.string.insurer_form_error),
                            activity.logTag
                        )

                        isInnerFormValid = false
                        break
                    }
                }
            }

            // The first outer field supplies both the key of the params map and the bank code;
            // first() throws NoSuchElementException if the form has no fields.
            val title = (state.value as FormState).fields.first()
                .label

            val map = innerForm?.snapshot()?.toMutableMap()

            // Only a String value is parsed: "341" becomes 341, any other type gives null, and a
            // non-numeric string makes toInt() throw.
            val bankCode = (state.value as FormState).fields.first().selectedValue?.let { bankCode ->
                if (bankCode is String) {
                    bankCode.toInt()
                } else null
            }

            // When map exists the bankCode key is always written, even with a null value.
            map?.put("bankCode", bankCode)

            val params = mapOf(
                title to map
            )

            // The body is built before the validity check, so it is created even when nothing is
            // sent.
            val answers = InsurerFormAnswersBody(
                activity.currentVehicle?.registrationPlate,
                null, params,
                activity.selectVehicleSheet as Int?, null, null, null, null, null, null, null
            )

            if (isFormValid && isInnerFormValid) {
                activity.showLoading()

                // The stored request is the same object that is posted, so the activity keeps a
                // reference to what was sent.
                activity.formHolder = DirectDebitPreCheckoutRequest(answers)

                EventBus.getDefault()
                    .post(
                        activity.formHolder
                    )
            }

            Log.i(
                "FORM>>",
                "checkLogicMethod:  valid FORM:$isFormValid valid INNER FORM:$isInnerFormValid"
            )

            Unit
        }

        else -> {
            // The vehicle sheet value travels as the PRE_CHECKOUT_ID_EXTRA extra, and the chosen
            // bank comes back through resultLauncher.
            val intent = Intent(
                activity, InsurerQuoteSearchBankActivity::class.java
            )

            intent.putExtra(
                "PRE_CHECKOUT_ID_EXTRA",
                activity.selectVehicleSheet as Int?
            )

            activity.resultLauncher.launch(intent)

            activity.animateSlideFromRight()

            Unit
        }
    }

}
