/*
 * Empty final class with no members; it cannot be subclassed.
 */
package app.events;

public final class MarkerFinal {}
