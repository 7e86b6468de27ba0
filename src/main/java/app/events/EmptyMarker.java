/*
 * Class with no fields whose only constructor does nothing.
 */
package app.events;

public final class EmptyMarker {
    public EmptyMarker() {
    }
}
