/*
 * A bare holder with no state of its own, used by LoadMoreAdapter for its loading row.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder
extends RecyclerView.ViewHolder {
   public ItemViewHolder(View itemView) {
      super(itemView);
   }
}
