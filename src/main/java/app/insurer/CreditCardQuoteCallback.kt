/*
 * Adapts one two-argument function to several InsurerQuoteCreditCardActivity callbacks, choosing
 * the behaviour by kind and casting both untyped arguments to that kind's types.
 */
package app.insurer

import androidx.compose.runtime.Composer

import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteCreditCardActivity
import br.com.dormerix.zonaazul.model.form.FormField

import payment.CardFormController

class CreditCardQuoteCallback(
    val activity: InsurerQuoteCreditCardActivity,
    val kind: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(
        formState: Any?,
        existingValue: Any?
    ): Any? {
        when (kind) {
            // Kinds 0 and 1 pass the Composer and Int through to the activity's static render
            // functions and return their result.
            0 -> return InsurerQuoteCreditCardActivity.renderScreen(activity, formState as Composer, existingValue as Int)
            1 -> return InsurerQuoteCreditCardActivity.renderOverlay(activity, formState as Composer, existingValue as Int)
            2 -> {
                val controller = formState as CardFormController
                // The second argument is true only while currentStep is 0.
                activity.validateAndAdvance(
                    controller,
                    activity.currentStep.intValue == 0
                )
                return Unit
            }
            3 -> {
                val field = formState as FormField
                val value = existingValue as String?
                activity.onFieldChanged(field, value)
                return Unit
            }
            else -> {
                // Any other kind reads a value and a search type; only ZIPCODE and CHASSI start a
                // search.
                val value = formState as String
                val type = existingValue as String?
                if (type == "ZIPCODE") {
                    activity.searchZipCode(value)
                } else if (type == "CHASSI") {
                    activity.searchChassis(value)
                }
                return Unit
            }
        }
    }
}
