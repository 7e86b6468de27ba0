package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of layout/component_custom_masked_text (CustomMaskedText): finds its views by id and holds its variables.
 */
public class CustomMaskedTextBinding extends RowBinding {

    public final TextInputEditText input;
    public final TextInputEditText editText;
    public final ImageView actionButton;

    public Integer maxLength;
    public String subtitle;

    public CustomMaskedTextBinding(DataBindingComponent component, View root) {
        super(component, root);
        input = root.findViewById(R.id.input);
        editText = root.findViewById(R.id.input);
        actionButton = root.findViewById(R.id.action_button);
    }

    public void setMaxLength(Integer maxLength) {
        this.maxLength = maxLength;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
