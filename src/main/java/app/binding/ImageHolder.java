/*
 * Finds the background container and icon of a map marker layout so its code can set them before
 * drawing the view into a marker bitmap.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/marker_cluster, a map pin drawn into a marker bitmap: its background
 * container and its icon (a brand logo or a pin image).
 */
public class ImageHolder extends RowBinding {

    public final View container;
    public final ImageView icon;

    public ImageHolder(DataBindingComponent component, View root) {
        // Passes false as RowBinding's third constructor argument.
        super(component, root, false);
        container = root.findViewById(R.id.container);
        icon = root.findViewById(R.id.icon);
    }
}
