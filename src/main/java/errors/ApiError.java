/*
 * Builds an error event from a failed call's request, response and throwable, filling title,
 * message, reportable and properties from the server's error body when one parses. The body is
 * read from a peeked copy of its source, leaving the original stream unconsumed. Any conversion
 * error leaves errorBody null and those fields at their defaults.
 */
package errors;

import java.util.Map;

import br.com.dormerix.zonaazul.model.ErrorMessage;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Response;

/**
 * Base error event posted on the bus when a server call fails: the request object the screen sent,
 * with either the HTTP response (a non-2xx reply) or the throwable (no reply), the other being null.
 * A reply's error body is read (through a peek, so that the screen can still read it) with the ErrorMessage converter that ApiClient sets, into errorBody,
 * title, message, reportable and properties. A message given by the handler wins over the server's.
 */
public class ApiError {

    /** Set by ApiClient with its Gson converter for ErrorMessage. */
    public static Converter errorMessageConverter;

    public final Object request;
    public final Response<?> response;
    public final Throwable throwable;
    /** The server's error body, or null when there was none or it could not be read. */
    public ErrorMessage errorBody;
    public String title;
    public String message;
    public boolean reportable;
    public Map<String, Object> properties;
    /** True unless a reply came back successful. */
    public boolean failed;
    /** Handlers clear it for failures that the screen must not show. */
    public boolean showError = true;
    /** Set by a screen when the failure came in while its pull-to-refresh was running. */
    public boolean refreshing;

    public ApiError(Object request, Response<?> response, Throwable throwable) {
        this(request, response, throwable, null, 0);
    }

    /** The int is the default-argument mask of the compiled form; callers pass 0. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public ApiError(Object request, Response<?> response, Throwable throwable, String message, int mask) {
        this.request = request;
        this.response = response;
        this.throwable = throwable;
        this.failed = response == null || !response.isSuccessful();
        ResponseBody body = response != null ? response.errorBody() : null;
        Converter converter = errorMessageConverter;
        // Until errorMessageConverter is assigned, no body is parsed, and title, message and
        // properties stay null unless a message is passed in.
        if (body != null && converter != null) {
            try {
                // peek() reads ahead without consuming, and the bytes are wrapped in a new
                // ResponseBody with the same content type, so converting them leaves the original
                // body readable.
                errorBody = (ErrorMessage) converter.convert(ResponseBody.create(body.source().peek().readByteArray(), body.contentType()));
            } catch (Exception e) {
                errorBody = null;
            }
        }
        if (errorBody != null) {
            this.title = errorBody.getTitle();
            this.message = errorBody.getMessage();
            this.reportable = errorBody.isReportable();
            this.properties = errorBody.getProperties();
        }
        // Only message is overridden; title, reportable and properties keep the server's values.
        if (message != null) {
            this.message = message;
        }
    }
}
