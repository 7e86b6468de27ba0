/*
 * Keeps the views of the activation balance check screen, found once by id in the constructor, and
 * two untyped variables, error and funds, that callers set. The setters store their value and
 * touch no view, so whoever sets them must also update the screen.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_activation_balance_check (ActivationBalanceCheckActivity): finds its views by id.
 */
public class ActivityActivationBalanceCheckBinding extends RowBinding {

    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp appBar;
    public final android.view.View confirmationView;
    public final android.view.View content;
    public final br.com.dormerix.zonaazul.view.LoadingView loadingView;
    public final android.widget.Button paymentButton;
    public final android.widget.Button proceedButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public Object error;
    public Object funds;

    public ActivityActivationBalanceCheckBinding(DataBindingComponent component, View root) {
        super(component, root);
        appBar = root.findViewById(R.id.app_bar);
        confirmationView = root.findViewById(R.id.confirmation_view);
        content = root.findViewById(R.id.content);
        loadingView = root.findViewById(R.id.loading_view);
        paymentButton = root.findViewById(R.id.payment_button);
        proceedButton = root.findViewById(R.id.proceed_button);
        recyclerView = root.findViewById(R.id.recycler_view);
    }

    /**
     * Stores the value only; confirmationView, content, the list and both buttons keep their state
     * until the caller changes them.
     */
    public void setError(Object error) {
        this.error = error;
    }

    public void setFunds(Object funds) {
        this.funds = funds;
    }
}
