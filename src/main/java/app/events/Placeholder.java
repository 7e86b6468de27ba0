/*
 * Empty marker class; TextCallback type 5 casts its owner to it.
 */
package app.events;

public final class Placeholder {
}
