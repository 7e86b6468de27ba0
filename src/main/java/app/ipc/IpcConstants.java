/*
 * Holds defaultFlags, which the static initializer fixes at 0.
 */
package app.ipc;

public abstract class IpcConstants {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
        IpcConstants.class.getClassLoader();
    }
}
