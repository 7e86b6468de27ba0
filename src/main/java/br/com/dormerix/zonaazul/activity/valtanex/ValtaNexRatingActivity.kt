/*
 * Shows a star rating for the current form field and turns the selected star count into a
 * RatingAnswer. onCreate binds the layout and sets the content view's bottom margin to the
 * navigation bar height. It then passes the views to the base activity before calling its
 * onCreate, and star selections are reported through a ListenerAction. setupForm validates the
 * count and shakes the stars when validation rejects it.
 */
package br.com.dormerix.zonaazul.activity.valtanex

import android.os.Bundle
import android.util.Log
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import br.com.jalravo.ftz.R
import br.com.jalravo.typeform.FieldType
import br.com.jalravo.typeform.RatingAnswer

import app.binding.ActivityValtaNexRatingBinding
import app.listeners2.ListenerAction
import app.util2.AppUtils
import app.valtanex.BaseValtaNexActivity

class ValtaNexRatingActivity : BaseValtaNexActivity() {

    lateinit var binding: ActivityValtaNexRatingBinding

    override fun setupForm() {
        currentField?.let {
            var answer: RatingAnswer? = null
            when (it.type) {
                FieldType.RATING -> {
                    // Zero stars means nothing was chosen, so answer is still null when it reaches
                    // validateAnswer.
                    if (binding.starsCounter.stars > 0)
                        answer = RatingAnswer(binding.starsCounter.stars)
                }
                else -> {}
            }
            Log.i("INPUT>>", "answer: $answer")
            if (!validateAnswer(answer, currentField)) {
                shakeView(binding.starsCounter)
                return
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {

        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_zul_form_rating)

        this.toolbarView = this.binding.toolbar
        this.contentView = binding.content
        val navigationBarHeight = AppUtils.getNavigationBarHeight(this)
        val btnBack = binding.content
        // The cast requires the content view's layout params to be margin params; any other kind
        // throws ClassCastException.
        val params = btnBack.layoutParams as ViewGroup.MarginLayoutParams
        params.bottomMargin = navigationBarHeight
        btnBack.layoutParams = params

        this.loadingView = this.binding.loading
        this.animatedLayout = this.binding.animated

        super.onCreate(savedInstanceState)

        binding.setField(currentField)

        binding.starsCounter.setOnStarCounterSelectedListener(ListenerAction(this, 26))
    }
}
