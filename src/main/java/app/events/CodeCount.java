/*
 * Pairs a code string with a boxed count; both may be null and both stay reassignable.
 */
package app.events;

/**
 * Request event a screen posts; its handler reads these fields.
 */
public final class CodeCount {
    public String code;
    public Integer count;

    public CodeCount(String code, Integer count) {
        this.code = code;
        this.count = count;
    }
}
