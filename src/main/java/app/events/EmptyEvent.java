/*
 * Event with no payload; EventDispatcher reacts by calling sendEmpty on the API.
 */
package app.events;

public final class EmptyEvent {
    public EmptyEvent() {
    }
}
