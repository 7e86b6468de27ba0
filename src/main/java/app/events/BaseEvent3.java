/*
 * Declares no fields or methods, so it carries only its type.
 */
package app.events;

public abstract class BaseEvent3 {
}
