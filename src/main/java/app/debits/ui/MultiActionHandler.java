/*
 * Serves as several one-argument callbacks and as an OkHttp Callback. The variant field chooses
 * the behaviour of invoke, and the target and argument fields hold captured objects whose types
 * differ per variant, so every branch casts them unchecked and must be built with matching types.
 * As a Callback, it always treats argument as a Continuation: a response resumes it with the
 * Response, and a failure resumes it with the exception unless the call was cancelled.
 */
package app.debits.ui;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

import br.com.dormerix.zonaazul.activity.ConfigurationAlertsActivity;
import br.com.dormerix.zonaazul.model.LabelValue;
import br.com.dormerix.zonaazul.model.RegularizationItem;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VehiclePlate;
import br.com.dormerix.zonaazul.model.booking.Booked;
import br.com.dormerix.zonaazul.model.form.InsurerDetailSection;

import kotlin.coroutines.Continuation;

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

import eb.SelectCarViewModel;



public final class MultiActionHandler implements Function1, Callback {

    public final int variant;
    public final Object target;
    public final Object argument;

    /**
     * Fixes variant 7. The section becomes target and the callback becomes argument, the reverse
     * of the parameter order.
     */
    public MultiActionHandler(Function1 callback, InsurerDetailSection section) {
        this.variant = 7;
        this.argument = callback;
        this.target = section;
    }

    public MultiActionHandler(int variant, Object target, Object argument) {
        this.variant = variant;
        this.target = target;
        this.argument = argument;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            // Flips the boolean state before forwarding the map, so the flip happens even when no
            // callback is set; for example, true becomes false. The result is then null instead of
            // Unit.
            case 0:
                HashMap map = (HashMap) obj;
                MutableState mutableState = (MutableState) this.target;
                boolean isToggled = ((Boolean) mutableState.getValue()).booleanValue();
                mutableState.setValue(Boolean.valueOf(!isToggled));
                if (((Function1) this.argument) != null) {
                    return (Unit) ((Function1) this.argument).invoke(map);
                }
                return null;
            case 2:
                ((SelectCarViewModel) this.target).selectVehicle((Vehicle) obj, (Integer) this.argument);
                return Unit.INSTANCE;
            case 3:
                if (((Function2) this.target) != null) {
                    return (Unit) ((Function2) this.target).invoke((String) obj, (RegularizationItem) this.argument);
                }
                return null;
            // Order matters: mark loading, record the switch under the argument key, store a
            // one-entry ParamMap as the selected alert, then post that same object on the default
            // EventBus, so subscribers receive the map just built.
            case 4:
                obj = (Boolean) obj;
                obj.getClass();
                ((ConfigurationAlertsActivity) this.target).isLoading().setValue(Boolean.TRUE);
                ((ConfigurationAlertsActivity) this.target).getAlertSwitches().put((String) this.argument, (Boolean) obj);
                final HashMap params = new HashMap();
                params.put((String) this.argument, (Boolean) obj);
                ((ConfigurationAlertsActivity) this.target).setSelectedAlert(new ParamMap(params));
                org.greenrobot.eventbus.EventBus.getDefault().post(((ConfigurationAlertsActivity) this.target).getSelectedAlert());
                return Unit.INSTANCE;
            case 5:
                if (((Function2) this.target) != null) {
                    return (Unit) ((Function2) this.target).invoke((VehiclePlate) obj, ((Booked) this.argument).getId());
                }
                return null;
            case 6:
                // Cancelling is best effort: any Throwable from cancel is swallowed, and Unit is
                // returned either way.
                try {
                    ((Call) this.target).cancel();
                    return Unit.INSTANCE;
                } catch (Throwable ignored) {
                    return Unit.INSTANCE;
                }
            case 7:
                if (((Function1) this.argument) != null) {
                    return (Unit) ((Function1) this.argument).invoke((InsurerDetailSection) this.target);
                }
                return null;
            default:
                // Writes the text under the label's id as an int, and skips the write when the id
                // is null. For example, id 3 with text "abc" sets entry 3 to "abc".
                Number id = ((LabelValue) this.target).getId();
                if (id != null) {
                    ((SnapshotStateMap) this.argument).put(id.intValue(), (String) obj);
                }
                return Unit.INSTANCE;
        }
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException e) {
        // A cancelled call returns here without resuming the continuation.
        if (call.isCanceled()) {
            return;
        }
        ((Continuation) this.argument).resumeWith(ResultKt.createFailure(e));
    }

    /**
     * Resumes with the Response as a success value; the HTTP status is not examined here.
     */
    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        ((Continuation) this.argument).resumeWith(response);
    }
}
