/*
 * Handler singleton whose handle always throws castFailure(obj); class initialization builds a
 * single FormKt map with ClickHandler number 1.
 */
package app.codec;

import app.compose.util.ComposeHelpers;
import app.handler.Handler2;
import booking.ui.CommonUtils;

public final class UpdateEvent implements Handler2 {
    public static final UpdateEvent INSTANCE = new UpdateEvent();

    @Override
    public final void handle(Object obj, Object obj2) {
        throw ComposeHelpers.castFailure(obj);
    }

    static {
        CommonUtils.copyUnmodifiableMap(CommonUtils.singletonMap(FormKt.class, new ClickHandler(1, AddressLambda.DEFAULT)));
    }
}
