package app.dispatch2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;

import br.com.dormerix.zonaazul.activity.fuel.FuelingErrorActivity;

import kotlin.jvm.functions.Function3;

/**
 * Holds four captured values and routes them, chosen by variant, to one composable body that also
 * takes the scope, composer and changed flags.
 */
public final class ComposableDispatcher implements Function3 {
    public final int variant;
    public final Object fourth;
    public final Object first;
    public final Object second;
    public final Object third;

    // Each variant forwards the captured values to its composable body in the order that body expects.
    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.variant) {
            case 4:
                return FuelingErrorActivity.errorBodyContent((String) this.first, (String) this.second, (String) this.third, (FuelingErrorActivity) this.fourth, (PaddingValues) p1, (Composer) p2, (Integer) p3);
            // The variants nothing in this version creates are in ComposableDispatcherOtherVersion.java, the library
            // ones (Compose foundation internals) in ComposableDispatcherLibraryCode.java.
            default:
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * The general constructor stores its values in field order; the caller has to pass them in the
     * order the chosen case casts them.
     */
    public ComposableDispatcher(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
