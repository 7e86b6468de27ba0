/*
 * Provides a single shared instance whose configure never returns normally. The static block runs
 * once, when the class is first initialised. It makes fifteen calls to
 * CommonUtils.copyUnmodifiableMap, each on a one-entry map from CommonUtils.singletonMap. Every
 * entry has FormKt.class as its key and a ClickHandler as its value, built with an id from 1 to 15
 * and AddressLambda.DEFAULT.
 */
package app.codec;

import app.compose.util.ComposeHelpers;
import bo.Handler2;
import booking.ui.CommonUtils;

public final class EncoderConfigFifteen implements Handler2 {

    /**
     * The only object of this class. Reading it first triggers class initialisation, which also
     * runs the static block below.
     */
    public static final EncoderConfigFifteen instance = new EncoderConfigFifteen();

    static {
        // Each call turns one singleton map into an unmodifiable copy. The calls differ only in
        // the ClickHandler id, which starts at 1 here and goes up by one per call.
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
        CommonUtils.copyUnmodifiableMap(
            CommonUtils.singletonMap(
                FormKt.class,
                new ClickHandler(9, AddressLambda.DEFAULT)
            )
        );
        CommonUtils.copyUnmodifiableMap(
            CommonUtils.singletonMap(
                FormKt.class,
                new ClickHandler(10, AddressLambda.DEFAULT)
            )
        );
        CommonUtils.copyUnmodifiableMap(
            CommonUtils.singletonMap(
                FormKt.class,
                new ClickHandler(11, AddressLambda.DEFAULT)
            )
        );
        CommonUtils.copyUnmodifiableMap(
            CommonUtils.singletonMap(
                FormKt.class,
                new ClickHandler(12, AddressLambda.DEFAULT)
            )
        );
        CommonUtils.copyUnmodifiableMap(
            CommonUtils.singletonMap(
                FormKt.class,
                new ClickHandler(13, AddressLambda.DEFAULT)
            )
        );
        CommonUtils.copyUnmodifiableMap(
            CommonUtils.singletonMap(
                FormKt.class,
                new ClickHandler(14, AddressLambda.DEFAULT)
            )
        );
        // This is the fifteenth and last entry, with id 15. The key class and
        // AddressLambda.DEFAULT are the same as in every earlier call.
        CommonUtils.copyUnmodifiableMap(
            CommonUtils.singletonMap(
                FormKt.class,
                new ClickHandler(15, AddressLambda.DEFAULT)
            )
        );
    }

    /**
     * Throws the exception that ComposeHelpers.castFailure builds from registry, whatever handler
     * is passed. A caller can never get a normal return from configure on this class.
     */
    @Override
    public final void configure(Object registry, Object handler) {
        throw ComposeHelpers.castFailure(registry);
    }
}
