/*
 * Abstract base for the order summary binding. It keeps the order, redeem and hide-title values as
 * public fields and requires subclasses to supply setters for the first two.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.model.ProductOrder;
import br.com.dormerix.zonaazul.model.Redeem;

/**
 * Base of the product order summary binding: holds its variables (the order, an optional redeem and whether the
 * title is hidden); the concrete binding writes them to its views.
 */
public abstract class OrderBindingBase extends ViewDataBinding {

    public ProductOrder productOrder;

    public Redeem redeem;

    /**
     * A boxed Boolean, so it can be null. No abstract setter is declared for it, so each subclass
     * decides whether to expose one.
     */
    public Boolean hideTitle;

    /**
     * localFieldCount is passed on to ViewDataBinding, which sizes its tracking of observed local
     * fields by it.
     */
    protected OrderBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setProductOrder(ProductOrder productOrder);

    public abstract void setRedeem(Redeem redeem);
}
