/*
 * Uses the five-argument ApiError constructor, which also takes a message and a mask. getMeta
 * returns the inherited properties map itself, so changes made through it show in the error.
 */
package app.events;

import errors.ApiError;
import java.util.Map;
import retrofit2.Response;

/**
 * Failure of the bank-slip (boleto) request; meta is the error body's extra properties ("link", "linkLabel").
 */
public final class BoletoError extends ApiError {
    public BoletoError(Object request, Response response, Throwable error, String message, int mask) {
        super(request, response, error, message, mask);
    }

    public Map<String, Object> getMeta() {
        return properties;
    }
}
