/*
 * Holds the main dashboard screen's views, each looked up once from the inflated root. The
 * constructor also inflates the menu and footer sub-layouts and attaches them into their
 * containers. The activity reads these fields to drive the drawer, the pull-to-refresh list, the
 * vehicle sheet and the loading overlay. It stores the current user and vehicle through the two
 * setters. Nothing here writes those values to views, so the dashboard code must read the fields
 * itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import br.com.dormerix.zonaazul.model.User;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarCity;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_main_plus (MainPlusActivity): the views BaseMainActivity works with,
 * the drawer menu (component_menu) and the suspended-account footer (suspended_account). user and
 * vehicle are the screen's data; the dashboard cards show them.
 */
public class MainPlusBinding extends RowBinding {

    public final DrawerLayout drawerLayout;
    public final CustomAppBarCity appBar;
    public final RelativeLayout cityContainer;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final View bottomBar;
    public final FloatingActionButton fab;
    public final SelectVehicleBottomSheet vehicleSheet;
    public final LoadingView loadingView;
    public final ComponentMenuBinding contentBinding;
    public final SuspendedAccountBinding footerBinding;

    public User user;
    public Vehicle vehicle;

    public MainPlusBinding(DataBindingComponent component, View root) {
        super(component, root, false);
        // The inflater comes from the root's context, so the sub-layouts are built with the same
        // context and theme as the screen.
        LayoutInflater inflater = LayoutInflater.from(root.getContext());
        drawerLayout = root.findViewById(R.id.drawer_layout);
        appBar = root.findViewById(R.id.app_bar);
        cityContainer = root.findViewById(R.id.city_container);
        swipeRefresh = root.findViewById(R.id.swipe_refresh);
        recyclerView = root.findViewById(R.id.recycler_view);
        bottomBar = root.findViewById(R.id.bottom_bar);
        fab = root.findViewById(R.id.fab);
        vehicleSheet = root.findViewById(R.id.vehicle_sheet);
        loadingView = root.findViewById(R.id.loading_view);
        // Inflating with attachToParent true adds component_menu as a child of the content_menu
        // container and returns its binding. The cast assumes that id names a ViewGroup.
        contentBinding = DataBindingUtil.inflate(inflater, R.layout.component_menu, (ViewGroup) root.findViewById(R.id.content_menu), true, component);
        // Same pattern for the suspended-account footer. It passes the same binding component, so
        // the footer's binding adapters match the parent's.
        footerBinding = DataBindingUtil.inflate(inflater, R.layout.suspended_account, (ViewGroup) root.findViewById(R.id.footer_container), true, component);
    }

    /**
     * Only stores the reference. No view is rebound here, and the same holds for setVehicle below.
     */
    public void setUser(User user) {
        this.user = user;
    }

    public void setVehicle(Vehicle vehicle) {
        this.vehicle = vehicle;
    }
}
