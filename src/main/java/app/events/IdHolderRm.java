package app.events;

/**
 * Mutable box for a nullable id; starts out null. The valet screen keeps the order fetch it
 * posted in one, to match the replies to it.
 */
public final class IdHolderRm {

    /**
     * Unboxing is needed to compare it, so readers must check for null first.
     */
    public Long value;
}
