/*
 * Hooks a HeaderItem carries: one runs when its holder is created, the other after each bind.
 */
package app.listeners;

import androidx.databinding.ViewDataBinding;

public interface ItemBindingCallback {
   void onItemBound();

   void onViewHolderCreated(ViewDataBinding binding);
}
