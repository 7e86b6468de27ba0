/*
 * Holds direct references to the views of the activation detail screen, looked up once by id from
 * the root given to the constructor, plus two untyped variables that callers set. The constructor
 * fills every final field in one pass. The toolbar's three views are looked up inside the
 * toolbar_layout subtree rather than from the root, so they sit in their own holder. setActivation
 * and setVehicle only store their argument; no view changes when they are called.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_activation_detail (ActivationDetailActivity): finds its views by id.
 */
public class ActivationDetailBinding extends RowBinding {

    public final android.view.View activationProgress;
    public final androidx.viewpager.widget.ViewPager activationViewPager;
    public final android.widget.TextView addFundsTextView;
    public final android.view.View bottomContainer;
    public final android.view.View overlayBgView;
    public final android.view.View parkingMeterLayout;
    public final android.widget.TextView paymentMethodTextView;
    public final br.com.dormerix.zonaazul.view.TimerView quickActions;
    public final android.widget.TextView reduceSpaceTextView;
    public final androidx.core.widget.NestedScrollView scrollContainer;
    public final android.view.View statusBar;
    public final android.widget.TextView statusTextView;
    public final android.widget.TextView stopTextView;
    public final br.com.dormerix.zonaazul.view.PageIndicatorView tabLayout;
    public final android.view.View timeValue;
    public final androidx.appcompat.widget.SwitchCompat toggleSilentMode;
    public final android.view.View vehicleActionsLayout;
    public final br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet vehicleSelector;
    /**
     * Built from the toolbar_layout view, not the root, so the toolbar ids are searched only
     * within that subtree.
     */
    public final ToolbarViews toolbar;
    public Object activation;
    public Object vehicle;

    /** The views of the toolbar part of the layout. */
    public static final class ToolbarViews {
        public final androidx.appcompat.widget.Toolbar toolbar;
        public final android.widget.TextView priceTextView;
        public final android.widget.TextView subtitleTextView;
        public Object user;

        /**
         * root here is the toolbar_layout container; findViewById returns null for any id it
         * lacks, so these fields are null if the layout omits those views.
         */
        ToolbarViews(View root) {
            toolbar = root.findViewById(R.id.toolbar);
            priceTextView = root.findViewById(R.id.price_text_view);
            subtitleTextView = root.findViewById(R.id.subtitle_text_view);
        }
    }

    public ActivationDetailBinding(DataBindingComponent component, View root) {
        super(component, root);
        activationProgress = root.findViewById(R.id.activation_progress);
        activationViewPager = root.findViewById(R.id.activation_view_pager);
        addFundsTextView = root.findViewById(R.id.add_funds_text_view);
        bottomContainer = root.findViewById(R.id.bottom_container);
        overlayBgView = root.findViewById(R.id.overlay_bg_view);
        parkingMeterLayout = root.findViewById(R.id.parking_meter_layout);
        paymentMethodTextView = root.findViewById(R.id.payment_method_text_view);
        quickActions = root.findViewById(R.id.quick_actions);
        reduceSpaceTextView = root.findViewById(R.id.reduce_space_text_view);
        scrollContainer = root.findViewById(R.id.scroll_container);
        statusBar = root.findViewById(R.id.status_bar);
        statusTextView = root.findViewById(R.id.status_text_view);
        stopTextView = root.findViewById(R.id.stop_text_view);
        tabLayout = root.findViewById(R.id.tab_layout);
        timeValue = root.findViewById(R.id.time_value);
        toggleSilentMode = root.findViewById(R.id.toggle_silent_mode);
        vehicleActionsLayout = root.findViewById(R.id.vehicle_actions_layout);
        vehicleSelector = root.findViewById(R.id.vehicle_selector);
        // toolbar_layout must be present in the layout, because a null container would make the
        // first lookup in the ToolbarViews constructor fail.
        toolbar = new ToolbarViews(root.findViewById(R.id.toolbar_layout));
    }

    /**
     * Only keeps the value in the public field; it neither refreshes any view nor starts a rebind.
     */
    public void setActivation(Object activation) {
        this.activation = activation;
    }

    public void setVehicle(Object vehicle) {
        this.vehicle = vehicle;
    }
}
