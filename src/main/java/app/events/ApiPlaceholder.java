/*
 * Declares an empty final class with no members or behavior.
 */
package app.events;

public final class ApiPlaceholder {}
