/*
 * Empty abstract type; ApiEventHandler declares a subscriber on it.
 */
package app.events;

public abstract class BaseEventB2 {
}
