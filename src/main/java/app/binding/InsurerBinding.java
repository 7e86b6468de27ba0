/*
 * Abstract base that passes its arguments to ViewDataBinding and holds an insurer and a name for
 * subclasses to bind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.model.Insurer;

public abstract class InsurerBinding extends ViewDataBinding {
    public Insurer insurer;
    public String name;

    public InsurerBinding(final Object bindingComponent, final View root_, final int localFieldCount) {
        super(bindingComponent, root_, localFieldCount);
    }
}
