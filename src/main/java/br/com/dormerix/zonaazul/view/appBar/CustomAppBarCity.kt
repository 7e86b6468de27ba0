/*
 * Inflates the app_bar_city layout into this frame and exposes its title, selector, arrow, buttons
 * and toolbar through getters on the data binding. In the layout editor it inflates the layout
 * plainly and leaves viewBinding unset, so setTitle and every getter would throw there. At runtime
 * init assigns the binding before any caller can reach these members.
 */
package br.com.dormerix.zonaazul.view.appBar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import app.binding.CustomAppBarCityBinding
import app.ui.components.MultiActionHandler
import br.com.jalravo.ftz.R

class CustomAppBarCity @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Assigned only outside edit mode, and any read before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: CustomAppBarCityBinding

    init {
        if (isInEditMode) {
            LayoutInflater.from(context).inflate(R.layout.app_bar_city, this, true)
        } else {
            viewBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.app_bar_city,
                this,
                true
            )
            ViewCompat.setOnApplyWindowInsetsListener(rootView, MultiActionHandler(15))
        }
    }

    fun setTitle(titleRes: Int?) {
        // A null resource id leaves the current title unchanged.
        titleRes?.let { viewBinding.title.setText(it) }
    }

    val title: TextView get() = viewBinding.title
    val select: LinearLayout get() = viewBinding.select
    val arrowDown: ImageView get() = viewBinding.arrowDown
    val helpButton: ImageView get() = viewBinding.helpButton
    val shareButton: ImageView get() = viewBinding.shareButton
    val closeButton: ImageView get() = viewBinding.closeButton
    val toolbar: Toolbar get() = viewBinding.toolbar
}
