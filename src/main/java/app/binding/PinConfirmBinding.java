/*
 * Looks up the PIN confirmation component's views once: the header and message texts, the digits
 * area with four single-digit TextViews, an EditText input and a confirm icon.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_pin_confirm (PinConfirmView): finds its views by id and holds its variables.
 */
public class PinConfirmBinding extends RowBinding {

    public final TextView header;
    public final TextView message;
    public final LinearLayout digitsArea;
    /**
     * Because there are four separate digit fields, a PIN length other than four needs layout and
     * field changes together.
     */
    public final TextView digit1;
    public final TextView digit2;
    public final TextView digit3;
    public final TextView digit4;
    public final EditText input;
    /**
     * Written with the fully qualified ImageView name because only the other widget classes are
     * imported.
     */
    public final android.widget.ImageView confirmIcon;

    public PinConfirmBinding(DataBindingComponent component, View root) {
        super(component, root);
        header = root.findViewById(R.id.header);
        message = root.findViewById(R.id.message);
        digitsArea = root.findViewById(R.id.digits_area);
        digit1 = root.findViewById(R.id.digit1);
        digit2 = root.findViewById(R.id.digit2);
        digit3 = root.findViewById(R.id.digit3);
        digit4 = root.findViewById(R.id.digit4);
        input = root.findViewById(R.id.input);
        confirmIcon = root.findViewById(R.id.confirm_icon);
    }
}
