/*
 * Answers one query about a captured list as a Function0, selected by variant. Variant 0 gives the
 * list size, variants 1 and 2 call c() on the first element as a KType, and the fallback wraps the
 * whole list as a single page at index 0 inside a PageEvents value.
 */
package parking.monthly.ui;

import app.util.ListHelpers;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import okhttp3.Handshake;

import pages.IndexedPage;
import pages.LoadStatus;
import pages.PageEvents;
import app.typeform.RefreshState;

public final class ListAccessor implements Function0 {
    /**
     * The list reference is stored as given, so changes the caller makes later show up in later
     * invokes.
     */
    public ListAccessor(List items, int variant) {
        this.variant = variant;
        this.items = items;
    }
    @Override
    public final Object invoke() {
        int variant = this.variant;
        List items = this.items;
        switch (variant) {
            case 0:
                return items.size();
            case 1:
                // An empty list throws IndexOutOfBoundsException here and in variant 2.
                return ((KType)items.get(0)).c();
            case 2:
                return ((KType)items.get(0)).c();
            case 3:
                Handshake.Companion companion0 = (Handshake.Companion)null;
                return companion0.b(items);
            case 4:
                Handshake.Companion companion1 = (Handshake.Companion)null;
                return companion1.a(items);
            default:
                RefreshState refreshState = RefreshState.INSTANCE;
                IndexedPage page = new IndexedPage(0, items);
                return PageEvents.create(ListHelpers.listOf(page), 0, 0, LoadStatus.DEFAULT, null);
        }
    }

    public final int variant;
    public final List items;
}
