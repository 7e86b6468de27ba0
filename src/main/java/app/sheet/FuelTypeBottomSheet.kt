/*
 * Shows a bottom sheet that lists fuel types in a two-column grid and keeps the one the user taps.
 * Each opening resets the list and the choice, registers on the default EventBus, shows a loader
 * and posts a new ParkingContext request. Replies are matched to that request by equality. A
 * SearchResultsLoaded reply goes to a DispatchRunnable after 300 ms, and an ApiRejectEvent hides
 * the loader and shows an error. The button uses DispatchClickListener mode 1, which sets confirm
 * and dismisses.
 */
package app.sheet

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import br.com.dormerix.zonaazul.model.FuelType
import br.com.jalravo.ftz.R

import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.binding.BottomSheetFuelTypeBinding
import app.decoration.SpacingItemDecoration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.events.ApiRejectEvent
import app.events.ParkingContext
import app.events.SearchResultsLoaded
import app.listeners2.DispatchRunnable
import app.ui.components.BookingLocalAdapter
import app.ui.components.BottomSheetCallback
import app.util2.AppUtils
import app.util2.ValidationUtils

class FuelTypeBottomSheet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BottomSheetView(context, attrs, defStyleAttr) {

    val binding: BottomSheetFuelTypeBinding
    val adapter: BookingLocalAdapter

    @JvmField
    var listener: SelectionListener? = null
    var request: ParkingContext? = null
    var fuelTypes: java.util.ArrayList<FuelType>? = null
    var selectedFuel: FuelType? = null

    fun setListener(listener: SelectionListener) {
        this.listener = listener
    }

    init {
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.bottom_sheet_fuel_type,
            this,
            true
        )
        val recycler = binding.recycler

        // block and dialog come from the inflated layout and are stored in the base class fields;
        // block starts hidden.
        this.block = binding.block
        dialog = binding.dialog
        block?.visibility = View.GONE

        // State changes go to BottomSheetCallback mode 9, and the sheet begins collapsed.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.sheet)
        bottomSheetBehavior.addBottomSheetCallback(BottomSheetCallback(this, 9))
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

        adapter = BookingLocalAdapter(context, this)

        val layoutManager = GridLayoutManager(context, 2)
        recycler.layoutManager = layoutManager
        // Spacing values of 5 dp, 5 dp, 0 and 13 dp are converted to pixels and truncated to Int.
        recycler.addItemDecoration(
            SpacingItemDecoration(
                AppUtils.dpToPx(5.0f).toInt(),
                AppUtils.dpToPx(5.0f).toInt(),
                0,
                AppUtils.dpToPx(13.0f).toInt(),
                true
            )
        )
        recycler.adapter = adapter
        // A tapped fuel type becomes the sheet's choice; the adapter marks it as checked.
        adapter.listener = app.listeners.ItemClickListener { _, item, _ -> selectedFuel = item as FuelType? }

        binding.button.setOnClickListener(DispatchClickListener(this, 1))
    }

    override fun show() {
        super.show()
        // Each show starts with an empty list and no selection, and the adapter is cleared with
        // null, so items from an earlier opening do not linger.
        fuelTypes = java.util.ArrayList()
        selectedFuel = null
        adapter.update(null)
        // greenrobot EventBus throws if an object registers twice, so repeated shows without a
        // dismiss register only once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        binding.loadingView.show()
        // A new request object is made per show, so a reply to an earlier opening is ignored
        // unless it compares equal.
        request = ParkingContext()
        EventBus.getDefault().post(request)
    }

    /**
     * Also unregisters when the sheet leaves the window without a dismiss. The isRegistered check
     * makes this a no-op after dismiss.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun dismiss() {
        super.dismiss()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(arg: SearchResultsLoaded) {
        // Matching results are handed to DispatchRunnable mode 26 on the main looper 300 ms later;
        // replies to other requests are ignored.
        if (arg.request == request) {
            Handler(Looper.getMainLooper())
                .postDelayed(DispatchRunnable(26, this, arg), 300L)
        }
    }

    @Subscribe
    fun onEvent(arg: ApiRejectEvent) {
        // The loader is hidden and the error shown only for this sheet's own request.
        if (arg.request == request) {
            binding.loadingView.hide()
            ValidationUtils.showRequestError(context, arg, 1, null)
        }
    }
}
