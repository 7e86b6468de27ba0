/*
 * A final class with no members, so nothing can be read from it.
 */
package app.events;

public final class Constants {
}
