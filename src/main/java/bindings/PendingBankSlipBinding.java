/*
 * Exposes the views of a pending bank slip screen: an app bar; barcode, document, payment,
 * payment-URL, share, primary and secondary buttons; a document layout; copy controls with their
 * label and confirmation; and loading views. All fifteen views are resolved once by id and the
 * root is tagged with this binding. An order and a product order are stored as untyped values
 * through bindOrder and bindProductOrder. Neither triggers a binding pass, so the caller reads
 * them back and updates views itself.
 */
package bindings;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_pending_bank_slip (PendingBankSlipActivity): finds its views by id and holds its variables.
 */
public class PendingBankSlipBinding extends ViewDataBinding {

    public final CustomAppBarHelp appBar;
    public final View barcodeButton;
    public final View documentButton;
    public final View documentLayout;
    public final LoadingView loadingView;
    public final View paymentButton;
    public final View paymentUrlButton;
    public final View primaryButton;
    public final View secondaryButton;
    public final View shareButton;

    /**
     * These five fields are assigned before the ten declared above them. Final fields only need
     * one assignment before the constructor returns, so the order makes no difference.
     */
    public final android.widget.TextView copyButton;
    public final android.view.View copyConfirmation;
    public final android.widget.TextView copyLabel;
    /**
     * Typed as the app's indeterminate progress bar view, unlike progress, which is a plain View.
     */
    public final br.com.dormerix.zonaazul.view.IndeterminateProgressBar loadingIndicator;
    public final android.view.View progress;
    public PendingBankSlipBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        copyButton = root.findViewById(R.id.copy_button);
        copyConfirmation = root.findViewById(R.id.copy_confirmation);
        copyLabel = root.findViewById(R.id.copy_label);
        loadingIndicator = root.findViewById(R.id.loading_indicator);
        progress = root.findViewById(R.id.progress);
        appBar = root.findViewById(R.id.app_bar);
        barcodeButton = root.findViewById(R.id.barcode_button);
        documentButton = root.findViewById(R.id.document_button);
        documentLayout = root.findViewById(R.id.document_layout);
        loadingView = root.findViewById(R.id.loading_view);
        paymentButton = root.findViewById(R.id.payment_button);
        paymentUrlButton = root.findViewById(R.id.payment_url_button);
        primaryButton = root.findViewById(R.id.primary_button);
        secondaryButton = root.findViewById(R.id.secondary_button);
        shareButton = root.findViewById(R.id.share_button);
    }

    /** The value the screen binds through bindOrder. */
    public Object orderValue;

    /**
     * Replaces any earlier value, null included.
     */
    public void bindOrder(Object value) {
        this.orderValue = value;
    }

    /** The value the screen binds through bindProductOrder. */
    public Object productOrderValue;

    /**
     * Same as bindOrder but for the product order, and the two values are independent.
     */
    public void bindProductOrder(Object value) {
        this.productOrderValue = value;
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
