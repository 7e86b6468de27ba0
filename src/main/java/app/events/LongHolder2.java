package app.events;

/**
 * Carries a contract id, which may be null.
 */
public final class LongHolder2 {
    public Long contractId;
}
