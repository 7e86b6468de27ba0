/*
 * Runs one of three actions on the club details activity, chosen by a fixed index. Index 0
 * delegates to the back-press dispatcher. Index 1 logs a "request_membership" event tagged with
 * the activity's content, then launches a TypeformLambda coroutine for its StateViewModel. Any
 * other index returns a new ViewModelFactory.
 */
package app.club;

import android.os.Bundle;

import androidx.lifecycle.h1;

import app.analytics.AnalyticsTracker;
import app.factory.ViewModelFactory;
import app.typeform.TypeformLambda;
import app.ui.StateViewModel;

import br.com.dormerix.zonaazul.activity.clube.ClubeDetailsActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClubeDetailsAction implements Function0 {
    public final int index;
    public final ClubeDetailsActivity activity;

    public ClubeDetailsAction(ClubeDetailsActivity clubeDetailsActivity, int i) {
        this.index = i;
        this.activity = clubeDetailsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        // Cases 0 and 1 return Unit, and the default case returns the factory instead.
        Unit unit = Unit.INSTANCE;
        ClubeDetailsActivity clubeDetailsActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ClubeDetailsActivity.DEFAULT_FLAGS;
                clubeDetailsActivity.getOnBackPressedDispatcher().onBackPressed();
                return unit;
            case 1:
                int i3 = ClubeDetailsActivity.DEFAULT_FLAGS;
                Bundle bundle = new Bundle();
                // The same content value tags the event and is passed to the coroutine, so both
                // describe one request.
                bundle.putString("event_parameter_1", clubeDetailsActivity.content);
                AnalyticsTracker.getInstance(clubeDetailsActivity).logEvent(bundle, "request_membership");
                StateViewModel stateViewModel = (StateViewModel) clubeDetailsActivity.viewModel.getValue();
                String id = clubeDetailsActivity.content;
                // launch only schedules the coroutine, and invoke returns without waiting for it.
                BuildersKt.launch(h1.d(stateViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TypeformLambda(stateViewModel, id, null, 12));
                return unit;
            default:
                int i4 = ClubeDetailsActivity.DEFAULT_FLAGS;
                // Every index other than 0 or 1 reaches this case, negatives included.
                return new ViewModelFactory(clubeDetailsActivity, 26);
        }
    }
}
