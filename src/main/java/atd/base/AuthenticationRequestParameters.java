/*
 * Declares a base type whose subclasses supply a string through getDeviceData; loading the class
 * first runs ChallengeResult.getDeviceData and steps a counter.
 */
package atd.base;

import atd.al.ChallengeResult;

public abstract class AuthenticationRequestParameters {

    private static int initCounter = 0;
    private static int initCounterMirror = 1;

    static {
        ChallengeResult.getDeviceData();
        int i = initCounter + 75;
        initCounterMirror = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public abstract String getDeviceData();
}
