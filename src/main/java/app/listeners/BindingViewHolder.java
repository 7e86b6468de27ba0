/*
 * Holds the data binding of an already inflated row and wires clicks on chosen child views.
 */
package app.listeners;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.clicks.ClickListenerWrapper;

public final class BindingViewHolder
extends RecyclerView.ViewHolder {
   public final ViewDataBinding binding;
   public final int variableId;

   public BindingViewHolder(View itemView, int variableId, BalanceGroupAdapter adapter, int... clickableIds) {
      super(itemView);
      // Binds the view the adapter already inflated instead of inflating a new one.
      this.binding = DataBindingUtil.bind(itemView);
      this.variableId = variableId;
      if (clickableIds != null && clickableIds.length > 0) {
         int count = clickableIds.length;

         for(int index = 0; index < count; ++index) {
            View clickable = itemView.findViewById(clickableIds[index]);
            // Ids absent from this layout are skipped; each view found gets its own click listener
            // and a mode-0 AlphaTouchListener that dims it while pressed without consuming the
            // touch.
            if (clickable != null) {
               ClickListenerWrapper clickListener = new ClickListenerWrapper(new ActionClickListener(0, this, adapter));
               clickable.setOnClickListener(clickListener);
               clickable.setOnTouchListener(new AlphaTouchListener(0));
            }
         }
      }

   }
}
