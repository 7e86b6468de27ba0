/*
 * A stateless two-argument handler, shared through INSTANCE, whose accept throws whatever
 * ComposeHelpers.castFailure builds from the first argument. Loading the class also makes two
 * CommonUtils map calls, pairing FieldProperty with ParcelIntegerWriter 1 and 2.
 */
package app.cache;

import handler.Handler2;
import app.compose.util.ComposeHelpers;
import booking.ui.CommonUtils;

public final class ThrowingHandlerTwo implements Handler2 {

    public static final ThrowingHandlerTwo INSTANCE = new ThrowingHandlerTwo();

    @Override
    public final void accept(Object firstArg, Object secondArg) {
        // secondArg plays no part; the thrown value depends only on firstArg.
        throw ComposeHelpers.castFailure(firstArg);
    }

    static {
        CommonUtils.copyUnmodifiableMap(CommonUtils.classToProviderMap(FieldProperty.class, new ParcelIntegerWriter(1, FabClickAction.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.classToProviderMap(FieldProperty.class, new ParcelIntegerWriter(2, FabClickAction.DEFAULT)));
    }
}
