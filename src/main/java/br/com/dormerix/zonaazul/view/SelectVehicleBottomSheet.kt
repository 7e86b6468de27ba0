/*
 * Presents a bottom sheet listing the user's vehicles for selection. Init builds the header, a
 * description shown only when the current city supports auto-activation, the close button, a
 * BottomSheetBehavior that starts collapsed, and the RecyclerView with its
 * MultiTypeRecyclerAdapter. show() reads the current and stored vehicle ids, fills the adapter,
 * logs the screen and expands the sheet; hide() notifies eventListener and collapses it. isOpen
 * reads sheetState, which is never assigned inside this class.
 */
package br.com.dormerix.zonaazul.view

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.binding.SelectVehicleBottomSheetBinding
import app.cache.ThemeUtils
import app.cache.VehicleRepository
import app.dispatch.ActionDispatcher
import app.fuel.ui.MultiTypeRecyclerAdapter
import app.listeners.HeaderItem
import app.listeners2.ActionClickListener2
import listeners.ItemActionListener
import app.tasks.ActionRunnable
import app.ui.components.BottomSheetCallback
import app.ui.components.MultiActionHandler
import app.ui.components.VehicleCallbacks
import app.util2.AppUtils
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

class SelectVehicleBottomSheet @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A property initializer placed before init runs first, so the init block can already use it.
     */
    private val binding: SelectVehicleBottomSheetBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.bottom_sheet_select_vehicle, this, true)

    /**
     * Filled by show() from the VEHICLE_SELECTED_ID preference, replaced by the first vehicle's id
     * when it is null or -1.
     */
    var selectedVehicleId: Long? = null
    /**
     * Id of the repository's selected vehicle, or -1 when there is none; set in show().
     */
    var currentVehicleId: Long? = null
    var eventListener: VehicleCallbacks? = null

    var isSelectionEnabled = false
    var isShowing = false

    /**
     * True for any state other than collapsed or hidden, for example STATE_EXPANDED or
     * STATE_DRAGGING; it follows sheetState, not the behavior's own state.
     */
    val isOpen: Boolean
        get() = sheetState != BottomSheetBehavior.STATE_COLLAPSED && sheetState != BottomSheetBehavior.STATE_HIDDEN

    /**
     * Used for analytics and the navigation-bar height; show() fills it from the context when that
     * height reads 0.
     */
    var activity: Activity? = null


    val adapter: MultiTypeRecyclerAdapter

    @JvmField val handler: Handler
    val refreshRunnable: ActionRunnable
    /**
     * Starts as hidden even though init puts the behavior in the collapsed state; isOpen is false
     * for both.
     */
    var sheetState = BottomSheetBehavior.STATE_HIDDEN
    private val behavior: BottomSheetBehavior<View>

    init {
        val tvDescription = binding.descriptionText
        val rvVehicles = binding.vehicleList

        // Bound to the main looper, so anything posted through it runs on the UI thread.
        handler = Handler(Looper.getMainLooper())
        refreshRunnable = ActionRunnable(this, 21)

        binding.headerContainer.apply {
            ViewCompat.setOnApplyWindowInsetsListener(this, MultiActionHandler(2))
            // Top padding equal to the status bar height.
            setPadding(0, AppUtils.getStatusBarHeight(), 0, 0)
        }

        val city = ThemeUtils.getCurrentCity()
        val publicParkingConfig = city?.publicParkingConfig
        // Only an explicit true counts: a null city, config or flag hides the description and
        // skips the subtitle.
        val supportsAutoActivation = publicParkingConfig != null && publicParkingConfig.supportsAutoActivation == true
        tvDescription.setVisibility(if (supportsAutoActivation) View.VISIBLE else View.GONE)
        if (supportsAutoActivation) {
            val user = VehicleRepository.getUser()
            // The same strict check for the user: a null user or flag selects the disabled
            // subtitle.
            val hasAutoActivationActive = user != null && user.hasAutoActivation == true
            tvDescription.text = context.getString(
                    if (hasAutoActivationActive) R.string.auto_activation_enabled_subtitle 
                    else R.string.auto_activation_disabled_subtitle)
        }

        binding.closeButton.setOnClickListener(ActionClickListener2(this, 21))

        behavior = BottomSheetBehavior.from<View>(binding.bottomSheet)
        behavior.addBottomSheetCallback(BottomSheetCallback(this, 1))
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)

        adapter = MultiTypeRecyclerAdapter(context, this,
                intArrayOf(R.id.edit_button))
        rvVehicles.layoutManager = LinearLayoutManager(context)
        rvVehicles.adapter = adapter
        // Nested scrolling is switched off for the list.
        rvVehicles.isNestedScrollingEnabled = false

        adapter.contentClickListener = ActionDispatcher(
                26, this, context)

        adapter.buttonClickListener = ItemActionListener(
                this, 10)
    }

    fun hide() {
        // The listener hears onClear before the sheet collapses.
        if (eventListener != null) {
            eventListener!!.onClear()
        }

        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
    }

    fun show() {
        val selectedVehicle = VehicleRepository.getSelectedVehicle(context)
        // A missing selected vehicle becomes -1, not null.
        currentVehicleId = selectedVehicle?.id ?: -1L
        selectedVehicleId = AppUtils.getPrefLong(context, "VEHICLE_SELECTED_ID")

        val vehicles = VehicleRepository.getAllVehicles(null)

        // Example: three vehicles and a stored id of -1 make the first vehicle's id the selection;
        // a null or empty list clears the items and leaves the stored id as read.
        if (vehicles != null && vehicles.size > 0) {
            if (selectedVehicleId == null || selectedVehicleId == -1L) {
                selectedVehicleId = (vehicles[0] as Vehicle).id
            }

            adapter.setContentItems(vehicles)

            adapter.notifyDataSetChanged()

            adapter.addHeader(HeaderItem(null, 1,
                    R.layout.footer_vehicle_add_new, 0, R.id.add_button))
        } else {
            adapter.setContentItems(null)
        }

        val activity = activity
        // With activity null, the context is used for getInstance, while trackScreen and
        // getScreenName still receive the null activity.
        AnalyticsTracker.getInstance(activity ?: context).trackScreen(activity, AnalyticsTracker.getScreenName(
                null, R.string.screen_vehicle_selector, activity))

        var navbarHeight = AppUtils.getNavigationBarHeight(this.activity)
        // A height of 0 triggers a lookup of the activity from the context, which is stored in the
        // field before the height is read again.
        if (navbarHeight == 0) {
            this.activity = AppUtils.getActivity(context)
            navbarHeight = AppUtils.getNavigationBarHeight(this.activity)
        }
        // Bottom padding equal to the navigation bar height.
        binding.vehicleList.setPadding(0, 0, 0, navbarHeight)

        // The sheet expands only after the list, analytics and padding have been set up.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
