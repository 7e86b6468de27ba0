/*
 * Holds the card verification dialog's title, text and OK button, each found by id once in the
 * constructor. setMessage stores a Message and writes its title and body straight into the two
 * text views.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/dialog_card_verification (CardVerificationDialog): finds its views by id and shows its variables.
 */
public class CardVerificationDialogBinding extends RowBinding {

    public final TextView title;
    public final TextView text;
    public final AppCompatButton btnOk;
    private br.com.dormerix.zonaazul.model.Message message;

    public CardVerificationDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        title = root.findViewById(R.id.title);
        text = root.findViewById(R.id.text);
        btnOk = root.findViewById(R.id.btn_ok);
    }

    public br.com.dormerix.zonaazul.model.Message getMessage() {
        return message;
    }

    /**
     * Writes to the views at once instead of waiting for a pending-binding pass. A null message
     * sets both views to null text, so the previous message is not left on screen.
     */
    public void setMessage(br.com.dormerix.zonaazul.model.Message value) {
        this.message = value;
        title.setText(value != null ? value.getTitle() : null);
        text.setText(value != null ? value.getBody() : null);
    }
}
