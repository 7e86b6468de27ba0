/*
 * Focus-change listener built with an integer kind that onFocusChange reads; its callback makes no
 * change to any view.
 */
package app.ui.components;

import android.view.View;

public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final int kind;

    public SearchFocusListener(int kind) {
        this.kind = kind;
    }

    private final void clearHighlight(View v, boolean hasFocus) {
    }

    private final void highlightField(View v, boolean hasFocus) {
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        int kind = this.kind;
    }
}
