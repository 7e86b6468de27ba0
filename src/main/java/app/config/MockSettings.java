/*
 * Holds one static int shared across the process; the private constructor means no instance is
 * ever made.
 */
package app.config;

/**
 * Mock-response setting of ApiInterceptor (its requests may carry MockJson / MockStatusCode headers): 0, the default,
 * leaves every call to the network.
 */
public final class MockSettings {
    public static int mode;

    /**
     * Private so that the class is only a holder for mode and is never instantiated.
     */
    private MockSettings() {}
}
