/*
 * Looks up the info sheet's block view, dialog and action button, and keeps three strings, the
 * title, text and button title, which are set through plain setters.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/custom_bottom_sheet_payment_options_info (PaymentOptionsSheet): finds its views by id and holds its variables.
 */
public class PaymentOptionsInfoBinding extends RowBinding {

    public final View block;
    public final LinearLayout dialog;
    public final AppCompatButton actionButton;

    /**
     * The three strings are public and can be read or set directly as well as through the setters.
     */
    public String title;
    public String text;
    public String buttonTitle;

    public PaymentOptionsInfoBinding(DataBindingComponent component, View root) {
        super(component, root);
        block = root.findViewById(R.id.block);
        dialog = root.findViewById(R.id.dialog);
        actionButton = root.findViewById(R.id.action_button);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }
}
