/*
 * Looks up the title and star views of the rating overlay once, in the constructor, and keeps them
 * in final fields that the screen drives directly. Nothing is bound by expression, so the
 * overrides track no fields and take no variables. WebViewBinding builds one of these over its
 * rating container.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import br.com.dormerix.zonaazul.view.StarsView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_rate_app (WebViewActivity (ratingContainer), the rate-the-app overlay): finds its views by id and holds its variables.
 */
public class RateAppBinding extends ViewDataBinding {

    public final TextView titleText;
    public final StarsView ratingBar;

    public RateAppBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Tags the root with this binding, so the overlay's root view leads back to it.
        setRootTag(root);
        titleText = root.findViewById(R.id.title_text);
        ratingBar = root.findViewById(R.id.rating_bar);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
