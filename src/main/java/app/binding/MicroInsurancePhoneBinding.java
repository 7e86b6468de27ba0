/*
 * Resolves the phone-entry screen's views once at construction: the continue button, the
 * container, the help app bar, the masked phone input and the loading overlay. It holds no data
 * and binds nothing, so the activity attaches listeners and reads the input through these final
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_micro_insurance_phone (MicroInsurancePhoneActivity): finds its views by id.
 */
public class MicroInsurancePhoneBinding extends RowBinding {

    public final android.view.View btnContinue;
    public final android.view.View container;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp header;
    public final br.com.dormerix.zonaazul.view.FormMaskedInputView inputPhone;
    public final br.com.dormerix.zonaazul.view.LoadingView loading;

    public MicroInsurancePhoneBinding(DataBindingComponent component, View root) {
        super(component, root);
        btnContinue = root.findViewById(R.id.btn_continue);
        container = root.findViewById(R.id.container);
        header = root.findViewById(R.id.header);
        inputPhone = root.findViewById(R.id.input_phone);
        loading = root.findViewById(R.id.loading);
    }
}
