/*
 * Bottom sheet offering gallery, camera and close actions, each wired to
 * UploadGalleryChooseClickListener with codes 0, 1 and 2. init fills the base block and behavior
 * fields, registers a state callback and starts collapsed. Callers set uploadMask before show.
 * show clears any earlier selectedPath, binds the mask, sets the base blockClickable flag to false
 * and then runs the base show.
 */
package br.com.dormerix.zonaazul.view.bottomsheet

import callbacks.BottomSheetStateCallback
import sheets.BaseBottomSheet
import sheets.UploadGalleryChooseListener
import sheets.UploadGalleryChooseClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import br.com.dormerix.zonaazul.model.UploadMask
import com.google.android.material.bottomsheet.BottomSheetBehavior
import bindings.UploadGalleryChooseBottomSheetBinding

class UploadGalleryChooseBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBottomSheet(context, attrs, defStyleAttr) {

    private val binding: UploadGalleryChooseBottomSheetBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), 2131624176, this, true
    )

    lateinit var listener: UploadGalleryChooseListener

    /**
     * This is reset to null on every show, so a path chosen during an earlier display does not
     * carry over.
     */
    var selectedPath: String? = null

    var uploadMask: UploadMask? = null

    init {
        block = binding.block
        bottomSheetBehavior = BottomSheetBehavior.from(binding.sheet)
        bottomSheetBehavior.addBottomSheetCallback(BottomSheetStateCallback(this, 24))
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)

        binding.galleryButton.setOnClickListener(UploadGalleryChooseClickListener(this, 0))
        binding.cameraButton.setOnClickListener(UploadGalleryChooseClickListener(this, 1))
        binding.closeButton.setOnClickListener(UploadGalleryChooseClickListener(this, 2))
    }

    override fun show() {
        selectedPath = null
        // uploadMask is bound as is, so a null mask clears the earlier binding.
        binding.uploadMask = uploadMask
        // This is set before super.show() so the value is in place when the base class shows the
        // sheet.
        blockClickable = false
        super.show()
    }

}
