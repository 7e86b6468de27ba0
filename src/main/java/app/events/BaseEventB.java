/*
 * Abstract class with no members, usable only through a subclass.
 */
package app.events;

public abstract class BaseEventB {
}
