/*
 * Immutable pair of text and a boxed Long id, which may be null.
 */
package app.events;

public final class IdAndTextHolder {

    public final Long id;
    public final String text;

    public IdAndTextHolder(Long id, String text) {
        this.id = id;
        this.text = text;
    }

}
