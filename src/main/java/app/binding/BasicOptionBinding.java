/*
 * Abstract data binding base that exposes a public BasicOption field and passes its constructor
 * arguments straight to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.model.BasicOption;

public abstract class BasicOptionBinding extends ViewDataBinding {

    public BasicOption option;

    public BasicOptionBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
