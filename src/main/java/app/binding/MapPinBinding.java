/*
 * A plain holder, not a data binding. The constructor looks up the map, its placeholder and the
 * centre marker under the given root once, and keeps them alongside that root.
 */
package app.binding;

import android.view.View;

import br.com.jalravo.ftz.R;

/**
 * Views of a map with a centre pin: the map, its placeholder and the pin marker, found by id.
 */
public final class MapPinBinding {
    public final View root;
    public final View mapView;
    public final View placeholderView;
    public final View markerView;

    public MapPinBinding(View root) {
        this.root = root;
        mapView = root.findViewById(R.id.map_view);
        placeholderView = root.findViewById(R.id.placeholder_view);
        markerView = root.findViewById(R.id.marker_view);
    }
}
