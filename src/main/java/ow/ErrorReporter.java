/*
 * Static helpers that always throw: fail raises IllegalStateException with the given message, and
 * unreachable raises an AssertionError with no message; the private constructor blocks instances.
 */
package ow;

/**
 * Outlined throws: fail reports a broken state with its message; unreachable marks a branch that
 * cannot run.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void unreachable() {
        throw new AssertionError();
    }
}
