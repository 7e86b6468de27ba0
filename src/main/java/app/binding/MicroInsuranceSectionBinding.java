/*
 * Wraps the included micro-insurance section and tolerates a missing root. With a null root, the
 * card binding receives a null view and button stays null.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of the included micro-insurance section: a card (reached through its root) and a button.
 */
public class MicroInsuranceSectionBinding extends RowBinding {

    public final IncludedViewBinding card;

    public final AppCompatButton button;

    public MicroInsuranceSectionBinding(DataBindingComponent component, View root) {
        super(component, root, root != null);
        // The card is bound as an included view of its own, so callers reach its root through
        // card.getRoot().
        card = new IncludedViewBinding(component, root != null ? root.findViewById(R.id.card) : null);
        button = root != null ? root.findViewById(R.id.button) : null;
    }
}
