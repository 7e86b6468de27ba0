/*
 * Debounces edits in a SearchTextView's field using the view's own Handler and task, so cancelling
 * here also drops a search the view itself posted. The right drawable switches between the clear
 * icon and the view's right icon according to the text length.
 */
package app.ui.components;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.listeners2.TaskRunnable;
import br.com.dormerix.zonaazul.view.SearchTextView;

public final class SearchTextWatcher implements TextWatcher {

    public final SearchTextView view;
    public final EditText editText;

    public final Drawable clearDrawable;

    public SearchTextWatcher(SearchTextView view, EditText editText, Drawable clearDrawable) {
        this.view = view;
        this.editText = editText;
        this.clearDrawable = clearDrawable;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) { }

    @Override
    public final void afterTextChanged(Editable editable) {

        TaskRunnable task = view.task;
        Handler handler = view.handler;
        Drawable drawable;
        // Empty text restores rightIcon; one or more characters show the clear drawable.
        if (editable.length() > 0) {
             drawable = clearDrawable;
        } else {
             drawable = view.rightIcon;
        }

        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);

        if (editText.isEnabled() && !view.programmaticChange) {
            // Debounce: drop the pending search and schedule a new one.
            handler.removeCallbacks(task);
            // handler must be non-null whenever an enabled field receives a user edit.
            handler.postDelayed(task, 300L);
        }
    }
}
