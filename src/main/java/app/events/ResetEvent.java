/*
 * Has no state; only its type distinguishes it.
 */
package app.events;

public final class ResetEvent  {
    public ResetEvent() {}
}
