/*
 * Wraps one captured Function1 so that a single class can serve as five different three-argument
 * composable lambdas, chosen by variant. Four targets render a lazy-list item and receive a
 * LazyItemScope. Variant 3 receives an AnimatedVisibilityScope instead. Every branch passes the
 * same captured content function with the Composer and the unboxed integer to a static renderer.
 */
package app.dispatch2;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.tag.ui.TagFormUiKt;
import app.tag.ui.TagPortabilityUi;
import app.tag.ui.TagUiKt;

import fuel.ui.FuelingUiKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class LazyItemContentDispatcher implements Function3 {
    public final int variant;
    public final Function1 content;

    /**
     * The parameter order is the reverse of the fields: the content function comes first and the
     * variant second.
     */
    public LazyItemContentDispatcher(Function1 function1, int i) {
        this.variant = i;
        this.content = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 0: {
                LazyItemScope scope = (LazyItemScope) p1;
                Composer composer = (Composer) p2;
                // Unboxing the Integer needs a non-null third argument; a null value throws a
                // NullPointerException before the renderer runs.
                int intValue = (Integer) p3;
                return ParkingAccessDashboardKt.infoLabelItem(this.content, scope, composer, intValue);
            }
            case 1: {
                LazyItemScope scope = (LazyItemScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                return FuelingUiKt.actionCardItem(this.content, scope, composer, intValue);
            }
            case 2: {
                LazyItemScope scope = (LazyItemScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                return TagFormUiKt.formFieldButtonItem(this.content, scope, composer, intValue);
            }
            case 3: {
                // Only this branch expects an AnimatedVisibilityScope, so a caller with variant 3
                // must supply that scope rather than a LazyItemScope.
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                return TagPortabilityUi.sectionContent(this.content, scope, composer, intValue);
            }
            // Variant 4 and any other value not matched above end here.
            default: {
                LazyItemScope scope = (LazyItemScope) p1;
                Composer composer = (Composer) p2;
                int intValue = (Integer) p3;
                return TagUiKt.discountBannerItem(this.content, scope, composer, intValue);
            }
        }
    }
}
