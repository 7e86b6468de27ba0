/*
 * Collects an opinion-scale rating for a form field. onCreate sets up the data-bound layout and
 * base views, fills the scale counter's left, center and right labels from the field, and sends
 * counter selections to a MultiTypeDispatcher with code 22. setupForm reads the counter value and
 * validates it as an OpinionScaleAnswer, shaking the counter when validation fails.
 */
package br.com.dormerix.zonaazul.activity.valtanex

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import binding.ZulFormOpinionScaleBinding
import app.util2.AppUtils
import app.valtanex.BaseValtaNexActivity
import booking.ui.MultiTypeDispatcher
import br.com.jalravo.ftz.R
import br.com.jalravo.typeform.FieldType
import br.com.jalravo.typeform.OpinionScaleAnswer

class ValtaNexOpinionScaleActivity : BaseValtaNexActivity() {

    lateinit var binding: ZulFormOpinionScaleBinding

    override fun onCreate(bundle: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_zul_form_opinion_scale)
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

        with(binding.scaleCounter) {
            val steps = currentField?.properties?.steps
            val labels = currentField?.properties?.labels
            val startAtOne = currentField?.properties?.startAtOne
            // Inside with, this.binding is the scale counter's own binding, not the activity's.
            val counterBinding = this.binding
            // Each label falls back to a fixed Portuguese default when the field gives none.
            counterBinding.setLeftLabel(labels?.left ?: "Ruim")
            counterBinding.setCenterLabel(labels?.center ?: "Bom")
            counterBinding.setRightLabel(labels?.right ?: "Ótimo")
        }

        binding.scaleCounter.setOnScaleCounterSelectedListener(MultiTypeDispatcher(this, 22))
    }

    override fun setupForm() {
        val counter: Int = binding.scaleCounter.counter

        currentField?.let { field ->
            val answer: OpinionScaleAnswer? = when {
                field.type == FieldType.OPINION_SCALE -> {
                    when {
                        // Only a positive counter makes an answer. A counter of 0 gives null,
                        // which is then passed to validateAnswer.
                        counter > 0 -> OpinionScaleAnswer(counter)
                        else -> null
                    }
                }
                else -> null
            }
            Log.i("INPUT>>", "answer: $answer")
            if (!validateAnswer(answer, field)) {
                shakeView(binding.scaleCounter)
                return
            }
        }
    }
}
