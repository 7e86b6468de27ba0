/*
 * Callback that is given the view that was clicked.
 */
package app.ui.components;

import android.view.View;

public interface FormFieldListener {
    void onViewClick(View view);
}
