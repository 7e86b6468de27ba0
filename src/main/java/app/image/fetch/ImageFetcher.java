/*
 * Single-method contract: fetch takes a Continuation and returns the fetch result as an Object.
 */
package app.image.fetch;

import kotlin.coroutines.Continuation;

public interface ImageFetcher {
    Object fetch(Continuation continuation);
}
