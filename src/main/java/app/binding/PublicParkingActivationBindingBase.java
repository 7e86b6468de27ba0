/*
 * Looks up the message text, the app bar and the help, SMS and ura buttons under the root. It also
 * keeps the plate and uraNumber values passed to its setters. The setters only store the values as
 * plain Objects and update no view, so the message text and the buttons must be filled by the code
 * that holds the binding.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_warning_connection_detail (NoConnectionDetailActivity): finds its views by id and holds its variables.
 */
public class PublicParkingActivationBindingBase extends RowBinding {

    public final CustomAppBarHelp appBar;
    public final View helpButton;
    public final View smsButton;
    public final View uraButton;

    public Object plate;
    public Object uraNumber;

    public final android.widget.TextView messageText;
    public PublicParkingActivationBindingBase(DataBindingComponent component, View root) {
        super(component, root);
        messageText = root.findViewById(R.id.message_text);
        appBar = root.findViewById(R.id.app_bar);
        helpButton = root.findViewById(R.id.help_button);
        smsButton = root.findViewById(R.id.sms_button);
        uraButton = root.findViewById(R.id.ura_button);
    }

    public void setPlate(Object plate) {
        this.plate = plate;
    }

    public void setUraNumber(Object uraNumber) {
        this.uraNumber = uraNumber;
    }
}
