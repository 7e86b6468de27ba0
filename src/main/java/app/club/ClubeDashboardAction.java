/*
 * Maps an index, fixed when the object is built, to one of five actions on the club dashboard
 * activity and runs it when invoked. Index 0 logs a "request_membership" analytics event tagged
 * with the activity's contentSource, then launches a TypeformLambda coroutine for the activity's
 * StateViewModel. Index 1 opens ClubeDetailsActivity. Index 2 builds a ViewModelFactory. Index 3
 * delegates to the back-press dispatcher. Any other index navigates to "CLUBE_ZUL".
 */
package app.club;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.h1;

import app.analytics.AnalyticsTracker;
import app.factory.ViewModelFactory;
import app.typeform.TypeformLambda;
import app.ui.StateViewModel;

import br.com.dormerix.zonaazul.activity.clube.ClubeDashboardActivity;
import br.com.dormerix.zonaazul.activity.clube.ClubeDetailsActivity;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The side-effect cases return Unit.INSTANCE, while case 2 returns the factory it creates, so a
 * caller must know which index it holds.
 */
public final class ClubeDashboardAction implements Function0 {
    public final int index;
    public final ClubeDashboardActivity activity;

    public ClubeDashboardAction(ClubeDashboardActivity clubeDashboardActivity, int i) {
        this.index = i;
        this.activity = clubeDashboardActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        ClubeDashboardActivity clubeDashboardActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = ClubeDashboardActivity.DEFAULT_FLAGS;
                Bundle bundle = new Bundle();
                // contentSource is put in the analytics bundle and also passed to the coroutine
                // below, so the event and the request refer to the same value.
                bundle.putString("event_parameter_1", clubeDashboardActivity.contentSource);
                AnalyticsTracker.getInstance(clubeDashboardActivity).logEvent(bundle, "request_membership");
                StateViewModel stateViewModel = (StateViewModel) clubeDashboardActivity.viewModel.getValue();
                String id = clubeDashboardActivity.contentSource;
                // The coroutine is launched with an empty context and default start, so this call
                // only schedules it and returns at once.
                BuildersKt.launch(h1.d(stateViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TypeformLambda(stateViewModel, id, null, 12));
                return unit;
            case 1:
                int i3 = ClubeDashboardActivity.DEFAULT_FLAGS;
                Intent intent = new Intent(clubeDashboardActivity, ClubeDetailsActivity.class);
                // The details screen receives the same contentSource under the "content" extra.
                intent.putExtra("content", clubeDashboardActivity.contentSource);
                clubeDashboardActivity.startActivity(intent);
                // The enter animation is applied only after startActivity has been called.
                clubeDashboardActivity.applyEnterAnimation();
                return unit;
            case 2:
                int i4 = ClubeDashboardActivity.DEFAULT_FLAGS;
                return new ViewModelFactory(clubeDashboardActivity, 25);
            case 3:
                int i5 = ClubeDashboardActivity.DEFAULT_FLAGS;
                clubeDashboardActivity.getOnBackPressedDispatcher().onBackPressed();
                return unit;
            default:
                int i6 = ClubeDashboardActivity.DEFAULT_FLAGS;
                // The second argument to navigateTo is passed as null.
                clubeDashboardActivity.navigateTo("CLUBE_ZUL", null);
                return unit;
        }
    }
}
