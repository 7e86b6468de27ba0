/*
 * Singleton Handler2 that, at class initialization, runs propertiesOf and toDescriptor over
 * FormKt.class for ClickHandler 1, 2, 4, 5 and 6. Number 3 is not among them. Its handle never
 * returns normally.
 */
package app.codec;

import app.compose.util.ComposeHelpers;
import booking.ui.CommonUtils;
import encoders.Handler2;

public final class FieldIdsOneTwoFourToSix implements Handler2 {
    public static final FieldIdsOneTwoFourToSix INSTANCE = new FieldIdsOneTwoFourToSix();

    static {
        // Calls run in textual order, once per class initialization, and each result is discarded.
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(1, AddressLambda.DEFAULT)));
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(2, AddressLambda.DEFAULT)));
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(4, AddressLambda.DEFAULT)));
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(5, AddressLambda.DEFAULT)));
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(6, AddressLambda.DEFAULT)));
    }

    /**
     * Throws castFailure(value); context is not read.
     */
    @Override
    public final void handle(Object value, Object context) {
        throw ComposeHelpers.castFailure(value);
    }
}
