package app.events;

/**
 * Immutable event holding one code string, which may be null.
 */
public final class CodeEvent5 {
    public final String code;

    public CodeEvent5(String code) {
        this.code = code;
    }
}
