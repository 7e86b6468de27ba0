/*
 * Loading indicator that inflates two stacked images and starts a separate animation on each as
 * soon as the view is constructed. Both Animation objects are loaded from resources in the
 * constructor and kept in public fields for callers.
 */
package br.com.dormerix.zonaazul.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.LoadingFuelingBinding
import br.com.jalravo.ftz.R

class LoadingFuelingView : FrameLayout {

    lateinit var binding: LoadingFuelingBinding

    val foregroundAnimation: Animation
    val backgroundAnimation: Animation

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.component_loading_fueling, this, true)
        } else {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.component_loading_fueling, this, true
            )
        }

        // These images come from the data binding, so this path needs binding to be initialized.
        val foregroundImageView = binding.foregroundImage
        val backgroundImageView = binding.backgroundImage

        foregroundAnimation = AnimationUtils.loadAnimation(
            context, R.anim.fueling_loading_foreground
        )

        backgroundAnimation = AnimationUtils.loadAnimation(
            context, R.anim.fueling_loading_background
        )

        foregroundImageView.run {
            // For a fresh view, animation is null, so comparing against true covers both "no
            // animation" and "not yet started"; one already started is left running.
            if (animation?.hasStarted() != true) {
                startAnimation(foregroundAnimation)
            }
        }

        backgroundImageView.run {
            if (animation?.hasStarted() != true) {
                startAnimation(backgroundAnimation)
            }
        }
    }
}
