/*
 * Collects the register-info screen's views, including the help box, which is reached through the
 * nested holders HelpBoxViews and ContentViews. type and isValidated are only stored by their
 * setters and update no view here, so what they change must be done by the code that reads them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_register_info (RegisterInfoActivity): finds its views by id.
 */
public class RegisterInfoBinding extends RowBinding {

    public final android.view.View container;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp header;
    public final br.com.dormerix.zonaazul.view.FormMaskedInputView input;
    public final android.widget.Button primaryButton;
    public final android.widget.Button secondaryButton;
    public final HelpBoxViews helpBox;
    public Object type;
    public Object isValidated;

    /** The views of the help_box part of the layout. */
    public static final class HelpBoxViews {
        public final ContentViews content;

        HelpBoxViews(View root) {
            // content is searched under the help box's root, not the whole layout, which keeps the
            // lookup inside that block. help_box_layout must exist, or this call throws
            // NullPointerException.
            content = new ContentViews(root.findViewById(R.id.content));
        }
    }

    /** The help box's content block. */
    public static final class ContentViews {
        public final View root;

        ContentViews(View root) {
            this.root = root;
        }
    }

    public RegisterInfoBinding(DataBindingComponent component, View root) {
        super(component, root);
        container = root.findViewById(R.id.container);
        header = root.findViewById(R.id.header);
        input = root.findViewById(R.id.input);
        primaryButton = root.findViewById(R.id.primary_button);
        secondaryButton = root.findViewById(R.id.secondary_button);
        // The help box is wrapped in holders rather than kept as a bare View, so its inner views
        // are reached as helpBox.content.root.
        helpBox = new HelpBoxViews(root.findViewById(R.id.help_box_layout));
    }

    public void setType(Object type) {
        this.type = type;
    }

    public void setIsValidated(Object isValidated) {
        this.isValidated = isValidated;
    }
}
