/*
 * Abstract binding that holds a message TextView and an action AppCompatButton, both passed to its
 * constructor. It gives ViewDataBinding 0 as the count of observed fields, so no observable fields
 * are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SuspendedAccountBinding extends ViewDataBinding {

    public final TextView messageText;

    public final AppCompatButton actionButton;

    public SuspendedAccountBinding(View view, TextView textView, AppCompatButton appCompatButton, DataBindingComponent dataBindingComponent) {
        super((Object) dataBindingComponent, view, 0);
        this.messageText = textView;
        this.actionButton = appCompatButton;
    }
}
