/*
 * Wraps a refresh of the garages screen as a Runnable: run reads the id of the activity's selected
 * card and passes it to onTitleChanged. The card selected when run executes, not the one selected
 * when the task was built, decides the result.
 */
package app.listeners2;

import br.com.dormerix.zonaazul.activity.ParkingGaragesActivity;

public final class GarageRefreshTask implements Runnable {

    public final int kind;
    public final ParkingGaragesActivity activity;

    public GarageRefreshTask(ParkingGaragesActivity parkingGaragesActivity, int kind) {
        this.kind = kind;
        this.activity = parkingGaragesActivity;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        ParkingGaragesActivity parkingGaragesActivity = this.activity;
        // Both branches do the same thing; selectedCard must be non-null when this runs or it
        // throws NullPointerException.
        switch (kind) {
            case 0:
                parkingGaragesActivity.onTitleChanged(parkingGaragesActivity.selectedCard.getId());
                return;
            default:
                parkingGaragesActivity.onTitleChanged(parkingGaragesActivity.selectedCard.getId());
                return;
        }
    }
}
