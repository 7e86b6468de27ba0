/*
 * Empty abstract base with no fields or methods, usable only through subclasses.
 */
package app.events;

public abstract class NavEvent {
}
