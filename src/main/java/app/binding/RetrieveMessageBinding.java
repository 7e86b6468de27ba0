/*
 * Holds the retry overlay's views: the overlay, its card, the message container and the retry
 * button. setMessage stores the message string without writing it to any view here, so showing it
 * is left to the view that owns this binding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_retrieve_message (RetrieveMessageView): finds its views by id and holds its variables.
 */
public class RetrieveMessageBinding extends RowBinding {

    public final View overlay;
    public final LinearLayout card;
    public final LinearLayout messageContainer;
    public final AppCompatButton retryButton;

    public String message;

    public RetrieveMessageBinding(DataBindingComponent component, View root) {
        // Tags the root through the two-argument constructor, so the binding can be looked up from
        // the view.
        super(component, root);
        overlay = root.findViewById(R.id.overlay);
        card = root.findViewById(R.id.card);
        messageContainer = root.findViewById(R.id.message_container);
        retryButton = root.findViewById(R.id.retry_button);
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
