/*
 * Sends footer clicks of one ComboSelectorView back through that selector. footerListener is read
 * at click time, so a listener set after construction still gets them.
 */
package app.ui.components;

import android.view.View;

import app.listeners.HeaderItem;
import app.listeners.ItemLongClickListener;

/**
 * Footer-row clicks of a ComboSelectorView (the city picker's location row, the sign-in picker's e-mail and new-account
 * buttons): the selector's footer listener gets the tapped view; with close set the selector then slides away.
 */
public final class ComboFooterListener implements ItemLongClickListener {
    public final ComboSelectorView selector;
    public final boolean close;

    public ComboFooterListener(ComboSelectorView selector, boolean close) {
        this.selector = selector;
        this.close = close;
    }

    @Override
    public void onFooterClick(View view, HeaderItem item, int position) {
        if (selector.footerListener != null) {
            selector.footerListener.onViewReady(view);
        }
        if (close) {
            // The listener runs before the slide-away starts, so it sees the selector still open.
            selector.animateIn(true);
        }
    }
}
