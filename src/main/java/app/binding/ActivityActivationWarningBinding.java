/*
 * Finds the four views of the activation warning screen by id once, in the constructor, and holds
 * no variables. Unlike most bindings here, it passes false as a third argument to the superclass
 * constructor.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_activation_warning (ActivationWarningActivity): finds its views by id.
 */
public class ActivityActivationWarningBinding extends RowBinding {

    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp appBar;
    public final android.widget.TextView detailText;
    public final android.widget.TextView messageText;
    public final android.widget.Button okButton;

    public ActivityActivationWarningBinding(DataBindingComponent component, View root) {
        super(component, root, false);
        appBar = root.findViewById(R.id.app_bar);
        detailText = root.findViewById(R.id.detail_text);
        messageText = root.findViewById(R.id.message_text);
        okButton = root.findViewById(R.id.ok_button);
    }
}
