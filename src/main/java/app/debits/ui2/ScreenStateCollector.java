/*
 * Reacts to ViewEvent values emitted by a Kotlin flow and turns them into actions on
 * ClubeDetailsActivity. A lead error is passed to ValidationUtils.showRequestError while the
 * device is online. A success opens ClubeThankYouActivity with the details screen's content and
 * then closes the details screen; both cases return Unit.
 */
package app.debits.ui2;

import android.content.Intent;

import kotlinx.coroutines.flow.FlowCollector;
import errors.ApiError;
import app.listeners2.BaseActivity;
import app.ui.ClubLeadError;
import app.ui.VehicleCheckSuccess;
import app.ui.ViewEvent;
import app.ui.components.MultiActionHandler;
import app.util2.AppUtils;
import app.util2.ValidationUtils;

import br.com.dormerix.zonaazul.activity.clube.ClubeDetailsActivity;
import br.com.dormerix.zonaazul.activity.clube.ClubeThankYouActivity;


import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Collects ViewEvent values of ClubeDetailsActivity (kind 0, of another CheckPriceActivity, is in
 * ScreenStateCollectorOtherVersion.java). A mismatched target throws ClassCastException.
 */
public final class ScreenStateCollector implements FlowCollector {
    /**
     * The switch in emit has only a default branch, so every kind value is handled the same way.
     */
    public final int kind;
    public final BaseActivity target;

    public ScreenStateCollector(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.target = baseActivity;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object value, Continuation continuation) {
        int i = this.kind;
        BaseActivity baseActivity = this.target;
        switch (i) {
            default:
                ViewEvent viewEvent = (ViewEvent) value;
                ClubeDetailsActivity clubeDetailsActivity = (ClubeDetailsActivity) baseActivity;
                if (viewEvent instanceof ClubLeadError) {
                    // When the device is offline, the error event is dropped and no message is
                    // shown.
                    if (AppUtils.isNetworkAvailable(clubeDetailsActivity)) {
                        ApiError errorEvent = ((ClubLeadError) viewEvent).getErrorEvent();
                        int defaultState = ClubeDetailsActivity.DEFAULT_STATE;
                        ValidationUtils.showRequestError(clubeDetailsActivity, errorEvent, 1, clubeDetailsActivity.logTag);
                    }
                } else if (viewEvent instanceof VehicleCheckSuccess) {
                    Intent intent = new Intent(clubeDetailsActivity, ClubeThankYouActivity.class);
                    // NEW_TASK is combined with CLEAR_TOP, so if a thank-you screen is already in
                    // the task, the activities above it are cleared instead of another copy being
                    // stacked.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("content", clubeDetailsActivity.getContent());
                    clubeDetailsActivity.startActivity(intent);
                    // The details screen is closed only after the start request has been made.
                    clubeDetailsActivity.closeScreen();
                } else {
                    // Any other ViewEvent type goes to throwNoWhenBranch, and the null return is
                    // reached only if that call returns.
                    MultiActionHandler.throwNoWhenBranch();
                    return null;
                }
                return Unit.INSTANCE;
        }
    }
}
