/*
 * Finds the masked text component's input, action button and subtitle by id, then lets callers cap
 * the input length and set the subtitle text.
 */
package app.binding;

import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding of layout/component_custom_masked_text (CustomMaskedText): finds its views by id; the subtitle shows under the
 * input, which takes at most maxLength characters.
 */
public class CustomMaskedTextBinding extends RowBinding {

    public final TextInputEditText input;
    public final TextInputEditText editText;
    public final ImageView actionButton;
    public final TextView subtitle;

    public CustomMaskedTextBinding(DataBindingComponent component, View root) {
        super(component, root);
        input = root.findViewById(R.id.input);
        // Looks up the same id as input, so editText and input always refer to one view.
        editText = root.findViewById(R.id.input);
        actionButton = root.findViewById(R.id.action_button);
        subtitle = root.findViewById(R.id.subtitle);
    }

    public void setMaxLength(Integer maxLength) {
        // Replaces every filter the input had with a single length filter; for example, 11 stops
        // input after eleven characters.
        input.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
    }

    public void setSubtitle(String subtitle) {
        // The parameter shadows the field, so this.subtitle is the view and subtitle is the text.
        show(this.subtitle, subtitle);
    }
}
