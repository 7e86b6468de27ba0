package net.quavotia;

import java.net.SocketTimeoutException;

/**
 * A {@link SocketTimeoutException} that also provides access to the cause exception through the
 * {@link Exception#getCause()} method.
 */
public final class SocketTimeoutWithCause extends SocketTimeoutException {

    /**
     * getCause returns this field as given, so it is null when constructed with a null cause.
     */
    public final SocketTimeoutException cause;

    public SocketTimeoutWithCause(String message, SocketTimeoutException cause) {
        super(message);
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }

}
