/*
 * Event type with no fields and only an explicit public no-argument constructor.
 */
package app.events;

public final class EmptyEventA {
    public EmptyEventA(){}
}
