/*
 * Holds the slide-to-confirm control's track, message, slider and button, and keeps its four
 * variables. Only the label and message setters write to views at once. Theme and style are just
 * stored, for the view that owns the binding to read.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_slide_to_confirm (SlideConfirmView): finds its views by id and holds
 * the view's variables (theme, button label, message, style).
 */
public class SlideConfirmBinding extends RowBinding {

    public final FrameLayout track;
    public final TextView messageText;
    public final View slider;
    public final AppCompatButton button;

    public Boolean theme;
    public String buttonLabel;
    public String message;
    public String style;

    public SlideConfirmBinding(DataBindingComponent component, View root) {
        super(component, root);
        track = root.findViewById(R.id.track);
        messageText = root.findViewById(R.id.message_text);
        slider = root.findViewById(R.id.slider);
        button = root.findViewById(R.id.button);
    }

    public void setTheme(Boolean theme) {
        // Theme is a Boolean, so null is possible and is kept apart from false.
        this.theme = theme;
    }

    public void setButtonLabel(String buttonLabel) {
        this.buttonLabel = buttonLabel;
        // The label goes to the button immediately, with no executeBindings pass, so the last call
        // wins.
        button.setText(buttonLabel);
    }

    public void setMessage(String message) {
        this.message = message;
        // A null message clears the message text.
        messageText.setText(message);
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
