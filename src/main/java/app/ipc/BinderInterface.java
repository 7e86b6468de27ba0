/*
 * Marker interface for the binder IPC types; it adds nothing to IInterface.
 */
package app.ipc;

import android.os.IInterface;

public interface BinderInterface extends IInterface {
}
