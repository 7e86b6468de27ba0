/*
 * Passes a captured State, host activity, time and enabled flag to one of two static composable
 * bodies chosen by _id. It adds the scaffold padding, composer and change flags it receives as
 * arguments.
 */
package app.factory;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.listeners2.BaseActivity;

import br.com.dormerix.zonaazul.activity.fuel.FuelingCodeActivity;
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaVehiclesActivity;

import kotlin.jvm.functions.Function3;

/**
 * Shared by two screens. A nonzero _id needs content to be an CydeZaVehiclesActivity, and
 * an _id of 0 needs a FuelingCodeActivity; a mismatch throws ClassCastException.
 */
public final class FuelingCodePaddingLambda implements Function3 {
    public final int _id;
    public final BaseActivity content;
    /**
     * Handed on unchanged, and this class never reads its value.
     */
    public final State state;
    public final boolean enabled;
    /**
     * Forwarded as is to whichever body runs.
     */
    public final long time;

    public FuelingCodePaddingLambda(State state, BaseActivity content, long time, boolean enabled, int id) {
        this._id = id;
        this.state = state;
        this.content = content;
        this.time = time;
        this.enabled = enabled;
    }

    @Override  // kotlin.jvm.functions.Function3
    public final Object invoke(Object padding, Object composer, Object changed) {
        // padding must be a PaddingValues and changed a boxed Integer, or the casts throw
        // ClassCastException.
        if(this._id != 0) {
            return CydeZaVehiclesActivity.buildScreenContent$lambda$3(this.state, ((CydeZaVehiclesActivity)this.content), this.time, this.enabled, ((PaddingValues)padding), ((Composer)composer), ((int)(((Integer)changed))));
        }
        return FuelingCodeActivity.codeContent$lambda$2(this.state, ((FuelingCodeActivity)this.content), this.time, this.enabled, ((PaddingValues)padding), ((Composer)composer), ((int)(((Integer)changed))));
    }
}
