/*
 * Turns a socket timeout into a TimeoutFailure whose message names the request url and its socket
 * timeout, and passes the original exception along.
 */
package app.codec;

import app.failures.TimeoutFailure;
import app.request.RequestContext;
import app.text.ObjectStringFormatter;
import app.timeout.Attributes;
import app.timeout.Key;
import app.timeout.Keys;

import java.net.SocketTimeoutException;

public abstract class TimeoutExceptionMapper {
    public static final TimeoutFailure mapTimeoutException(RequestContext requestContext, SocketTimeoutException socketTimeoutException) {
        StringBuilder stringBuilder = new StringBuilder("Socket timeout has expired [url=");
        stringBuilder.append(requestContext.url);
        stringBuilder.append(", socket_timeout=");
        Key key = Keys.TIMEOUT;
        // A non-null result of any other type fails this cast with ClassCastException.
        Attributes attributes = (Attributes) requestContext.getAttributes();
        Object value;
        // Missing attributes and a null socketTimeoutMillis both give "unknown". With url U and a
        // timeout of 5000, appendValue receives a builder reading "Socket timeout has expired
        // [url=U, socket_timeout=", the value 5000, and the "] ms" suffix.
        if (attributes == null || (value = attributes.socketTimeoutMillis) == null) {
            value = "unknown";
        }
        String message = ObjectStringFormatter.appendValue(stringBuilder, value, "] ms");
        return new TimeoutFailure(message, socketTimeoutException);
    }
}
