/*
 * Abstract binding that holds one container LinearLayout plus plain name and preferredBank fields,
 * and registers no observable local fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.model.PreferredBank;

public abstract class PreferredBankBinding extends ViewDataBinding {
    public final LinearLayout container;
    public String name;
    public PreferredBank preferredBank;

    public PreferredBankBinding(DataBindingComponent _bindingComponent, View _root, LinearLayout container2) {
        super((Object) _bindingComponent, _root, 0);
        this.container = container2;
    }
}
