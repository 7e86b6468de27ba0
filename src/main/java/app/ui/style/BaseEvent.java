/*
 * Every result event keeps the request reference fixed at construction. The two-argument
 * constructor ignores its int and leaves the event exactly as the one-argument constructor does.
 */
package app.ui.style;

/**
 * Base result event posted on the bus when a server call succeeds: it carries the request object
 * the screen sent, so that a subscriber can tell its own reply from another screen's.
 */
public abstract class BaseEvent {

    public final Object request;

    public BaseEvent(Object request) {
        this.request = request;
    }

    /** The int is the default-argument mask of the compiled form; callers pass 2. */
    public BaseEvent(Object request, int mask) {
        this(request);
    }
}
