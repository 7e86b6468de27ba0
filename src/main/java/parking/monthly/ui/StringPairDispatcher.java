/*
 * Wraps an optional two-string callback, or a grid span rule, behind one Function2 chosen by an
 * integer. Selectors 0 to 3 forward both strings to the stored Function2 and return its result as
 * Unit, or null when no delegate is set; any other selector treats delegate as an ArrayList and
 * answers a lazy grid span query.
 */
package parking.monthly.ui;

import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringPairDispatcher implements Function2 {
    public final int selector;
    public final Object delegate;

    public StringPairDispatcher(Object delegate, int selector) {
        this.selector = selector;
        this.delegate = delegate;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (selector) {
            case 0: {
                String left = (String) first;
                String right = (String) second;
                // getClass makes a null left string throw NullPointerException in selectors 0 and
                // 1, whereas selectors 2 and 3 pass a null through to the delegate.
                left.getClass();
                Function2 delegate = (Function2) this.delegate;
                // The cast to Unit throws ClassCastException if the delegate returns any other
                // non-null object.
                return delegate != null ? (Unit) delegate.invoke(left, right) : null;
            }
            case 1: {
                String left = (String) first;
                String right = (String) second;
                left.getClass();
                Function2 delegate = (Function2) this.delegate;
                return delegate != null ? (Unit) delegate.invoke(left, right) : null;
            }
            case 2: {
                String left = (String) first;
                String right = (String) second;
                Function2 delegate = (Function2) this.delegate;
                return delegate != null ? (Unit) delegate.invoke(left, right) : null;
            }
            case 3: {
                String left = (String) first;
                String right = (String) second;
                Function2 delegate = (Function2) this.delegate;
                return delegate != null ? (Unit) delegate.invoke(left, right) : null;
            }
            default: {
                LazyGridItemSpanScope scope = (LazyGridItemSpanScope) first;
                int intValue = ((Number) second).intValue();
                ((ArrayList) this.delegate).get(intValue);
                scope.getClass();
                // Each item spans the whole line: with a max line span of 3 the span is 3, and the
                // boxing round trip leaves that value unchanged.
                return GridItemSpan.box_impl(GridItemSpan.box_impl(LazyGridSpanKt.GridItemSpan(scope.getMaxLineSpan()))
                        .unbox_impl());
            }
        }
    }
}
