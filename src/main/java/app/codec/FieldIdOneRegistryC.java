/*
 * Singleton Handler2 running one CommonUtils.propertiesOf and toDescriptor pass for
 * ClickHandler(1, AddressLambda.DEFAULT) at class load; handle throws castFailure(value).
 */
package app.codec;

import app.compose.util.ComposeHelpers;
import booking.ui.CommonUtils;
import encoders.Handler2;

public final class FieldIdOneRegistryC implements Handler2 {
    public static final FieldIdOneRegistryC INSTANCE = new FieldIdOneRegistryC();

    static {
        CommonUtils.toDescriptor(CommonUtils.propertiesOf(FormKt.class, new ClickHandler(1, AddressLambda.DEFAULT)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw ComposeHelpers.castFailure(value);
    }
}
