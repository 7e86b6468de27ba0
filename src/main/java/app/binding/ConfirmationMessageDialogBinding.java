/*
 * Looks up the confirmation message dialog's close, confirm and action buttons, its image and two
 * text views by id, and keeps a title, a description and a button text. Each setter stores its
 * value and writes it to its view at once. The getters return the stored values, not what the
 * views currently show.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/dialog_confirmation_message (ConfirmationMessageDialog): finds its views by id and shows its variables.
 */
public class ConfirmationMessageDialogBinding extends RowBinding {

    public final AppCompatButton btnClose;
    public final ImageView image;
    public final TextView titleView;
    public final TextView descriptionView;
    public final AppCompatButton btnConfirm;
    public final AppCompatButton btnAction;
    private String title;
    private String description;
    private String buttonText;

    public ConfirmationMessageDialogBinding(DataBindingComponent component, View root) {
        super(component, root);
        btnClose = root.findViewById(R.id.btn_close);
        image = root.findViewById(R.id.image);
        titleView = root.findViewById(R.id.title_view);
        descriptionView = root.findViewById(R.id.description_view);
        btnConfirm = root.findViewById(R.id.btn_confirm);
        btnAction = root.findViewById(R.id.btn_action);
    }

    public String getTitle() {
        return title;
    }

    /**
     * A null title clears the title view, and the same holds for the description below.
     */
    public void setTitle(String value) {
        this.title = value;
        titleView.setText(value);
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String value) {
        this.description = value;
        descriptionView.setText(value);
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String value) {
        this.buttonText = value;
        // Unlike the title and description, a null button text leaves the action button's current
        // label in place, even though buttonText itself becomes null.
        if (value != null) btnAction.setText(value);
    }
}
