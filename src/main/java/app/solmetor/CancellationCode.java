/*
 * Cancellation exception that carries an integer code for whoever catches it, with no message set.
 */
package app.solmetor;

import java.util.concurrent.CancellationException;

public final class CancellationCode extends CancellationException {

    public final int code;

    public CancellationCode(int code) {
        this.code = code;
    }
}
