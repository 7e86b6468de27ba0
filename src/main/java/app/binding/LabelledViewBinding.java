/*
 * Abstract binding base with three untyped public slots: item, content and label. The
 * DataBindingComponent constructor stores the content view and the label TextView in them and
 * leaves item null; the other constructor only forwards its arguments.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LabelledViewBinding extends ViewDataBinding {

    public Object item;

    public Object content;

    public Object label;

    public LabelledViewBinding(DataBindingComponent dataBindingComponent, View view, View view2, TextView textView) {
        super((Object) dataBindingComponent, view, 0);
        this.content = view2;
        this.label = textView;
    }

    public LabelledViewBinding(Object obj, View view, int i) {

        super(obj, view, i);
    }
}
