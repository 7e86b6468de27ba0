/*
 * Abstract binding that stores an ImageButton and a TextEditControl supplied by the subclass. It
 * passes a local field count of 0 to ViewDataBinding, so it observes no fields itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.view.TextEditControl;

public abstract class TextEditBinding extends ViewDataBinding {

    public final ImageButton imageButton;
    public final TextEditControl textEdit;

    public TextEditBinding(final DataBindingComponent bindingComponent, final View root_, final ImageButton imageButton_, final TextEditControl textEdit_) {
        super((Object) bindingComponent, root_, 0);
        imageButton = imageButton_;
        textEdit = textEdit_;
    }
}
