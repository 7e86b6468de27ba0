/*
 * Handler singleton that never encodes anything: handle always throws the Throwable that
 * ComposeHelpers.castFailure returns for its first argument, and it does not read the second
 * argument. Its static block runs once, when the class first initializes and after INSTANCE has
 * been assigned. It builds fourteen maps keyed by FormKt.class, one per ClickHandler number from 1
 * to 14, all sharing AddressLambda.DEFAULT.
 */
package app.codec;

import app.compose.util.ComposeHelpers;
import app.handler.Handler2;
import booking.ui.CommonUtils;

public final class ThrowingEncoderFourteen implements Handler2 {
    public static final ThrowingEncoderFourteen INSTANCE = new ThrowingEncoderFourteen();

    /**
     * If castFailure throws while building the Throwable, that exception propagates in place of
     * the built one.
     */
    @Override
    public final void handle(Object obj, Object obj2) {
        throw ComposeHelpers.castFailure(obj);
    }

    static {
        // Each line differs only in the ClickHandler number, which rises by one from 1 here to 14
        // on the last line, with no gaps.
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(1, AddressLambda.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(2, AddressLambda.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(3, AddressLambda.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(4, AddressLambda.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(5, AddressLambda.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(6, AddressLambda.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(7, AddressLambda.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(8, AddressLambda.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(9, AddressLambda.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(10, AddressLambda.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(11, AddressLambda.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(12, AddressLambda.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(13, AddressLambda.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(14, AddressLambda.DEFAULT)));
    }
}
