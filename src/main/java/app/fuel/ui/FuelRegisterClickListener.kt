/*
 * Checks and stores the answer to the current question of a step-by-step fuel registration. It
 * then moves to the next question or, after the last one, hands everything to the gas station
 * list. The listener reads and writes the activity's shared state: currentPosition, selectedItems,
 * answers, questions, extras and the step counter in the binding. Each valid confirm appends one
 * answer and inserts one summary item.
 */
package app.fuel.ui

import android.content.Intent
import android.os.Parcelable
import android.view.View
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlGasStationListActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlRegisterActivity
import br.com.dormerix.zonaazul.model.FuelAnswer
import br.com.dormerix.zonaazul.model.FuelQuestion
import br.com.dormerix.zonaazul.model.FuelType
import java.util.Objects
import app.dispatch.DialogFactory
import app.ui.components.ConfirmationDialog
import app.binding.FuelAnswerInput

class FuelRegisterClickListener(
    val activity: FuelControlRegisterActivity,
    val action: Int
) : View.OnClickListener {

    // action: 0 help center, anything else confirms the current answer
    override fun onClick(view: View) {
        when (action) {
            0 -> activity.openHelpCenter("FUEL", null)
            else -> {
                // firstStep offsets both the summary insert index and the displayed step number;
                // countTabs is read before this tap inserts its item.
                val pageOffset = activity.firstStep
                val countTabs = activity.selectedItems?.size ?: 0
                val questionCount = activity.questions?.size ?: 0

                val validationAction = activity.fieldViews[activity.currentPosition] as FuelAnswerInput?

                val value: String? = validationAction?.maskedText?.maskedText

                // Turns a masked number that uses dot grouping and comma decimals into one that
                // Kotlin can parse: "1.234,56" becomes "1234.56", that is 1234.56F.
                val fixedValue: String? = value?.replace(".", "")?.replace(",", ".")
                val intValue: Float = if (fixedValue != null && fixedValue.isNotEmpty()) fixedValue.toFloat() else 0F

                // Blank input and a value of zero both stop here with a warning dialog, leaving
                // the position, the lists and the step unchanged.
                if (value.isNullOrEmpty() || intValue == 0F) {
                    ConfirmationDialog.show(
                        DialogFactory.create(activity, null),
                        null,
                        "Preencha o campo corretamente",
                        1L,
                        "WARNING"
                    )
                    return
                }

                val currentQuestion = activity.questions?.get(activity.currentPosition) as FuelQuestion?
                val value2: String? = currentQuestion?.symbol
                val suffix = currentQuestion?.symbolAlign
                val valueKey = currentQuestion?.field

                // The symbol goes after the value only when symbolAlign is "right": symbol "L" and
                // value "40,00" give "40,00 L", while any other alignment, null included, gives "L
                // 40,00".
                val typeName = if (suffix == "right") "$value $value2" else "$value2 $value"

                val type = FuelType(currentQuestion?.field, null, typeName, null)

                // The summary item is inserted at the absolute index firstStep + currentPosition
                // rather than appended.
                activity.selectedItems?.add(pageOffset + activity.currentPosition, type)

                // The stored amount is the same normalised text as a BigDecimal, which keeps the
                // exact decimal digits that the Float check above does not; toBigDecimalOrNull
                // yields null instead of throwing on text it cannot parse.
                val fuelAnswer = FuelAnswer(valueKey,
                    value.replace(".", "").replace(",", ".").toBigDecimalOrNull())

                activity.answers?.add(fuelAnswer)

                // The summary list is refreshed and scrolled to index countTabs, the size before
                // insertion, only while there were fewer items than questions.
                if (countTabs < questionCount) {
                    activity.itemAdapter?.setContentItems(activity.selectedItems)
                    activity.binding.recyclerView.smoothScrollToPosition(countTabs)
                }

                // With three questions, positions 0 and 1 advance the pager, while position 2 is
                // the last and opens the gas station list instead.
                if (activity.currentPosition < questionCount - 1) {
                    ++activity.currentPosition
                    activity.lockableViewPager.setCurrentItem(activity.currentPosition, true)
                } else {
                    val intent = Intent(activity, FuelControlGasStationListActivity::class.java)

                    // Each list goes into the shared extras bundle only when present and
                    // non-empty, so an empty one leaves that key holding whatever it already had.
                    if (activity.answers != null && activity.answers!!.isNotEmpty()) {
                        activity.extras?.putParcelableArrayList("answers",
                            ArrayList<Parcelable>(Objects.requireNonNull(activity.answers)))
                    }

                    if (activity.selectedItems != null && activity.selectedItems!!.isNotEmpty()) {
                        activity.extras?.putParcelableArrayList("selectedItems",
                            ArrayList<Parcelable>(Objects.requireNonNull(activity.selectedItems)))
                    }

                    if (activity.questions != null && activity.questions!!.isNotEmpty()) {
                        activity.extras?.putParcelableArrayList("questions",
                            ArrayList(Objects.requireNonNull(activity.questions) as List<Parcelable>))
                    }

                    intent.putExtra("bundle", activity.extras)
                    activity.startActivityForResult(intent, 0)
                    activity.animateSlideFromRight()
                }

                // This runs after the increment, so the step shown is the new position plus
                // firstStep; on the last question the position stays put and the step is set to
                // the same value again.
                activity.binding.setCurrentStep(activity.currentPosition + pageOffset)
            }
        }
    }
}
