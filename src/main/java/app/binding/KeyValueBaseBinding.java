/*
 * Gives the key-value row bindings a public field for the pair they show.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.model.KeyValue;

/**
 * Base of the key-value item binding: the bound pair.
 */
public abstract class KeyValueBaseBinding extends ViewDataBinding {
    public KeyValue keyValue;

    /**
     * Passes the local field count to ViewDataBinding unchanged.
     */
    public KeyValueBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
