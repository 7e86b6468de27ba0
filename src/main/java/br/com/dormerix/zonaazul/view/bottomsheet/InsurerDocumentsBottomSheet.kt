/*
 * A bottom sheet that lists required documents. The binding initializer inflates the layout and
 * sets up a collapsed BottomSheetBehavior, and init then installs a vertical RecyclerView with its
 * adapter and the upload click handler. Callers store content with setData and a listener with
 * setListener. show displays the sheet and then fills the title, text and document list from the
 * stored data.
 */
package br.com.dormerix.zonaazul.view.bottomsheet

import bindings.InsurerDocumentsBottomSheetBinding

import widgets.RequiredDocumentsAdapter
import app.ui.components.BottomSheetCallback as SheetStateCallback

import sheets.InsurerDocumentsListener
import app.sheet.BottomSheetView as BaseBottomSheet

import listeners.SheetClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.dormerix.zonaazul.model.RequiredDocuments

import com.google.android.material.bottomsheet.BottomSheetBehavior

class InsurerDocumentsBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseBottomSheet(context, attrs, defStyleAttr) {

    private val binding: InsurerDocumentsBottomSheetBinding = DataBindingUtil
        .inflate<InsurerDocumentsBottomSheetBinding>(
            LayoutInflater.from(context), 2131558627, this, true
        ).also {
            block = it.block
            bottomSheetBehavior = BottomSheetBehavior.from(it.sheet)
            bottomSheetBehavior.addBottomSheetCallback(SheetStateCallback(this, 15))
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
        }

    /**
     * This is declared above the init block, so it already exists when init installs it on the
     * recycler.
     */
    private val adapter = RequiredDocumentsAdapter(context, this)

    private var data: RequiredDocuments? = null
    private lateinit var listener: InsurerDocumentsListener

    /**
     * Only stores the value; nothing on screen changes until the next show.
     */
    fun setData(value: RequiredDocuments?) {
        data = value
    }

    fun setListener(value: InsurerDocumentsListener) {
        listener = value
    }

    fun open() = show()

    fun close() = hide()

    /** The upload button: the sheet closes and the screen picks the documents. */
    fun upload() {
        // The sheet hides before the listener is notified, and setListener must have been called
        // first or the lateinit listener throws.
        hide()
        listener.onUploadDocuments()
    }

    init {
        binding.recycler.also {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            it.adapter = adapter
        }

        binding.upload.setOnClickListener(SheetClickListener(this, 24))
    }

    override fun show() {
        super.show()
        binding.apply {
            // When no data has been set, null is passed for the title, the text and the items.
            setTitle(data?.title)
            setText(data?.text)
            adapter.setItems(data?.requiredDocuments)
        }
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
