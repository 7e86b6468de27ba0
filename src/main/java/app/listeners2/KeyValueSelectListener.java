/*
 * Bridges item selection in a list to the PDF renderer screen: the selected item is cast to
 * KeyValue, and a DispatchRunnable carrying it is scheduled on the activity.
 */
package app.listeners2;

import android.view.View;

import app.ui.components.ItemSelectionListener;
import app.util2.DelayedTasks;

import br.com.dormerix.zonaazul.activity.PDFRendererActivity;
import br.com.dormerix.zonaazul.model.KeyValue;

public final class KeyValueSelectListener implements ItemSelectionListener {

    public final PDFRendererActivity activity;

    public KeyValueSelectListener(PDFRendererActivity pDFRendererActivity) {
        this.activity = pDFRendererActivity;
    }

    @Override
    public void onItemSelected(View view, br.com.dormerix.zonaazul.model.Comparable item) {
        // The cast throws ClassCastException if the list delivers any other Comparable type.
        KeyValue keyValue = (KeyValue) item;
        PDFRendererActivity pDFRendererActivity = this.activity;
        // Runs after a 300 ms delay; DispatchRunnable kind 2 gets the chosen key and value.
        DelayedTasks.postDelayed(pDFRendererActivity, new DispatchRunnable(2, keyValue, pDFRendererActivity), 300L, false);
    }
}
