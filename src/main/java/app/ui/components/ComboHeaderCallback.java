/*
 * Keeps the header row's selected look in step with the selector by rewriting one binding variable
 * each time the row's holder is made or rebound.
 */
package app.ui.components;

import androidx.databinding.ViewDataBinding;

import app.listeners.ItemBindingCallback;

/**
 * Header row of a ComboSelectorView that stands for "all" (the toll statement's "Todos os veículos"): the row shows
 * itself selected (binding variable 196) while the selector has no item chosen.
 */
public final class ComboHeaderCallback implements ItemBindingCallback {
    public final ComboSelectorView selector;
    public ViewDataBinding binding;

    public ComboHeaderCallback(ComboSelectorView selector) {
        this.selector = selector;
    }

    @Override
    public void onViewHolderCreated(ViewDataBinding binding) {
        this.binding = binding;
        // binding stays null until the holder exists, so refresh does nothing before then; callers
        // can also call it when the selection changes.
        refresh();
    }

    @Override
    public void onItemBound() {
        refresh();
    }

    public void refresh() {
        if (binding != null) {
            binding.setVariable(196, selector.selectedItem == null);
        }
    }
}
