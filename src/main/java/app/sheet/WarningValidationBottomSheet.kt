/*
 * Shows a warning bottom sheet. It inflates its layout into itself and lifts the action button
 * above the navigation bar by 20dp. A click on that button goes to a DispatchClickListener with
 * code 8, and hiding posts a DispatchRunnable with code 10 to the main thread 300 ms later.
 */
package app.sheet

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.PlaceDetails
import app.ui.dispatch.DispatchRunnable
import app.util2.AppUtils
import br.com.jalravo.ftz.R
import kotlin.jvm.JvmOverloads

class WarningValidationBottomSheet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BottomSheetView2(context, attrs, defStyleAttr) {
    @JvmField
    var eventListener: SheetMarker? = null

    init {
        val binding: PlaceDetails = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_bottom_sheet_warning_validation, this, true)
        dialog = binding.sheetRoot
        activity = AppUtils.getActivity(context)
        binding.actionButton.layoutParams = (binding.actionButton.layoutParams as ViewGroup.MarginLayoutParams).apply {
            bottomMargin = AppUtils.getNavigationBarHeight(activity) + AppUtils.dpToPx(20f).toInt()
        }
        binding.actionButton.setOnClickListener(DispatchClickListener(this, 8))
    }

    override fun hide() {
        super.hide()
        // The runnable runs 300 ms after super.hide() is called, on the main looper, whatever
        // thread calls hide.
        Handler(Looper.getMainLooper()).postDelayed(DispatchRunnable(this, 10), 300L)
    }

    fun setEventListener(listener: SheetMarker?) {
        eventListener = listener
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
