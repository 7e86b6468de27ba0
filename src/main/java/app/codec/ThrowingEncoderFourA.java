/*
 * Handler singleton that refuses every value: handle throws the Throwable that
 * ComposeHelpers.castFailure makes from obj, and it ignores obj2.
 */
package app.codec;

import app.compose.util.ComposeHelpers;
import app.handler.Handler2;
import booking.ui.CommonUtils;

public final class ThrowingEncoderFourA implements Handler2 {
    public static final ThrowingEncoderFourA INSTANCE = new ThrowingEncoderFourA();

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ComposeHelpers.castFailure(obj);
    }

    static {
        // Runs once at class initialization, after INSTANCE is assigned, since static initializers
        // run in textual order. It builds four FormKt maps whose ClickHandler numbers run from 1
        // to 4.
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(1, AddressLambda.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(2, AddressLambda.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(3, AddressLambda.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(4, AddressLambda.DEFAULT)));
    }
}
