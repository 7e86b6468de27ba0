/*
 * Mutable holder for one Long id, which stays null until assigned.
 */
package app.events;

public final class IdHolder {

    public Long id;
}
