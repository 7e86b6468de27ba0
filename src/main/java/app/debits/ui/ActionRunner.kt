/*
 * Packs four untyped payloads and an integer kind into one no-argument callable, so several click
 * and back actions share a single class. invoke switches on kind and casts the payloads back to
 * the types its branch expects; a payload of the wrong type for the chosen kind fails with a cast
 * exception only when invoked. The secondary constructor fixes kind to 6 and reorders its
 * arguments to match what the else branch reads.
 */
package app.debits.ui

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController as JourneyController
import androidx.navigation.NavHostController as JourneyHost
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyBillingDayActivity
import br.com.dormerix.zonaazul.model.form.FormField

class ActionRunner(
    @JvmField val payload1: Any?,
    @JvmField val payload2: Any?,
    @JvmField val payload3: Any?,
    @JvmField val payload4: Any?,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * Kind 6 has no branch of its own, so it falls into else; ActionRunner(field, search, select,
     * "x") stores search, field, select, "x" as payload1 to payload4.
     */
    constructor(
        field: FormField,
        onSearch: ((String?, String?, Any?) -> Unit)?,
        onSelect: ((FormField, Any?) -> Unit)?,
        value: String?,
    ) : this(onSearch, field, onSelect, value, 6)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            run {
                // The three states are cast as non-null before the callback check, and a null
                // callback makes invoke return null instead of Unit.
                val lambda = payload1 as ((Any?, Any?, Any?) -> Any?)?
                val s1 = payload2 as MutableState<*>
                val s2 = payload3 as MutableState<*>
                val s3 = payload4 as MutableState<*>
                if (lambda != null) {
                    // State values are read when the action runs, not when it was built.
                    lambda.invoke(s1.value, s2.value, s3.value)
                    Unit
                } else {
                    null
                }
            }
        }
        4 -> {
            // Back handling between the billing-day screens
            run {
                val nav: JourneyController = payload1 as JourneyHost
                val onPopDetails = payload2 as (() -> Unit)?
                val hasMonthly = payload3 as Boolean?
                val onEditDay = payload4 as (() -> Unit)?
                val state = ParkingMonthlyBillingDayActivity.DEFAULT_STATE
                // The route of the host's current back-stack entry decides the action; a route
                // other than details or selectDay does nothing and still returns Unit.
                val step = nav.currentBackStackEntry
                val screen = step?.destination?.route as String?
                if (screen == "details") {
                    onPopDetails?.invoke()
                } else {
                    if (screen == "selectDay") {
                        // A null flag counts as false, so selectDay navigates to details unless
                        // hasMonthly is true.
                        val hyper = hasMonthly ?: false
                        if (hyper) {
                            onEditDay?.invoke()
                        } else {
                            nav.navigate("details")
                        }
                    }
                }
                Unit
            }
        }
        else -> {
            // Form field selection: searchable fields open the search, others are selected directly
            run {
                val field = payload2 as FormField
                val onSearch = payload1 as ((String?, String?, Any?) -> Unit)?
                val onSelect = payload3 as ((FormField, Any?) -> Unit)?
                val value = payload4 as String?
                if (field.searchable == true) {
                    if (onSearch != null) {
                        field.type
                        // The same value fills both string arguments of the search callback.
                        onSearch.invoke(value, value, null)
                    } else {
                        null
                    }
                } else {
                    onSelect?.invoke(field, null)
                }
            }
        }
    }
}
