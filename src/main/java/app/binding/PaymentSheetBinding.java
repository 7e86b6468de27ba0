/*
 * Finds the sheet's views and wraps its header in a PaymentSheetHeaderBinding. setPaymentOption
 * swaps between the list and the detail panel, and setDebitCategory writes the category label;
 * both apply their value to the views at once.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.modifier.FormatUtils;
import br.com.dormerix.zonaazul.model.PaymentOption;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_payment_options (app.zalsalor.ActionSheetDialog): the list of payment
 * options, or the chosen option's details (its text and total) once one is picked.
 */
public final class PaymentSheetBinding extends RowBinding {

    public final View overlay;
    public final View backButton;
    public final View sheetRoot;
    public final View closeButton;
    public final RecyclerView recyclerView;
    public final TextView category;
    public final View detail;
    public final TextView detailText;
    public final TextView detailTotal;
    /**
     * The header is a plain wrapper over the header view, not a data binding, and is built here
     * from the header id.
     */
    public final PaymentSheetHeaderBinding header;

    public PaymentOption paymentOption;
    public String debitCategory;

    public PaymentSheetBinding(DataBindingComponent component, View root) {
        super(component, root);
        overlay = root.findViewById(R.id.overlay);
        backButton = root.findViewById(R.id.back_button);
        sheetRoot = root.findViewById(R.id.sheet_root);
        closeButton = root.findViewById(R.id.close_button);
        recyclerView = root.findViewById(R.id.recycler_view);
        category = root.findViewById(R.id.category);
        detail = root.findViewById(R.id.detail);
        detailText = root.findViewById(R.id.detail_text);
        detailTotal = root.findViewById(R.id.detail_total);
        header = new PaymentSheetHeaderBinding(root.findViewById(R.id.header));
    }

    public void setPaymentOption(PaymentOption option) {
        paymentOption = option;
        // A null option means nothing is chosen, so the list shows and the detail hides; a
        // non-null option does the reverse, so exactly one of the two is visible.
        recyclerView.setVisibility(option == null ? View.VISIBLE : View.GONE);
        detail.setVisibility(option == null ? View.GONE : View.VISIBLE);
        // On null the detail texts are left as they were, which has no effect on screen because
        // the detail is hidden.
        if (option != null) {
            detailText.setText(option.getText());
            detailTotal.setText(FormatUtils.formatCurrency(option.getTotalDisplay()));
        }
    }

    public void setDebitCategory(String debitCategory) {
        this.debitCategory = debitCategory;
        category.setText(debitCategory);
    }
}
