/*
 * Defers map-scale sizing of an ImageView until layout gives its parent a size, passing itself to
 * ViewBindings.applyMapScale so that method can unregister it once scaling succeeds.
 */
package app.ui.bindings;

import android.view.View;
import android.widget.ImageView;

public final class MapLayoutChangeListener implements View.OnLayoutChangeListener {
    public final ImageView imageView;
    public final Float scale;
    public final Float latitude;

    public MapLayoutChangeListener(ImageView imageView, Float scale, Float latitude) {
        this.imageView = imageView;
        this.scale = scale;
        this.latitude = latitude;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ViewBindings.applyMapScale(this, this.imageView, this.scale, this.latitude);
    }
}
