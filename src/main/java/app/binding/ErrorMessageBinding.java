/*
 * Finds the error message component's dismiss area, action layout and message text by id once, in
 * the constructor. Nothing is bound, so the owning view sets the message and click handlers
 * through these fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_error_message (ErrorMessageView): finds its views by id and holds its variables.
 */
public class ErrorMessageBinding extends RowBinding {

    public final View dismissView;
    public final LinearLayout actionView;
    public final TextView messageText;

    public ErrorMessageBinding(DataBindingComponent component, View root) {
        super(component, root);
        dismissView = root.findViewById(R.id.dismiss_view);
        actionView = root.findViewById(R.id.action_view);
        messageText = root.findViewById(R.id.message_text);
    }
}
