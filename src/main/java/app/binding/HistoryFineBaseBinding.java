/*
 * Gives the fine row bindings a public field for the fine they show; the subclass fills it and
 * writes it to the views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.model.HistoryFine;

/**
 * Base of the history fine item binding: the bound fine.
 */
public abstract class HistoryFineBaseBinding extends ViewDataBinding {
    public HistoryFine historyFine;

    /**
     * Passes the local field count through to ViewDataBinding unchanged.
     */
    public HistoryFineBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
