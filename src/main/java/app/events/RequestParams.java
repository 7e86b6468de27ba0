/*
 * Pairs a URL string with a raw HashMap of parameters; the map is stored without copying.
 */
package app.events;

import java.util.HashMap;

public final class RequestParams {

    public final String url;
    public final HashMap params;

    public RequestParams(String url, HashMap params) {
        this.url = url;
        this.params = params;
    }

}
