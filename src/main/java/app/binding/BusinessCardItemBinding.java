/*
 * Fills one place row from a BusinessCard: its name, its address and whether the phone and plans
 * actions are visible. All of this happens inside setVariable for id 26, so the row is redone in
 * full each time a card is set.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.BusinessCard;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/item_business_card, one place of ClusterMapActivity's list (MultiTypeRecyclerAdapter kind 7): its
 * name and address (variable 26), the phone action when it has a phone, and the plans action when it takes digital
 * monthly plans. The route, phone, detail and plans views are the row's clickable ids.
 */
public final class BusinessCardItemBinding extends RowBinding {

    public final TextView nameText;
    public final TextView addressText;
    public final View phone;
    public final View seePlansList;

    public BusinessCardItemBinding(DataBindingComponent component, View root) {
        super(component, root);
        nameText = root.findViewById(R.id.name_text);
        addressText = root.findViewById(R.id.address_text);
        phone = root.findViewById(R.id.phone);
        seePlansList = root.findViewById(R.id.see_plans_list);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids 99, 131 and 193 are reported as handled but change nothing; every other id besides
        // 26 returns false.
        if (variableId != 26) return variableId == 99 || variableId == 131 || variableId == 193;
        BusinessCard card = (BusinessCard) value;
        nameText.setText(card != null ? card.getName() : null);
        // The formatted address is used when present; otherwise the plain address is shown. A null
        // card clears the text.
        addressText.setText(card == null ? null : card.getFormattedAddress() != null ? card.getFormattedAddress() : card.getAddress());
        // A telephone that is null or "" counts as none and hides the phone view.
        boolean hasPhone = card != null && card.getTelephone() != null && !card.getTelephone().isEmpty();
        phone.setVisibility(hasPhone ? View.VISIBLE : View.GONE);
        // Only an explicit TRUE shows the plans action; false or null hides it.
        seePlansList.setVisibility(card != null && Boolean.TRUE.equals(card.getSupportsDigitalMonthly()) ? View.VISIBLE : View.GONE);
        return true;
    }
}
