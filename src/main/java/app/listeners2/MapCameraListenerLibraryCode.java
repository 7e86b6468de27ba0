// Library code that R8 merged into app.listeners2.MapCameraListener: the maps-compose map node's camera-idle
// listener (marks the CameraPositionState as not moving and publishes the camera position). Moved unchanged (the
// non-zero modes); nothing in the app creates it. Kept out of the build (README).
package app.listeners2;

import com.google.android.gms.maps.GoogleMap;
import app.map.GoogleMapHandler;

/**
 * The shared camera state that this listener writes comes from the GoogleMapHandler held in
 * target.
 */
public final class MapCameraListenerLibraryCode implements GoogleMap.OnCameraIdleListener {

    /**
     * The switch has only a default branch, so every mode value behaves the same.
     */
    public final int mode;
    /**
     * Must be a GoogleMapHandler. The cast fails with ClassCastException on the first idle
     * callback, not at construction.
     */
    public final Object target;

    public MapCameraListenerLibraryCode(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCameraIdle() {
        switch (mode) {
            default:

                final GoogleMapHandler googleMapHandler = (GoogleMapHandler) target;
                // Marks the camera as no longer moving before publishing its final position.
                googleMapHandler.cameraState.isMoving.setValue(false);
                // The position is read from the map when the camera goes idle, so it is the
                // resting position and not one seen during the move.
                googleMapHandler.cameraState.position.setValue(googleMapHandler.map.getCameraPosition());

                break;
        }
    }
}
