package app.debits.ui;
// Library code that R8 merged into app.debits.ui.MultiActionHandler: WorkManager's worker-failure handler (case 1: stores the
// WorkFailure code in the constraints holder and cancels the ListenableFuture). Moved here unchanged; nothing in the app creates
// that kind, and the file stays out of the build (README).

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import br.com.dormerix.zonaazul.activity.ConfigurationAlertsActivity;
import br.com.dormerix.zonaazul.model.LabelValue;
import br.com.dormerix.zonaazul.model.RegularizationItem;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VehiclePlate;
import br.com.dormerix.zonaazul.model.booking.Booked;
import br.com.dormerix.zonaazul.model.form.InsurerDetailSection;

import coroutine.Continuation2;

import app.events.ParamMap;

import java.io.IOException;
import java.util.HashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import selectcar.SelectCarViewModel;

import work.WorkFailure;

import worker.ConstraintsHolder;

/**
 * One class acts as both a Function1 lambda and an OkHttp callback; target and argument change
 * meaning by variant.
 */
public final class MultiActionHandlerLibraryCode implements Function1, Callback {

    public final int variant;
    public final Object target;
    public final Object argument;

    /**
     * This constructor always uses variant 7, so it stores the callback in argument and the
     * section in target, the opposite of the order in its parameters.
     */
    public MultiActionHandlerLibraryCode(Function1 callback, InsurerDetailSection section) {
        this.variant = 7;
        this.argument = callback;
        this.target = section;
    }

    public MultiActionHandlerLibraryCode(int variant, Object target, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 1:
                Throwable failure = (Throwable) obj;
                if (failure instanceof WorkFailure) {
                    // Stores the failure's code only while the holder still has its initial value.
                    ((ConstraintsHolder) this.target).failureCode.compareAndSet(-256, ((WorkFailure) failure).code);
                }
                ((com.google.common.util.concurrent.e0_2) this.argument).cancel(false);
                return Unit.INSTANCE;
            // The other variants are MultiActionHandler's own.
            default:
                return new MultiActionHandler(this.variant, this.target, this.argument).invoke(obj);
        }
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // A failure caused by cancellation does not resume the continuation, so a cancelled caller
        // is never resumed with an error.
        if (call.isCanceled()) {
            return;
        }
        ((Continuation2) this.argument).resumeWith(ResultKt.createFailure(e));
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        ((Continuation2) this.argument).resumeWith(response);
    }
}
