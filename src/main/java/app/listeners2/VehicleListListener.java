/*
 * Collects the vehicle list screen's callbacks in one object bound to VehicleListActivity. The
 * footer's add button opens registration and logs analytics, and a row click opens that vehicle.
 * Pull-to-refresh posts a new DashboardRequestEvent and the cancel-tag sheet posts a
 * CancelTagBody, both through EventBus, with each request also kept on the activity.
 */
package app.listeners2;

import android.view.View;

import app.analytics.AnalyticsTracker;
import app.cache.VehicleRepository;
import app.databinding.AppFlags;
import app.events.CancelTagBody;
import app.events.DashboardRequestEvent;
import app.listeners.HeaderItem;
import app.listeners.ItemClickListener;
import app.listeners.ItemLongClickListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.sheet.SheetListener;

import br.com.dormerix.zonaazul.activity.VehicleListActivity;
import br.com.dormerix.zonaazul.model.CancelTagRequest;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.jalravo.ftz.R;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Single listener object that handles list clicks, header clicks and the
 * pull-to-refresh for the vehicle list screen.
 */
public final class VehicleListListener implements ItemLongClickListener, ItemClickListener, SwipeRefreshLayout.OnRefreshListener, SheetListener,
        app.sheet.CancelTagListener {

    public final VehicleListActivity activity;

    public VehicleListListener(VehicleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFooterClick(View view, HeaderItem item, int groupPosition) {
        // Other views in the footer are ignored; only R.id.add_button acts.
        if (view.getId() == R.id.add_button) {
            activity.openVehicleRegister();
            AnalyticsTracker.getInstance(activity).trackEvent(activity.logTag, "botao", "click", "cadastrar-novo-veiculo", null, false);
        }
    }

    @Override
    public void onItemClick(View view, Object o, int position) {
        Vehicle vehicle = (Vehicle) o;
        // Rows with a null vehicle or a null id do nothing.
        if (vehicle != null && vehicle.getId() != null) {
            activity.openVehicleById(vehicle.getId());
        }
    }

    @Override
    public void onRefresh() {
        // The user is read again from VehicleRepository before the dashboard request goes out.
        activity.currentUser = VehicleRepository.getUser();
        AtomicBoolean autoStart = AppFlags.AUTO_START;
        activity.loadRequest = new DashboardRequestEvent();
        org.greenrobot.eventbus.EventBus.getDefault().post(activity.loadRequest);
    }

    /** The cancel-tag sheet's confirm: the tag is cancelled first; its success removes the vehicle (TagCanceled). */
    @Override
    public void onCancelTag(Vehicle vehicle) {
        // The loader is shown before posting. The request carries only the registration plate,
        // with its first field null.
        activity.binding.loader.show();
        activity.vehicleEventKey = new CancelTagBody(new CancelTagRequest(null, vehicle.getRegistrationPlate()));
        org.greenrobot.eventbus.EventBus.getDefault().post(activity.vehicleEventKey);
    }
}
