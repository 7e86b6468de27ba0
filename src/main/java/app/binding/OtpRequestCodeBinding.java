/*
 * Resolves the code-request screen's views once at construction. These are a masked input for a
 * new phone, a container with title, number and hint for a known one, three buttons and the
 * loading overlay. It holds no data, so the activity decides which parts show and wires the
 * buttons through these final fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.view.FormMaskedInputView;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_otp_request_code (OTPRequestCodeActivity): the phone field or the
 * known phone, the send buttons and the loading overlay.
 */
public class OtpRequestCodeBinding extends RowBinding {

    public final View container;
    public final CustomAppBarHelp header;
    public final FormMaskedInputView inputPhone;
    /**
     * phoneContainer is a plain View while its title, number and hint are TextViews. Text is set
     * on the children, while the container is the single view to show or hide.
     */
    public final View phoneContainer;
    public final TextView phoneTitle;
    public final TextView textPhone;
    public final TextView phoneHint;
    /**
     * The three buttons are separate lookups. An id missing from the inflated layout leaves its
     * field null, so code attaching listeners cannot assume every button exists.
     */
    public final Button btnSend;
    public final Button btnSecondary;
    public final Button continueButton;
    public final LoadingView loading;

    public OtpRequestCodeBinding(DataBindingComponent component, View root) {
        super(component, root, false);
        container = root.findViewById(R.id.container);
        header = root.findViewById(R.id.header);
        inputPhone = root.findViewById(R.id.input_phone);
        phoneContainer = root.findViewById(R.id.phone_container);
        phoneTitle = root.findViewById(R.id.phone_title);
        textPhone = root.findViewById(R.id.text_phone);
        phoneHint = root.findViewById(R.id.phone_hint);
        btnSend = root.findViewById(R.id.btn_send);
        btnSecondary = root.findViewById(R.id.btn_secondary);
        continueButton = root.findViewById(R.id.continue_button);
        loading = root.findViewById(R.id.loading);
    }
}
