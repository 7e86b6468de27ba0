package app.io;

import java.io.IOException;

/**
 * Thrown by ApiInterceptor for a call the server refuses; endpoint is the URL of that call (no message goes to
 * IOException, so getMessage() is null; read the field).
 */
public final class ApiException extends IOException {
    public final String endpoint;

    public ApiException(String endpoint) {
        this.endpoint = endpoint;
    }
}
