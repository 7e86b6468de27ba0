/*
 * Turns a value-change callback into a VehicleFormViewModel.updateField call, with the tag style
 * choosing the field property: 0 picks RenavamProperty, 1 picks HasInsuranceProperty, and anything
 * else picks RegistrationPlateProperty.
 */
package app.vehicle.ui;

import app.vehicle.viewmodel.VehicleFormViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ValueChangeLambda implements Function1 {
    public final VehicleFormViewModel fileHomeFirstTab;
    public final int style;

    public ValueChangeLambda(VehicleFormViewModel vehicleFormViewModel, int i) {
        this.style = i;
        this.fileHomeFirstTab = vehicleFormViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String valueOf;
        switch (this.style) {
            case 0:
                String valueOf2 = (String) obj;
                this.fileHomeFirstTab.updateField(valueOf2, RenavamProperty.INSTANCE);
                break;
            case 1:
                // The Boolean is written as the text "true" or "false", because the value reaches
                // updateField as a string here.
                boolean value = ((Boolean) obj).booleanValue();
                VehicleFormViewModel vehicleFormViewModel = this.fileHomeFirstTab;
                HasInsuranceProperty property = HasInsuranceProperty.INSTANCE;
                if (value) {
                    valueOf = "true";
                } else {
                    valueOf = "false";
                }
                vehicleFormViewModel.updateField(valueOf, property);
                break;
            default:
                VehicleFormViewModel vehicleFormViewModel2 = this.fileHomeFirstTab;
                RegistrationPlateProperty property2 = RegistrationPlateProperty.INSTANCE;
                String it = (String) obj;
                // A null plate is stored as an empty string, while the Renavam branch passes its
                // string on exactly as received.
                String value2 = it != null ? it : "";
                vehicleFormViewModel2.updateField(value2, property2);
                break;
        }
        // Always returns Unit, whichever field was updated.
        return Unit.INSTANCE;
    }
}
