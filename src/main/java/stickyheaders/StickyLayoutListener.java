/*
 * Turns a layout pass into a deferred scroll. Registered on a view tree observer, it fires on the
 * next global layout, unregisters itself and hands any pending position to the layout manager.
 */
package stickyheaders;

import android.view.ViewTreeObserver;

import br.com.dormerix.zonaazul.recycler.sticky.StickyHeadersLinearLayoutManager;

/**
 * One-shot layout listener of a rebound sticky header: once the header is laid out, the scroll
 * that was waiting for it (pendingScrollPosition/Offset) is applied, then cleared.
 */
public final class StickyLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final StickyHeadersLinearLayoutManager manager;
    public final ViewTreeObserver observer;

    public StickyLayoutListener(StickyHeadersLinearLayoutManager manager, ViewTreeObserver observer) {
        this.manager = manager;
        this.observer = observer;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first keeps the listener one-shot; a dead observer would throw on removal,
        // so it is left alone.
        if (observer.isAlive()) observer.removeOnGlobalLayoutListener(this);
        int position = manager.pendingScrollPosition;
        // -1 means no scroll is waiting; both fields are reset after scrolling, so a later layout
        // does not repeat the scroll.
        if (position != -1) {
            manager.scrollToPositionWithOffset(position, manager.pendingScrollOffset);
            manager.pendingScrollPosition = -1;
            manager.pendingScrollOffset = Integer.MIN_VALUE;
        }
    }
}
