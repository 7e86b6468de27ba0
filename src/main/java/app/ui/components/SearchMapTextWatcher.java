/*
 * Debounces edits in a SearchMapView's field. Every change shows the clear drawable. User edits to
 * an enabled field reschedule one shared task 300 ms out through DelayedTasks, and the watcher
 * keeps the returned Handler so the next edit can cancel it.
 */
package app.ui.components;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.listeners2.TaskRunnable;
import app.util2.DelayedTasks;
import br.com.dormerix.zonaazul.view.SearchMapView;

public final class SearchMapTextWatcher implements TextWatcher {

    public final SearchMapView mapView;
    public final EditText editText;
    public final Drawable clearDrawable;
    /**
     * Built once and reused, so each scheduling posts the same runnable.
     */
    public final TaskRunnable debounceTask;

    public Handler handler;

    public SearchMapTextWatcher(SearchMapView mapView, EditText editText, Drawable clearDrawable) {
        this.mapView = mapView;
        this.editText = editText;
        this.clearDrawable = clearDrawable;
        this.debounceTask = new TaskRunnable(this, 9);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, clearDrawable, null);
        if (editText.isEnabled() && !mapView.programmaticChange) {
            // Debounce: drop the pending search and schedule a new one.
            DelayedTasks.cancelDelayed(handler);
            // Typing three characters 100 ms apart cancels twice, so the task runs once, 300 ms
            // after the last one.
            handler = DelayedTasks.postDelayed(((Activity) mapView.getContext()), debounceTask, 300L, true);
        }
    }

}
