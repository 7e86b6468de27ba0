/*
 * Empty abstract class that declares no fields, constructors or methods of its own.
 */
package app.events;

public abstract class BaseRequest {}
