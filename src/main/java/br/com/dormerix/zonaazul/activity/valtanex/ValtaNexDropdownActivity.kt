/*
 * Collects a single dropdown choice for a form field. onCreate sets up the data-bound layout and
 * base views in the same way as the other form screens, and sends taps on the dropdown container
 * to a DispatchClickListener with code 10. It also creates an AddressSearchSheet whose dismissal
 * goes to a DismissListener with code 23. setupForm wraps the current choice in a ChoiceAnswer for
 * DROPDOWN fields and shakes the container when validateAnswer rejects it.
 */
package br.com.dormerix.zonaazul.activity.valtanex

import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import binding.ZulFormDropdownBinding
import app.listeners2.DismissListener
import app.sheet.AddressSearchSheet
import app.sheet.DispatchClickListener
import app.util2.AppUtils
import app.valtanex.BaseValtaNexActivity
import br.com.jalravo.ftz.R
import br.com.jalravo.typeform.ChoiceAnswer
import br.com.jalravo.typeform.ChoiceAnswerOption
import br.com.jalravo.typeform.FieldPropertyChoice
import br.com.jalravo.typeform.FieldType

class ValtaNexDropdownActivity : BaseValtaNexActivity() {

    var choice: FieldPropertyChoice? = null
    /**
     * This list is reused for each answer; setupForm clears it first, so it holds at most one
     * option.
     */
    val selectedOptions = ArrayList<ChoiceAnswerOption>()

    lateinit var dropdown: AddressSearchSheet

    lateinit var binding: ZulFormDropdownBinding

    override fun onCreate(bundle: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zul_form_dropdown)
        toolbarView = binding.toolbar
        contentView = binding.content

        val bottomHeight = AppUtils.getNavigationBarHeight(this)
        val layoutParams = binding.content.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = bottomHeight
        binding.content.layoutParams = layoutParams

        loadingView = binding.loading
        animatedLayout = binding.animatedLayout

        super.onCreate(bundle)
        binding.setField(currentField)

        binding.dropdownContainer.setOnClickListener(DispatchClickListener(this, 10))

        dropdown = AddressSearchSheet(this)
        dropdown.setListener(DismissListener(this, 23))
    }

    override fun setupForm() {
        currentField?.let { field ->
            val answer: ChoiceAnswer? = when {
                field.type == FieldType.DROPDOWN -> {
                    when {
                        // An answer is built when the choice has a ref or a label, even if the
                        // other is null. A null choice, or one with neither, gives a null answer.
                        choice?.ref != null || choice?.label != null -> {
                            selectedOptions.clear()
                            val option = ChoiceAnswerOption(choice?.ref, choice?.label, null)
                            selectedOptions.add(option)
                            ChoiceAnswer(selectedOptions)
                        }
                        else -> null
                    }
                }
                else -> null
            }
            if (!validateAnswer(answer, field)) {
                shakeView(binding.dropdownContainer)
                return
            }
        }
    }
}
