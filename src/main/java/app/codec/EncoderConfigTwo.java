/*
 * Provides one shared instance whose configure always throws what ComposeHelpers.castFailure
 * builds from registry. Loading the class builds two unmodifiable maps that pair FormKt.class with
 * ClickHandler ids 1 and 2 and AddressLambda.DEFAULT.
 */
package app.codec;

import app.compose.util.ComposeHelpers;
import bo.Handler2;
import booking.ui.CommonUtils;

public final class EncoderConfigTwo implements Handler2 {

    public static final EncoderConfigTwo instance = new EncoderConfigTwo();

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
