/*
 * Shows one saved card with its detail and last digits, and a check mark that depends on two
 * flags. Each accepted variable updates its own state before the check's visibility is worked out
 * from both flags, so the variables may arrive in any order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_card, one saved card on SelectPaymentCardActivity (MultiTypeRecyclerAdapter kind 11): the
 * card's brand and last digits (variable 34), and its check mark while it is the chosen one (196) in a list that
 * offers a choice (198).
 */
public final class CardItemBinding extends RowBinding {

    public final TextView cardText;
    public final ImageView checkImage;
    private boolean selected;
    private boolean selectable;

    public CardItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        cardText = root.findViewById(R.id.card_text);
        checkImage = root.findViewById(R.id.check_image);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId == 34) {
            PaymentMethod method = (PaymentMethod) value;
            // With detail "Credit" and last digits "1234" the text is "Credit •••• 1234"; with no
            // detail it is just "•••• 1234".
            cardText.setText(method == null ? null
                    : (method.getDetail() != null ? method.getDetail() + " " : "") + "•••• " + method.getLastDigits());
        } else if (variableId == 196) {
            selected = Boolean.TRUE.equals(value);
        } else if (variableId == 198) {
            selectable = Boolean.TRUE.equals(value);
        } else {
            // Unknown ids return false before the check is worked out again.
            return false;
        }
        // The check shows only when selected and selectable are both true. INVISIBLE keeps its
        // space, so the row layout does not shift when the check appears.
        checkImage.setVisibility(selected && selectable ? View.VISIBLE : View.INVISIBLE);
        return true;
    }
}
