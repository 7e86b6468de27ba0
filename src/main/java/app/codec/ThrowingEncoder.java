/*
 * Handler singleton whose handle never returns normally. Class initialization sets INSTANCE first
 * and then runs a static block over FormKt-keyed maps.
 */
package app.codec;

import app.compose.util.ComposeHelpers;
import app.handler.Handler2;
import booking.ui.CommonUtils;

public final class ThrowingEncoder implements Handler2 {
    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    static {
        // Three maps keyed by FormKt.class, with ClickHandler numbers 1 to 3 that all share
        // AddressLambda.DEFAULT.
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(1, AddressLambda.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(2, AddressLambda.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(3, AddressLambda.DEFAULT)));
    }

    /**
     * obj2 is ignored and nothing is written. The Throwable that castFailure builds from obj is
     * thrown, unless castFailure throws its own exception first.
     */
    @Override
    public final void handle(Object obj, Object obj2) {
        throw ComposeHelpers.castFailure(obj);
    }

}
