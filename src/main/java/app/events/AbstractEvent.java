/*
 * Declares an empty abstract class that carries no state and no behaviour.
 */
package app.events;

public abstract class AbstractEvent {
}
