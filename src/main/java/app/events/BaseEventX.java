/*
 * Has no members, and being abstract it can be used only through subclasses.
 */
package app.events;

public abstract class BaseEventX {

}
