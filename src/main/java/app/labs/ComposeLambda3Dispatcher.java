package app.labs;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import app.dashboard.stack.LoadingSingletons;

/**
 * Maps an integer selector to one of many three-argument composable bodies, so one class serves
 * many call sites. Each body receives a scope or padding value, the Composer, and the
 * changed-flags int.
 */
public final class ComposeLambda3Dispatcher implements Function3 {
    // Selects which composable lambda this instance runs.
    public final int selector;

    /**
     * The selector is fixed at construction. Callers must pass the index of the body they mean,
     * because indices are not checked.
     */
    public ComposeLambda3Dispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        switch (selector) {
            case 7:
                // Index 7 is the one that LabsPaymentContent passes as its Scaffold content.
                return LabsPaymentContent.scaffoldContent((PaddingValues) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            case 19:
                // This is the only case that takes an AnimatedVisibilityScope. Its caller must
                // pass one, not a lazy-item scope.
                return LoadingSingletons.loadingContent((AnimatedVisibilityScope) arg1, (Composer) arg2, ((Integer) arg3).intValue());
            // The other selectors (labs, dashboard and other screens' composable slots this version draws in Kotlin)
            // are in ComposeLambda3DispatcherOtherVersion.java; the app creates 7 and 19.
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
