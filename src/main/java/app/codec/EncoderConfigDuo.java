/*
 * Exposes one shared instance whose configure always throws. Loading the class runs a static block
 * that builds two unmodifiable maps, each pairing FormKt.class with a ClickHandler that has id 1
 * or 2 and AddressLambda.DEFAULT.
 */
package app.codec;

import app.compose.util.ComposeHelpers;
import bo.Handler2;
import booking.ui.CommonUtils;

public final class EncoderConfigDuo implements Handler2 {

    public static final EncoderConfigDuo instance = new EncoderConfigDuo();

    static {
        CommonUtils.copyUnmodifiableMap(
            CommonUtils.singletonMap(
                FormKt.class,
                new ClickHandler(1, AddressLambda.DEFAULT)
            )
        );
        CommonUtils.copyUnmodifiableMap(
            CommonUtils.singletonMap(
                FormKt.class,
                new ClickHandler(2, AddressLambda.DEFAULT)
            )
        );
    }

    @Override
    public final void configure(Object registry, Object handler) {
        throw ComposeHelpers.castFailure(registry);
    }
}
