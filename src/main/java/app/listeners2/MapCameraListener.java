package app.listeners2;

import br.com.dormerix.zonaazul.activity.SearchMapActivity;

import com.google.android.gms.maps.GoogleMap;
import app.util2.DelayedTasks;

/**
 * Modes:
 * <ul>
 * <li><b>0: Schedule the search map's delayed task</b></li>
 * </ul>
 * (The maps-compose camera-state listener R8 merged in as the other modes is in MapCameraListenerLibraryCode, kept out.)
 */
public final class MapCameraListener implements GoogleMap.OnCameraIdleListener {

    public final int mode;
    public final Object target;

    public MapCameraListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCameraIdle() {

        switch (mode) {

            case 0:

                final SearchMapActivity searchMapActivity = (SearchMapActivity) target;

                // The delay is 1000 ms on tab 1 and 1 ms on other tabs. The returned handler is
                // kept on the activity.
                searchMapActivity.handler = DelayedTasks.postDelayed(searchMapActivity, searchMapActivity.retryRunnable,
                        searchMapActivity.selectedIndex == 1 ? 1000L : 1L, true);

                break;

        }

    }
}
