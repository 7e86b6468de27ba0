/*
 * Abstract base whose only constructor passes 0 to its superclass and which also declares the
 * ListParcelWriter interface.
 */
package app.codec;

public abstract class BaseMessage extends com.google.android.gms.internal.clearcut.m implements ListParcelWriter {
    public static final int NO_FLAGS = 0;

    protected BaseMessage() {
        super(0);
    }
}
