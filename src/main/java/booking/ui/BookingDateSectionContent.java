/*
 * Lazy-list item content that shares one set of date-picker states between two items: kind 0
 * renders the date-time selector item and any other kind the exit-time item. Each gets the same
 * enabled flag and the same step, page, action and visibility states.
 */
package booking.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function3;

public final class BookingDateSectionContent implements Function3 {
    public final int kind;
    public final boolean enabled;
    public final MutableState action;
    public final MutableState step;
    public final State visible;
    public final MutableState pageState;

    /**
     * The constructor arguments map out of order: the first MutableState becomes step, the second
     * pageState, the third action, and the State becomes visible.
     */
    public BookingDateSectionContent(boolean z, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, State state, int i) {
        this.kind = i;
        this.enabled = z;
        this.step = mutableState;
        this.pageState = mutableState2;
        this.action = mutableState3;
        this.visible = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                return BookingDateComposables.dateTimeSelectorItem(this.enabled, this.step, this.pageState, this.action, this.visible, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                return BookingDateComposables.exitTimeItem(this.enabled, this.step, this.pageState, this.action, this.visible, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
