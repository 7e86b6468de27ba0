/*
 * Public field that is not final; it stays unset until a caller assigns it.
 */
package app.events;

/**
 * Carries a contract id, which may be null.
 */
public final class ZalreLorStatementRequest {
    public Long contractId;
}
