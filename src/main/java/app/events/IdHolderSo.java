package app.events;

/**
 * Holder for the id passed to getChargebackOrder. The id may be null.
 */
public final class IdHolderSo {
    public final Long id;

    public IdHolderSo(Long l) {
        this.id = l;
    }
}
