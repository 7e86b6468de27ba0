/*
 * Callback that receives a Status and passes it, with a null result and the stored
 * ApiException-typed holder, to StatusUtils.setResultOrFailure.
 */
package smsretriever;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.clearcut.m;

import tasks.ApiException;

import app.codec.StatusUtils;

public final class StatusCallback extends m {
    public final int kind;
    public final ApiException callback;

    public StatusCallback(int kind, ApiException callback) {
        super(2);
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void U(Status status) {
        // Both branches make the same call, so kind does not change what happens to the status.
        switch (kind) {
            case 0:
                StatusUtils.setResultOrFailure(status, null, callback);
                return;
            default:
                StatusUtils.setResultOrFailure(status, null, callback);
                return;
        }
    }
}
