/*
 * A bottom sheet view whose init inflates the layout, attaches a BottomSheetBehavior that starts
 * collapsed, and passes slide-confirm and report taps to listener objects tagged with integer
 * codes. Callers set banner, confirmLabel, hasReport and hasConfirm, then call show, which copies
 * them into the binding just before the sheet is displayed.
 */
package br.com.dormerix.zonaazul.view.bottomsheet

import bindings.CancelSlideConfirmBottomSheetBinding

import debounce.DebouncedClickListener

import common.SlideConfirmListener

import widgets.SheetStateCallback

import sheets.BaseBottomSheet
import sheets.CancelSlideConfirmListener

import listeners.SheetClickListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil

import br.com.dormerix.zonaazul.model.Banner

import com.google.android.material.bottomsheet.BottomSheetBehavior

class CancelSlideConfirmBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseBottomSheet(context, attrs, defStyleAttr) {

    private val binding: CancelSlideConfirmBottomSheetBinding

    init {
        binding = DataBindingUtil
            .inflate<CancelSlideConfirmBottomSheetBinding>(
                LayoutInflater.from(context),
                2131558617,
                this,
                true
            ).apply {
                this@CancelSlideConfirmBottomSheet.setBlock(block)
                bottomSheetBehavior = BottomSheetBehavior.from(sheet)
                bottomSheetBehavior.addBottomSheetCallback(
                    SheetStateCallback(this@CancelSlideConfirmBottomSheet, 6)
                )
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
                slideButton.setConfirmListener(
                    SlideConfirmListener(this@CancelSlideConfirmBottomSheet, 23)
                )

                report.setOnClickListener(
                    DebouncedClickListener(
                        SheetClickListener(this@CancelSlideConfirmBottomSheet, 18)
                    )
                )
            }
    }

    override fun show() {
        // Without a banner the sheet is not shown at all, and needsRefresh keeps its previous
        // value.
        if (banner == null) return
        needsRefresh = false

        setConfirm(false)

        binding.apply {
            slideButton.setButtonLabel(confirmLabel)
            setBanner(this@CancelSlideConfirmBottomSheet.banner)
            report.visibility = if (hasReport) View.VISIBLE else View.GONE
            // The style string follows hasConfirm: true selects "CANCEL_CONFIRM" and false selects
            // "CANCEL".
            slideButton.setStyle(if (hasConfirm) "CANCEL_CONFIRM" else "CANCEL")
        }

        super.show()
    }

    /**
     * Kotlin runs property initializers and init blocks in source order, so these initializers run
     * after init; any value init gave these properties would be reset here.
     */
    var hasReport = true

    var hasConfirm = false
    var needsRefresh = false
    var confirmLabel: String? = null
    var banner: Banner? = null
    /**
     * This is lateinit, so reading it before a caller assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: CancelSlideConfirmListener

    companion object {
        const val DEFAULT_STATE = 0
    }
}
