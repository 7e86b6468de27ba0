/*
 * Builds an ImageFetcher for a data object together with its ContextProvider options.
 */
package app.image.fetch;

import app.image.options.ContextProvider;

public interface ImageFetcherFactory {
    ImageFetcher create(Object data, ContextProvider options);
}
