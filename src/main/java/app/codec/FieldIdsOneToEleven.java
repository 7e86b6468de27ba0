/*
 * Singleton Handler2 that, on class initialization, runs CommonUtils.propertiesOf and toDescriptor
 * over FormKt.class for each ClickHandler numbered 1 through 11, in order. Its handle never
 * returns normally.
 */
package app.codec;

import app.compose.util.ComposeHelpers;
import booking.ui.CommonUtils;
import encoders.Handler2;

public final class FieldIdsOneToEleven implements Handler2 {
    public static final FieldIdsOneToEleven INSTANCE = new FieldIdsOneToEleven();

    static {
        // Each line builds a new ClickHandler with AddressLambda.DEFAULT and discards the
        // descriptor. Being in a static block, these run once per class initialization, after
        // INSTANCE is assigned.
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(1, AddressLambda.DEFAULT)));
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(2, AddressLambda.DEFAULT)));
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(3, AddressLambda.DEFAULT)));
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(4, AddressLambda.DEFAULT)));
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(5, AddressLambda.DEFAULT)));
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(6, AddressLambda.DEFAULT)));
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(7, AddressLambda.DEFAULT)));
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(8, AddressLambda.DEFAULT)));
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(9, AddressLambda.DEFAULT)));
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(10, AddressLambda.DEFAULT)));
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(11, AddressLambda.DEFAULT)));
    }

    /**
     * Throws whatever ComposeHelpers.castFailure builds from value; context is never read.
     */
    @Override
    public final void handle(Object value, Object context) {
        throw ComposeHelpers.castFailure(value);
    }
}
