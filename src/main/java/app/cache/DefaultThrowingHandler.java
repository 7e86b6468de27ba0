/*
 * A stateless two-argument handler, shared through INSTANCE, whose accept throws whatever
 * ComposeHelpers.castFailure builds from the first argument. Loading the class also makes three
 * CommonUtils map calls, each pairing FieldProperty with a ParcelIntegerWriter numbered 1 to 3.
 */
package app.cache;

import handler.Handler2;
import app.compose.util.ComposeHelpers;
import booking.ui.CommonUtils;

public final class DefaultThrowingHandler implements Handler2 {

    public static final DefaultThrowingHandler INSTANCE = new DefaultThrowingHandler();

    @Override
    public final void accept(Object firstArg, Object secondArg) {
        // secondArg plays no part; the thrown value depends only on firstArg.
        throw ComposeHelpers.castFailure(firstArg);
    }

    static {
        CommonUtils.copyUnmodifiableMap(CommonUtils.classToProviderMap(FieldProperty.class, new ParcelIntegerWriter(1, FabClickAction.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.classToProviderMap(FieldProperty.class, new ParcelIntegerWriter(2, FabClickAction.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.classToProviderMap(FieldProperty.class, new ParcelIntegerWriter(3, FabClickAction.DEFAULT)));
    }
}
