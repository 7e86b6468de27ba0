/*
 * Declares the views of a vehicle maintenance screen and its three bound variables: the vehicle,
 * its maintenance timeline and a refreshing flag. The constructor only stores the views it is
 * given, and a concrete subclass implements the three abstract setters that push values into the
 * layout. Two helpers let callers treat refreshing as a primitive boolean: writes are routed
 * through the abstract setter, and a null value reads as false.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.dormerix.zonaazul.model.MaintenanceTimeline;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class VehicleMaintenanceBinding extends ViewDataBinding {
    public final FloatingActionButton addButton;

    public final CustomAppBarHelp appBar;

    public final ShapeableImageView vehicleImage;

    public final RelativeLayout emptyState;

    public final RelativeLayout contentLayout;

    public final LoadingView loadingView;

    public final RecyclerView timelineList;

    public final SwipeRefreshLayout swipeRefresh;

    public final SelectVehicleBottomSheet vehicleSheet;

    public final ConstraintLayout rootLayout;

    public final SwitchCompat switchButton;

    /**
     * A binding object rather than a view; it is stored as given, and nothing in this class sets
     * its variables.
     */
    public final HeaderVehicleBinding summaryBinding;

    public Vehicle vehicle;

    public MaintenanceTimeline timeline;

    /**
     * Boxed, so it can be null before the first set; isRefreshing treats that null as not
     * refreshing.
     */
    public Boolean refreshing;

    public VehicleMaintenanceBinding(final DataBindingComponent _bindingComponent, final View _root,
                                     final FloatingActionButton addButton, final CustomAppBarHelp appBar,
                                     final ShapeableImageView vehicleImage, final RelativeLayout emptyState,
                                     final RelativeLayout contentLayout, final LoadingView loadingView,
                                     final RecyclerView timelineList, final SwipeRefreshLayout swipeRefresh,
                                     final SelectVehicleBottomSheet vehicleSheet, final ConstraintLayout rootLayout,
                                     final SwitchCompat switchButton, final HeaderVehicleBinding summaryBinding) {
        // The 1 tells the base class to track one observable local field, compared with 0 in
        // TabbedListBinding.
        super((Object) _bindingComponent, _root, 1);
        this.addButton = addButton;
        this.appBar = appBar;
        this.vehicleImage = vehicleImage;
        this.emptyState = emptyState;
        this.contentLayout = contentLayout;
        this.loadingView = loadingView;
        this.timelineList = timelineList;
        this.swipeRefresh = swipeRefresh;
        this.vehicleSheet = vehicleSheet;
        this.rootLayout = rootLayout;
        this.switchButton = switchButton;
        this.summaryBinding = summaryBinding;
    }

    public abstract void setVehicle(final Vehicle vehicle);

    public abstract void setTimeline(final MaintenanceTimeline timeline);

    /**
     * Takes the boxed form. A primitive call such as setRefreshing(true) resolves to the overload
     * below, which boxes the value and lands here, so the subclass sees every write.
     */
    public abstract void setRefreshing(final Boolean refreshing);

    /** The screen reads and writes refreshing as a plain boolean (isRefreshing). */
    public boolean isRefreshing() {
        // Comparing against Boolean.TRUE avoids unboxing, so a null refreshing returns false
        // instead of throwing a NullPointerException.
        return Boolean.TRUE.equals(refreshing);
    }

    public void setRefreshing(final boolean refreshing) {
        // Boolean.valueOf boxes the value so the call picks the abstract Boolean overload; passing
        // the primitive would select this same method again and recurse until the stack overflows.
        setRefreshing(Boolean.valueOf(refreshing));
    }

}
