/*
 * Abstract data-binding base holding two nullable Boolean variables; a concrete subclass
 * implements both setters and the binding logic behind them.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FlagBinding extends ViewDataBinding {

    public Boolean firstFlag;
    public Boolean secondFlag;

    public FlagBinding(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setSecondFlag(Boolean secondFlag);

    public abstract void setFirstFlag(Boolean firstFlag);
}
