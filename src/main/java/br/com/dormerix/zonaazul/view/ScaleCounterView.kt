/*
 * Shows a scale of five options inflated from component_scale_counter, holding a counter value and
 * an optional OpinionScalePresenter. Construction inflates the layout and attaches one shared
 * ActionClickListener2, built with this view and 20, to the root of each option; selectedListener
 * can be set directly or through setOnScaleCounterSelectedListener.
 */
package br.com.dormerix.zonaazul.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.ScaleCounterBinding
import app.listeners2.ActionClickListener2
import app.ui.components.OpinionScalePresenter
import br.com.jalravo.ftz.R

class ScaleCounterView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init only on the data-binding path, that is, when the view is not in edit mode.
     */
    lateinit var binding: ScaleCounterBinding

    /**
     * Starts at DEFAULT_COUNTER (0); no code in this class changes it afterwards.
     */
    var counter: Int = DEFAULT_COUNTER

    /**
     * Null until a listener is assigned; a later assignment replaces the earlier one.
     */
    var selectedListener: OpinionScalePresenter? = null

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.component_scale_counter, this, true)
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.component_scale_counter, this, true)
        }

        // A single instance serves all five option roots, so the five clicks reach the same
        // listener object.
        val listener = ActionClickListener2(this, 20)
        binding.option1.root.setOnClickListener(listener)
        binding.option2.root.setOnClickListener(listener)
        binding.option3.root.setOnClickListener(listener)
        binding.option4.root.setOnClickListener(listener)
        binding.option5.root.setOnClickListener(listener)
    }


    /**
     * Same effect as assigning selectedListener directly; a second call overwrites the first
     * listener.
     */
    fun setOnScaleCounterSelectedListener(listener: OpinionScalePresenter) {
        this.selectedListener = listener
    }

    companion object {

        const val DEFAULT_COUNTER = 0
    }

}
