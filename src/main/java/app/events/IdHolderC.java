/*
 * Holds one boxed Long id, which may be null, fixed at construction.
 */
package app.events;

final public class IdHolderC {

    public final Long id;

    public IdHolderC(Long id) {
        this.id = id;
    }
}
