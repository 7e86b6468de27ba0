/*
 * A one-method Java interface, so both Java and Kotlin callers can supply it as a lambda.
 */
package app.listeners;

/** Asked for the next page when a paged list is scrolled to its end. */
public interface LoadMoreListener {
    void onLoadMore();
}
