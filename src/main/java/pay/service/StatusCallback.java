/*
 * Forwards a pay status result to StatusUtils.b together with the stored ApiException, translating
 * the code first.
 */
package pay.service;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.clearcut.m;

import errors.ApiException;

import app.codec.StatusUtils;

public final class StatusCallback extends m {
  public final ApiException callback;

  public StatusCallback(ApiException callback) {
    super(11);
    this.callback = callback;
  }

  @Override
  public final void W(int code, Status status) {
    // When status.F() holds and code is 3, Status.g is passed with a null code. Code 1 becomes 2,
    // and any other code passes unchanged.
    if (status.F() && code == 3) {
      StatusUtils.b(Status.g, null, this.callback);
    } else if (code == 1) {
      StatusUtils.b(status, 2, this.callback);
    } else {
      StatusUtils.b(status, code, this.callback);
    }

  }
}
