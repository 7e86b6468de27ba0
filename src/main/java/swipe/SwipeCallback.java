/*
 * Plugs into ItemTouchHelper to turn a left swipe on a vehicle row into a removal request.
 * getSwipeDirs decides row by row whether swiping is allowed, and onSwiped records the swiped
 * position and vehicle on the activity before asking it to remove the vehicle. listener must be
 * set before rows can swipe, because while it is null getSwipeDirs returns 0 for every row.
 */
package swipe;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.VehicleListListener;
import br.com.dormerix.zonaazul.activity.VehicleListActivity;
import br.com.dormerix.zonaazul.model.Vehicle;

/**
 * Swipe support of the vehicle list (VehicleListActivity): a vehicle row swiped to the left is removed
 * through the screen's removal request; other rows (the add-vehicle footer) don't swipe.
 */
public final class SwipeCallback extends ItemTouchHelper.SimpleCallback {
    /** The adapter position of the row last swiped, -1 before any swipe. */
    public int swipedPosition = -1;
    public VehicleListListener listener;

    public SwipeCallback() {
        // Allows no drag directions and a left swipe only; getSwipeDirs narrows this further for
        // each row.
        super(0, ItemTouchHelper.LEFT);
    }

    @Override
    public int getSwipeDirs(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        VehicleListActivity activity = listener != null ? listener.activity : null;
        // A row whose adapter item is not a Vehicle returns 0, which ItemTouchHelper treats as not
        // swipeable.
        boolean vehicleRow = activity != null && activity.adapter.getItem(viewHolder.getAdapterPosition()) instanceof Vehicle;
        return vehicleRow ? super.getSwipeDirs(recyclerView, viewHolder) : 0;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        swipedPosition = viewHolder.getAdapterPosition();
        VehicleListActivity activity = listener.activity;
        // The cast relies on getSwipeDirs having allowed swipes only on Vehicle rows.
        Vehicle vehicle = (Vehicle) activity.adapter.getItem(swipedPosition);
        // The row goes once the server confirms (the screen's delete reply removes removedPosition).
        activity.selectedVehicle = vehicle;
        activity.removedPosition = swipedPosition;
        // The selected vehicle and removed position are set before the request, so they are
        // already in place when the activity acts on it.
        activity.requestVehicleRemoval(vehicle);
    }
}
