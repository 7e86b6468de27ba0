/*
 * Singleton Handler2 that, at class initialization, passes ClickHandler 1 through 5 with
 * FormKt.class to propertiesOf and then toDescriptor, in order. Its handle never returns normally.
 */
package app.codec;

import app.compose.util.ComposeHelpers;
import booking.ui.CommonUtils;
import encoders.Handler2;

public final class FieldIdsOneToFive implements Handler2 {
    public static final FieldIdsOneToFive INSTANCE = new FieldIdsOneToFive();

    static {
        // Each returned descriptor is discarded; the static block runs once, after INSTANCE is
        // assigned.
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(1, AddressLambda.DEFAULT)));
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(2, AddressLambda.DEFAULT)));
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(3, AddressLambda.DEFAULT)));
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(4, AddressLambda.DEFAULT)));
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(5, AddressLambda.DEFAULT)));
    }

    /**
     * Throws castFailure(value); context is unused.
     */
    @Override
    public final void handle(Object value, Object context) {
        throw ComposeHelpers.castFailure(value);
    }
}
