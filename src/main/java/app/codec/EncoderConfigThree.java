/*
 * Holds one shared instance whose configure always throws. On class initialisation, three
 * unmodifiable singleton maps are built, keying FormKt.class to ClickHandler values with ids 1, 2
 * and 3 and AddressLambda.DEFAULT.
 */
package app.codec;

import app.compose.util.ComposeHelpers;
import bo.Handler2;
import booking.ui.CommonUtils;

public final class EncoderConfigThree implements Handler2 {

    public static final EncoderConfigThree instance = new EncoderConfigThree();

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
        CommonUtils.copyUnmodifiableMap(
            CommonUtils.singletonMap(
                FormKt.class,
                new ClickHandler(3, AddressLambda.DEFAULT)
            )
        );
    }

    /**
     * Throws the exception built by ComposeHelpers.castFailure from registry, so no call returns
     * normally.
     */
    @Override
    public final void configure(Object registry, Object handler) {
        throw ComposeHelpers.castFailure(registry);
    }
}
