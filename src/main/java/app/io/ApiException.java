package app.io;

import java.io.IOException;

/**
 * No message goes to IOException, so getMessage() is null; read the field.
 */
public final class ApiException extends IOException {
    public final String message;

    public ApiException(String message) {
        this.message = message;
    }
}
