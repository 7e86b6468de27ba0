package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class IdHolderRl {
    public Long id;

    public IdHolderRl(Long id) {
        this.id = id;
    }
}
