/*
 * Forwards long clicks to the view's confirmListener and reports them as not consumed.
 */
package app.ui.components;

import android.view.View;

import br.com.dormerix.zonaazul.view.SlideConfirmView;

/**
 * Forwards a long-press on the slide-confirm view to its long-press listener.
 */
public final class SlideConfirmLongClickListener implements View.OnLongClickListener {

    public final SlideConfirmView view;

    public SlideConfirmLongClickListener(SlideConfirmView view) {
        this.view = view;
    }

    @Override
    public final boolean onLongClick(View clickedView) {
        LongPressListener listener = view.confirmListener;
        // With no listener set, the long press does nothing.
        if (listener != null) {
            listener.onLongPress();
        }
        // Returning false leaves the long click unhandled, so releasing the press can still
        // deliver a normal click.
        return false;
    }
}
