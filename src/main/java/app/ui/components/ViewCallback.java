/*
 * Single callback handing a View to the receiver via onViewReady.
 */
package app.ui.components;

import android.view.View;

public interface ViewCallback {
    void onViewReady(View view);
}
