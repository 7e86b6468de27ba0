/*
 * Singleton Handler2 whose static block runs propertiesOf and toDescriptor for ClickHandler 1, 2
 * and 3 over FormKt.class. handle never returns normally.
 */
package app.codec;

import app.compose.util.ComposeHelpers;
import booking.ui.CommonUtils;
import encoders.Handler2;

public final class FieldIdsOneToThreeA implements Handler2 {
    public static final FieldIdsOneToThreeA INSTANCE = new FieldIdsOneToThreeA();

    static {
        // The descriptors are not kept; the block runs once, after INSTANCE exists.
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(1, AddressLambda.DEFAULT)));
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(2, AddressLambda.DEFAULT)));
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(3, AddressLambda.DEFAULT)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw ComposeHelpers.castFailure(value);
    }
}
