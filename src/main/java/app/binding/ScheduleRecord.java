/*
 * Abstract holder of the filter title TextView, which the subclass passes in already found rather
 * than having it looked up here. It declares no local fields, so the base is given a count of
 * zero.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the filter title binding (R8 kept it under this name): holds the title view; the concrete binding
 * (FilterTitleBinding) does the binding work.
 */
public abstract class ScheduleRecord extends ViewDataBinding {

    public final TextView filterTitle;

    protected ScheduleRecord(DataBindingComponent bindingComponent, View root, TextView filterTitle) {
        super(bindingComponent, root, 0);
        this.filterTitle = filterTitle;
    }
}
