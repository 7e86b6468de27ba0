/*
 * Abstract binding base with public FipeVehicleModel and text fields; its constructor only
 * forwards its arguments to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.model.FipeVehicleModel;

public abstract class VehicleModelFipeBinding extends ViewDataBinding {

    public FipeVehicleModel vehicleModel;

    public String text;

    public VehicleModelFipeBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
