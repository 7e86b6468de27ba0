/*
 * BalanceGroupAdapter variant that puts the string "EDIT" into binding variable 36 on every bound
 * row, before the base class binds the item at that position.
 */
package app.listeners2;

import android.content.Context;

import app.listeners.BalanceGroupAdapter;
import app.listeners.BindingViewHolder;

public final class EditModeAdapter extends BalanceGroupAdapter {

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        // Holders must be BindingViewHolder instances, or this cast throws ClassCastException.
        BindingViewHolder viewHolder = (BindingViewHolder) holder;
        viewHolder.binding.setVariable(36, "EDIT");

        super.onBindViewHolder(holder, position);
    }

    public EditModeAdapter(Context context, int layoutId, int variableId, int[] list) {
        super(context, layoutId, variableId, list);
    }
}
