/*
 * The single final field is set once in the constructor and may be null.
 */
package eventbus;

/**
 * Bus event carrying an error to report; App sends the throwable, when there is one, to the
 * crash reporter.
 */
public final class ErrorLogEvent {

    public final Throwable throwable;

    public ErrorLogEvent(Throwable throwable) {
        this.throwable = throwable;
    }
}
