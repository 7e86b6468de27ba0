/*
 * A process-wide singleton set of request keys. The synchronized add gives true to the first
 * caller for a key and false to every later one, even across threads. Keys are never removed.
 */
package ec;

import java.util.HashSet;

/**
 * Remembers which timed-out requests were already offered for a problem report, so the report button shows once per
 * request.
 */
public final class ApiErrorChecker {
    public static final ApiErrorChecker instance = new ApiErrorChecker();

    private final HashSet<String> reported = new HashSet<>();

    private ApiErrorChecker() {
    }

    /** True the first time a request key is seen. */
    public synchronized boolean isTimeout(String requestKey) {
        return reported.add(requestKey);
    }
}
