/*
 * Mutable request holding a boxed Integer id, which may be null.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class DirectDebitBanksEvent {
    public Integer id;

    public DirectDebitBanksEvent(Integer id) { this.id = id; }
}
