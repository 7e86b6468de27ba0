package app.debits.ui2;
// Kept out of the build: kind 0 of ScreenStateCollector, the state collector of another CheckPriceActivity (UiState,
// FailureState, HttpResult, LogFormatter stand nowhere in this version); only the kept-out SuspendTaskLambda creates it
// (ClubeDetailsActivity creates kind 1). Moved here unchanged (see out-tagfuel.md).

import android.content.Intent;
import android.util.Log;

import kotlinx.coroutines.flow.FlowCollector;
import errors.ApiError;
import app.listeners2.BaseActivity;
import app.logging.LogFormatter;
import app.network.HttpResult;
import app.ui.ClubLeadError;
import app.ui.VehicleCheckSuccess;
import app.ui.ViewEvent;
import app.ui.components.MultiActionHandler;
import app.util.FailureState;
import app.util.UiState;
import app.util2.AppUtils;
import app.util2.ValidationUtils;

import br.com.dormerix.zonaazul.activity.clube.ClubeDetailsActivity;
import br.com.dormerix.zonaazul.activity.clube.ClubeThankYouActivity;
import br.com.dormerix.zonaazul.activity.debits.CheckPriceActivity;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Collects flow values for one of two screens: kind 0 expects UiState from CheckPriceActivity, any
 * other kind expects ViewEvent from ClubeDetailsActivity. A mismatched target throws
 * ClassCastException.
 */
public final class ScreenStateCollectorOtherVersion implements FlowCollector {
    public final int kind;
    public final BaseActivity target;

    public ScreenStateCollectorOtherVersion(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        int i = this.kind;
        BaseActivity baseActivity = this.target;
        switch (i) {
            case 0:
                UiState state = (UiState) value;
                BaseActivity checkPriceActivity = (CheckPriceActivity) baseActivity;
                // Only failures are handled; every other state is ignored and still returns Unit.
                if (state instanceof FailureState) {
                    ApiError apiError = ((FailureState) state).error;
                    // Every field read is null-guarded because FailureState may carry no ApiError,
                    // and the log then prints nulls.
                    String message = apiError != null ? apiError.message : null;
                    Throwable throwable = apiError != null ? apiError.throwable : null;
                    HttpResult response;
                    Integer code;
                    if (apiError != null && (response = apiError.response) != null) {
                        code = Integer.valueOf(response.rawResponse.code());
                    } else {
                        code = null;
                    }
                    Map details = apiError != null ? apiError.details : null;
                    Object flag = apiError != null ? Boolean.valueOf(apiError.flag) : null;
                    StringBuilder builder = new StringBuilder("\"lifecycleScope|state: ");
                    builder.append(state);
                    builder.append(" -> ");
                    builder.append(apiError);
                    builder.append(" \n ");
                    LogFormatter.appendTextAndError(builder, message, "\n ", throwable, "\n ");
                    LogFormatter.appendCodeAndData(builder, code, "\n ", details, "\n ");
                    Log.i("ScreenApi>", builder.append(flag).toString());
                    // The error is logged regardless, but shown to the user only when the network
                    // is reachable.
                    if (AppUtils.isNetworkAvailable(checkPriceActivity)) {
                        int defaultState = CheckPriceActivity.DEFAULT_STATE;
                        checkPriceActivity.handleRequestError(apiError);
                    }
                }
                return Unit.INSTANCE;
        }
        return new ScreenStateCollector(baseActivity, i).emit(value, continuation);
    }
}
