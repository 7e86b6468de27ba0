/*
 * Holds the five lists an image loader is built with. The constructor takes interceptors first and
 * keyers last, an order unlike the fields', so callers must follow the parameter order.
 */
package ae;

import java.util.List;

public final class ComponentRegistry {
    public final List fetchers;
    public final List decoders;
    public final List interceptors;
    public final List keyers;
    public final List transformations;

    public ComponentRegistry(List interceptors, List fetchers, List decoders, List transformations, List keyers) {
        this.interceptors = interceptors;
        this.fetchers = fetchers;
        this.decoders = decoders;
        this.transformations = transformations;
        this.keyers = keyers;
    }
}
