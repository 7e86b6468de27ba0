/*
 * Request event carrying one final string for the magazine article call.
 */
package app.events;

/**
 * Request that carries one string. The string may be null.
 */
public final class MagazineArticleRequest {
    public final String value;

    public MagazineArticleRequest(String str) {
        this.value = str;
    }
}
