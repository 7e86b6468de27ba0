/*
 * Handler singleton whose handle throws the Throwable that ComposeHelpers.castFailure builds from
 * obj, leaving obj2 unused.
 */
package app.codec;

import app.compose.util.ComposeHelpers;
import app.handler.Handler2;
import booking.ui.CommonUtils;

public final class ThrowingEncoderTwo implements Handler2 {
    public static final ThrowingEncoderTwo INSTANCE = new ThrowingEncoderTwo();

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ComposeHelpers.castFailure(obj);
    }

    static {
        // Builds two FormKt maps, with ClickHandler numbers 1 and 2, at class initialization.
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(1, AddressLambda.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(2, AddressLambda.DEFAULT)));
    }
}
