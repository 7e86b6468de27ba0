/*
 * Wraps whichever converter comes next, so every reply type gets the same empty-body check.
 */
package api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Tried before Gson (ApiClient): an empty response body becomes null instead of reaching the next converter, so that
 * converter never parses zero bytes.
 */
public final class NullOnEmptyConverterFactory extends Converter.Factory {

    /**
     * Called once per reply type while Retrofit builds its converters.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Passing this factory as the skip point makes Retrofit return the converter after it,
        // never this one again.
        final Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, type, annotations);
        // contentLength is -1 when the length is unknown. Only a body that declares zero length
        // becomes null; an unknown length still reaches the delegate.
        return body -> body.contentLength() == 0L ? null : delegate.convert(body);
    }
}
