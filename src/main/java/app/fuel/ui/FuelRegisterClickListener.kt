package app.fuel.ui

import android.content.Intent
import android.view.View
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlGasStationListActivity
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlRegisterActivity
import br.com.dormerix.zonaazul.model.FuelAnswer
import br.com.dormerix.zonaazul.model.FuelType
import java.util.Objects
import app.dispatch.DialogFactory
import app.ui.components.ConfirmationDialog
import binding.FuelAnswerInputBinding

/**
 * Drives the fuel register pager: each confirm stores the answer for the current page and moves
 * on, or leaves for the gas station list after the last question.
 */
class FuelRegisterClickListener(
    val activity: FuelControlRegisterActivity,
    val action: Int
) : View.OnClickListener {

    // action: 0 help center, anything else confirms the current answer
    override fun onClick(view: View) {
        when (action) {
            0 -> activity.openHelpCenter("FUEL", null)
            else -> {
                val pageOffset = activity.pageOffset
                val countTabs = activity.fuelTypeItems?.size ?: 0
                val questionCount = activity.items?.size ?: 0

                val validationAction = activity.fieldViews[activity.currentPage] as FuelAnswerInputBinding?

                val value: String? = validationAction?.input?.maskedText

                // Input uses dots for thousands and a comma for decimals, e.g. "1.234,56" becomes
                // "1234.56" before parsing.
                val fixedValue: String? = value?.replace(".", "")?.replace(",", ".")
                val intValue: Float = if (fixedValue != null && fixedValue.isNotEmpty()) fixedValue.toFloat() else 0F

                // Empty input or a zero value shows a warning and leaves the page unchanged.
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

                val currentQuestion = activity.items?.get(activity.currentPage)
                val value2: String? = currentQuestion?.symbol
                val suffix = currentQuestion?.symbolAlign
                val valueKey = currentQuestion?.field

                // The pill label puts the field symbol on the side given by symbolAlign, e.g. "40
                // L" for right, otherwise "R$ 40" style.
                val typeName = if (suffix == "right") "$value $value2" else "$value2 $value"

                val type = FuelType(currentQuestion?.field, null, typeName, null)

                // The answered pill goes after the pageOffset leading tabs, at the current
                // question's slot.
                activity.fuelTypeItems?.add(pageOffset + activity.currentPage, type)

                val fuelAnswer = FuelAnswer(valueKey,
                    value.replace(".", "").replace(",", ".").toBigDecimalOrNull())

                activity.stepHistory?.add(fuelAnswer)

                // Pills are refreshed and scrolled only while fewer tabs existed than questions.
                if (countTabs < questionCount) {
                    activity.pillAdapter?.submitItems(activity.fuelTypeItems)
                    activity.binding.recyclerView.m0(countTabs)
                }

                // Before the last question the pager advances; on the last, all answers, pills and
                // questions go in the bundle, each only when not empty.
                if (activity.currentPage < questionCount - 1) {
                    ++activity.currentPage
                    activity.lockableViewPager.setCurrentItem(activity.currentPage, true)
                } else {
                    val intent = Intent(activity, FuelControlGasStationListActivity::class.java)

                    if (activity.stepHistory != null && activity.stepHistory!!.isNotEmpty()) {
                        activity.extras?.putParcelableArrayList("answers",
                            ArrayList(Objects.requireNonNull(activity.stepHistory)))
                    }

                    if (activity.fuelTypeItems != null && activity.fuelTypeItems!!.isNotEmpty()) {
                        activity.extras?.putParcelableArrayList("selectedItems",
                            ArrayList(Objects.requireNonNull(activity.fuelTypeItems)))
                    }

                    if (activity.items != null && activity.items!!.isNotEmpty()) {
                        activity.extras?.putParcelableArrayList("questions",
                            ArrayList(Objects.requireNonNull(activity.items)))
                    }

                    intent.putExtra("bundle", activity.extras)
                    activity.startActivityForResult(intent, 0)
                    activity.animateSlideFromRight()
                }

                activity.binding.selectedTab = activity.currentPage + pageOffset
            }
        }
    }
}
