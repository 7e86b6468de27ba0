/*
 * Exposes one shared instance whose configure always fails. When the class is initialised, a
 * static block builds nine unmodifiable singleton maps. Each map keys FormKt.class to a
 * ClickHandler made with AddressLambda.DEFAULT and an id from 1 to 9.
 */
package app.codec;

import app.compose.util.ComposeHelpers;
import bo.Handler2;
import booking.ui.CommonUtils;

public final class EncoderConfigNine implements Handler2 {

    /**
     * The single instance. Its first use initialises the class, and that runs the map-building
     * block.
     */
    public static final EncoderConfigNine instance = new EncoderConfigNine();

    static {
        // The calls below repeat this one and change only the ClickHandler id, going up by one to
        // 9 in the last call.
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
        CommonUtils.copyUnmodifiableMap(
            CommonUtils.singletonMap(
                FormKt.class,
                new ClickHandler(4, AddressLambda.DEFAULT)
            )
        );
        CommonUtils.copyUnmodifiableMap(
            CommonUtils.singletonMap(
                FormKt.class,
                new ClickHandler(5, AddressLambda.DEFAULT)
            )
        );
        CommonUtils.copyUnmodifiableMap(
            CommonUtils.singletonMap(
                FormKt.class,
                new ClickHandler(6, AddressLambda.DEFAULT)
            )
        );
        CommonUtils.copyUnmodifiableMap(
            CommonUtils.singletonMap(
                FormKt.class,
                new ClickHandler(7, AddressLambda.DEFAULT)
            )
        );
        CommonUtils.copyUnmodifiableMap(
            CommonUtils.singletonMap(
                FormKt.class,
                new ClickHandler(8, AddressLambda.DEFAULT)
            )
        );
        // Last entry, id 9.
        CommonUtils.copyUnmodifiableMap(
            CommonUtils.singletonMap(
                FormKt.class,
                new ClickHandler(9, AddressLambda.DEFAULT)
            )
        );
    }

    /**
     * Never returns normally. It throws whatever ComposeHelpers.castFailure produces for registry,
     * no matter what handler is.
     */
    @Override
    public final void configure(Object registry, Object handler) {
        throw ComposeHelpers.castFailure(registry);
    }
}
