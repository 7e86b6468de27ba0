/*
 * Event that wraps one request object and prints it in toString.
 */
package app.events;

/** An inbox message was marked as read; request is the InboxItemReadRequest (id, origin) that asked for it. */
public final class InboxItemReadedEvent {
    /**
     * Typed as Object, so any value, including null, is accepted; toString then prints "null".
     */
    public final Object request;

    public InboxItemReadedEvent(Object request) {
        this.request = request;
    }

    @Override
    public String toString() {
        return "InboxItemReadedEvent(request=" + request + ")";
    }
}
