package app.events;

import errors.ApiError;
import retrofit2.Response;

/** Failure of the chat-requested call (InsurerApi.getInsuranceChatRequested). */
public final class InsurerChatFailureEvent extends ApiError {
    public InsurerChatFailureEvent(Object request, Response<?> response, Throwable throwable) {
        super(request, response, throwable);
    }
}
