/*
 * Passes each request unchanged to the next OkHttp link and returns its response as is, recording
 * and altering nothing.
 */
package inspector;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * The HTTP inspector's interceptor as a release build has it: it records nothing and hands each request on.
 */
public final class InspectorInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
