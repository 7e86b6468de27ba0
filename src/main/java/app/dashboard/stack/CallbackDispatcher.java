package app.dashboard.stack;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * One Function2 whose selector picks the lambda body to run; each case casts both arguments to the
 * types that body expects, so a wrong selector or argument type fails with ClassCastException.
 */
public final class CallbackDispatcher implements Function2 {

    // Chooses which of the merged lambda bodies runs.
    public final int selector;

    /**
     * The selector is fixed at construction.
     */
    public CallbackDispatcher(int i) {
        this.selector = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (selector) {
            case 0: {
                Composer finalAnimationSpec = (Composer) first;
                return LoginToolbarSingletons.toolbarContent(finalAnimationSpec, (Integer) second);
            }

            // The other selectors (maps-compose savers, camera and marker callbacks, library lambdas) are in
            // CallbackDispatcherLibraryCode.java; the app creates only selector 0 (LoginToolbarSingletons).
            default:
                return Unit.INSTANCE;
        }
    }
}
