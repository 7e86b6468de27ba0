/*
 * A Runnable that, on run, reads the held session's id and launches a LoadLambda coroutine through
 * BuildersKt.launch, using an empty context and default start.
 */
package app.fueling;

import androidx.lifecycle.h1;

import br.com.dormerix.zonaazul.model.FuelSession;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import app.db.LoadLambda;

public final class SessionRefreshTask implements Runnable {
    public final int kind;
    public final FuelingViewModel viewModel;
    public final FuelSession session;

    public SessionRefreshTask(FuelingViewModel viewModel, FuelSession session, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
        this.session = session;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        FuelingViewModel fuelingViewModel = this.viewModel;
        FuelSession fuelSession = this.session;
        // The switch on kind has two branches, and both launch the same call, passing false, the
        // view model, the session id, null and 1.
        switch (i) {
            case 0:
                Long id = fuelSession.getId();
                BuildersKt.launch(h1.d(fuelingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new LoadLambda(false, fuelingViewModel, id, null, 1));
                return;
            default:
                Long id2 = fuelSession.getId();
                BuildersKt.launch(h1.d(fuelingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (Function2) new LoadLambda(false, fuelingViewModel, id2, null, 1));
                return;
        }
    }
}
