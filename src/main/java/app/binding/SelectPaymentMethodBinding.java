/*
 * Finds the payment-method screen's content, loading view, navigation bar and list. It stores
 * warningMessage as an untyped value. Its setter touches no view, so showing a warning is left to
 * the code that reads the field.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_select_payment_method (SelectPaymentMethodActivity): finds its views by id and holds its variables.
 */
public class SelectPaymentMethodBinding extends RowBinding {

    public final View content;
    public final LoadingView loadingView;
    public final CustomAppBarHelp navigationBar;
    public final RecyclerView recyclerView;

    public Object warningMessage;

    public SelectPaymentMethodBinding(DataBindingComponent component, View root) {
        // Tags the root via the two-argument base constructor, so the binding can be recovered
        // from the inflated view.
        super(component, root);
        content = root.findViewById(R.id.content);
        loadingView = root.findViewById(R.id.loading_view);
        navigationBar = root.findViewById(R.id.navigation_bar);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    public void setWarningMessage(Object warningMessage) {
        this.warningMessage = warningMessage;
    }
}
