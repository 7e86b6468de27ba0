/*
 * Dropdown bottom sheet that lists the choices of TypeFormUtils.currentField in a RecyclerView.
 * The choices are read once, when the sheet is built, so the list matches the field that was
 * current at that moment. init sets the search hint and empty-state text, configures the behavior,
 * close button and search listener, and attaches ItemSelectionHandler to the adapter. It then
 * gives the recycler a vertical layout with spacing and fills the adapter. hideKeyboard clears
 * focus from the search field and hides the soft keyboard. mainHandler is tied to the main looper.
 */
package br.com.dormerix.zonaazul.view.bottomsheet

import adapters.SimpleTextAdapter
import app.decoration.SpacingItemDecoration
import tasks.DelayedRunnable
import callbacks.BottomSheetStateCallback
import handlers.ItemSelectionHandler
import sheets.BaseBottomSheet
import sheets.TypeFormDropDownListener
import sheets.BottomSheetClickListener
import sheets.TypeFormSearchListener
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import br.com.jalravo.ftz.R
import br.com.dormerix.zonaazul.utils.TypeFormUtils
import br.com.jalravo.typeform.FieldPropertyChoice
import com.google.android.material.bottomsheet.BottomSheetBehavior
import bindings.TypeFormDropDownBottomSheetBinding

class TypeFormDropDownBottomSheet @JvmOverloads constructor(context: Context,
                                                            attrs: AttributeSet? = null,
                                                            defStyleAttr: Int = 0
) : BaseBottomSheet(context, attrs, defStyleAttr) {

    private val binding: TypeFormDropDownBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), 2131624172, this, true)

    lateinit var listener: TypeFormDropDownListener

    var searchEnabled = false

    var choiceSelected = false

    var selectedChoice: FieldPropertyChoice? = null

    /**
     * Because this is bound to the main looper, runnables posted through it run on the UI thread
     * whichever thread posts them.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    private val keyboardTask = DelayedRunnable(this, 21)

    private val adapter = SimpleTextAdapter(context, R.layout.cell_simple_text_regular_centralized, 160, null)
    /**
     * This initializer sits above init, so the value is ready when init calls setItems. It is null
     * if currentField, its properties or its choices is null. toMutableList builds a new list, so
     * changes to it do not touch the field's own list.
     */
    private val choices = TypeFormUtils.currentField?.properties?.choices?.toMutableList()

    init {
        // These binding texts are set once at construction and never changed afterward.
        binding.searchHint = "Buscar..."
        binding.emptyText = "Nenhum resultado\nencontrado!"

        bottomSheetBehavior = BottomSheetBehavior.from(binding.sheet)
        bottomSheetBehavior.addBottomSheetCallback(BottomSheetStateCallback(this, 23))
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)

        binding.closeButton.setOnClickListener(BottomSheetClickListener(this, 2))

        binding.searchField.setListener(TypeFormSearchListener(this, 0))

        adapter.onItemClickListener = ItemSelectionHandler(this, 8)
        binding.recycler.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            // getDimension returns pixels as a float and toInt truncates them, so 8.75 becomes 8.
            it.addItemDecoration(SpacingItemDecoration(0, 0, 0,
                    resources.getDimension(R.dimen.margin_small).toInt(),
                    true))
            it.adapter = adapter
            // With nested scrolling off, the recycler does not pass its scroll as nested-scroll
            // events to coordinating parents such as the bottom sheet behavior.
            it.isNestedScrollingEnabled = false
        }
        // choices may be null when no current field or choices exist, and it is passed to the
        // adapter unchanged.
        adapter.setItems(choices)
    }

    fun hideKeyboard() {
        // The search field loses focus before the keyboard is hidden, so it no longer holds the
        // cursor once the keyboard is gone.
        binding.searchField.clearFocus()
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as
                InputMethodManager
        manager.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

}
