/*
 * Keeps a one-argument callback beside an int mode, both fixed at construction.
 */
package app.insurer;

import kotlin.jvm.functions.Function1;

public final class CallbackHolder {
    public final Function1 callback;
    public final int mode;

    public CallbackHolder(Function1 function1, int mode) {
        this.mode = mode;
        this.callback = function1;

    }

}
