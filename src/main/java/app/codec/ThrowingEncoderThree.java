/*
 * Handler singleton whose handle throws castFailure(obj) on every call without reading obj2.
 */
package app.codec;

import app.compose.util.ComposeHelpers;
import app.handler.Handler2;
import booking.ui.CommonUtils;

public final class ThrowingEncoderThree implements Handler2 {
    public static final ThrowingEncoderThree INSTANCE = new ThrowingEncoderThree();

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ComposeHelpers.castFailure(obj);
    }

    static {
        // Unlike the other throwing handlers, its maps start at ClickHandler number 3 and run to
        // 5. They are built once at class initialization, after INSTANCE is set.
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(3, AddressLambda.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(4, AddressLambda.DEFAULT)));
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(5, AddressLambda.DEFAULT)));
    }
}
