/*
 * Holds the dialog's text view and OK button and renders the message as HTML. setMessage keeps the
 * raw string, which getMessage returns, and shows the parsed form, so markup in the message
 * appears as formatting rather than as tags.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/dialog_traffic_restriction (RalvoTorDialog): finds its views by id and shows its variables.
 */
public class RalvoTorDialogBinding extends RowBinding {

    public final TextView text;
    public final AppCompatButton btnOk;
    private String message;

    public RalvoTorDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        text = root.findViewById(R.id.text);
        btnOk = root.findViewById(R.id.btn_ok);
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String value) {
        this.message = value;
        // A null message clears the text; FROM_HTML_MODE_LEGACY separates block-level elements
        // with blank lines.
        text.setText(value != null ? androidx.core.text.HtmlCompat.fromHtml(value, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY) : null);
    }
}
