package net.quavotia;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

/**
 * A {@link ConnectException} that also provides access to the cause exception through the
 * {@link Exception#getCause()} method.
 */
public final class ConnectExceptionWithCause extends ConnectException {

    /**
     * Held in a field because ConnectException offers no cause constructor; getCause returns it,
     * null if null was passed.
     */
    public final SocketTimeoutException cause;

    public ConnectExceptionWithCause(String message, SocketTimeoutException cause) {
        super(message);
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return cause;
    }

}
