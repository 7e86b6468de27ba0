/*
 * Click action bound to one vehicle: invoking it passes the stored Vehicle to the callback when
 * the callback is non-null and returns Unit, and a null callback makes it do nothing. Both kind
 * branches behave alike.
 */
package app.compose.ui;

import br.com.dormerix.zonaazul.model.Vehicle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class VehicleAction implements Function0 {

    public final int kind;
    public final Function1 callback;
    public final Vehicle vehicle;

    public VehicleAction(Function1 callback, Vehicle vehicle,int kind) {

        this.kind = kind;
        this.callback = callback;
        this.vehicle = vehicle;
    }

    @Override
    public final Object invoke() {

        switch ( kind ){
            case 0: {
                Function1 function1 = callback;
                if (function1 != null) {
                    // The cast throws ClassCastException if the callback returns a non-null value
                    // that is not Unit; the result is otherwise discarded.
                    Unit invoke = (Unit) function1.invoke(vehicle);
                }
                return Unit.INSTANCE;
            }
            default: {
                Function1 function1 = callback;
                if (function1 != null) {
                    function1.invoke(vehicle);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
