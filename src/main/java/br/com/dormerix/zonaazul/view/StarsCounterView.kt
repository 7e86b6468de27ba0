/*
 * Shows a row of five stars inflated from component_stars_counter, holding a stars value and an
 * optional RatingStateHolder. Construction inflates the layout and attaches one shared
 * ActionClickListener2, built with this view and 23, to every star view; selectedListener is set
 * directly or through setOnStarCounterSelectedListener.
 */
package br.com.dormerix.zonaazul.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.StarsCounterBinding
import app.listeners2.ActionClickListener2
import app.ui.components.RatingStateHolder
import br.com.jalravo.ftz.R

class StarsCounterView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned in init only when the view is not in edit mode.
     */
    lateinit var binding: StarsCounterBinding

    /**
     * Starts at DEFAULT_STARS (0); no code in this class changes it.
     */
    var stars: Int = DEFAULT_STARS

    /**
     * Null until a listener is assigned; a later assignment replaces the earlier one.
     */
    var selectedListener: RatingStateHolder? = null

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.component_stars_counter, this, true)
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.component_stars_counter, this, true)
        }

        // A single instance is attached to all five stars.
        val listener = ActionClickListener2(this, 23)
        binding.star1.setOnClickListener(listener)
        binding.star2.setOnClickListener(listener)
        binding.star3.setOnClickListener(listener)
        binding.star4.setOnClickListener(listener)
        binding.star5.setOnClickListener(listener)
    }

    /**
     * Same effect as assigning selectedListener; a later call overwrites the earlier one.
     */
    fun setOnStarCounterSelectedListener(listener: RatingStateHolder) {
        this.selectedListener = listener
    }

    companion object {

        const val DEFAULT_STARS = 0
    }

}
