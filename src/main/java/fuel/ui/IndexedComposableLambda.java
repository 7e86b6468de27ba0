/*
 * Forwards a three-argument call to one of four lazy-list or content lambdas chosen by selector 12
 * to 15. The receiver, Composer and Integer are passed through, and the target's result is
 * returned.
 */
package fuel.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.insurer.DirectDebitComposables;
import app.insurer.PortoCardComposables;

import kotlin.jvm.functions.Function3;

public final class IndexedComposableLambda implements Function3 {

    public final int selector;

    /**
     * Only values 12 to 15 reach a target; any other selector, including 0, makes invoke do
     * nothing.
     */
    public IndexedComposableLambda(final int selector) {
        this.selector = selector;
    }

    @Override
    public Object invoke(final Object p1, final Object p2, final Object p3) {
        // p1's cast depends on the case: LazyItemScope or PaddingValues. A mismatched receiver throws
        // ClassCastException. p3 must be an Integer.
        switch (selector) {
            case 12:
                return PortoCardComposables.invokeLazySpacerLambda((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 13:
                return PortoCardComposables.invokeLazyDividerLambda((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            case 14:
                return PortoCardComposables.invokeCardContentLambda((PaddingValues) p1, (Composer) p2, (Integer) p3);
            case 15:
                return DirectDebitComposables.invokeLazyItemLambda((LazyItemScope) p1, (Composer) p2, (Integer) p3);
            // The other kinds are of other versions (IndexedComposableLambdaOtherVersion.java).
            default:
                // A wrong selector therefore draws nothing and raises no error.
                return kotlin.Unit.INSTANCE;
        }
    }

}
