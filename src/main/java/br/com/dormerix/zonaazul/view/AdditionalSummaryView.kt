/*
 * Custom frame layout that inflates its summary layout and shows a vertical list through a
 * ClusterGridAdapter. The constructor inflates first, then builds the adapter, then attaches it to
 * the binding's recycler view with a linear layout manager. Callers fill the list through the
 * public adapter field.
 */
package br.com.dormerix.zonaazul.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AdditionalSummaryBinding
import app.listeners2.ClusterGridAdapter
import br.com.jalravo.ftz.R

class AdditionalSummaryView : FrameLayout {

    lateinit var binding: AdditionalSummaryBinding

    val adapter: ClusterGridAdapter

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        if (isInEditMode) {
            LayoutInflater.from(context)
                .inflate(R.layout.component_additional_summary, this, true)
        } else {
            binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.component_additional_summary, this, true
            )
        }

        adapter = ClusterGridAdapter(
            context,
            R.layout.item_additional_summary,
            221,
            null,
            1
        )

        binding.recyclerView.run {
            // Nested scrolling is turned off so that an enclosing scroll parent drives the
            // scrolling, not this list.
            isNestedScrollingEnabled = false
            // The qualified this is needed because inside run, plain adapter names the
            // RecyclerView's own property.
            adapter = this@AdditionalSummaryView.adapter
            layoutManager = LinearLayoutManager(context)
        }
    }
}
