/*
 * Binds pages for two screens through one adapter, with kind fixed by the constructor that was
 * used. Kind 0 serves the fuel register screen: each bound view's FuelAnswerInput binding is
 * recorded in the activity's field list and given the question at the same index. Kind 1 shows
 * list items newest-first, setting them on a BoletoSuccess binding. Both read DataBindingUtil
 * bindings, so views must have been inflated through data binding.
 */
package app.fuel.ui;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.BoletoSuccess;
import app.binding.FuelAnswerInput;
import bc.ItemAdapterBase;

import br.com.dormerix.zonaazul.activity.ActivationDetailActivity;
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlRegisterActivity;
import br.com.dormerix.zonaazul.model.FuelQuestion;

import java.util.List;

public final class CouponPagerAdapter extends ItemAdapterBase {
    public final int kind;
    /**
     * Holds the activity for kind 0 and the List for kind 1; bindItem casts it according to kind,
     * so the two must stay in step.
     */
    public final Object data;

    public CouponPagerAdapter(ActivationDetailActivity activity, int[] layoutResIdRange, List data) {
        super(activity, layoutResIdRange, true, true);
        this.kind = 1;
        this.data = data;
    }

    public CouponPagerAdapter(FuelControlRegisterActivity activity, int[] layoutResIdRange) {
        super(activity, layoutResIdRange, false, true);
        this.kind = 0;
        this.data = activity;
    }

    @Override
    public final void bindItem(int dataIndex, View view) {
        switch (this.kind) {
            case 0:
                FuelAnswerInput fuelAnswerInput = (FuelAnswerInput) DataBindingUtil.getBinding(view);
                FuelControlRegisterActivity activity = (FuelControlRegisterActivity) this.data;
                // List.add with an index inserts and shifts later entries, and throws
                // IndexOutOfBoundsException if dataIndex exceeds the list's current size; a null
                // binding is still stored.
                activity.getFieldViews().add(dataIndex, fuelAnswerInput);
                // A null questions list gives a null question, while a list with no element at
                // dataIndex throws.
                FuelQuestion question = activity.getQuestions() != null ? (FuelQuestion) activity.getQuestions().get(dataIndex) : null;
                if (fuelAnswerInput != null) fuelAnswerInput.setQuestion(question);
                return;
            default:
                ViewDataBinding viewDataBinding = DataBindingUtil.getBinding(view);
                BoletoSuccess binding = (BoletoSuccess) viewDataBinding;
                List items = (List) this.data;
                // Indexes from the end, so position 0 shows the last element: with five items,
                // dataIndex 0 reads items.get(4) and dataIndex 4 reads items.get(0).
                binding.setVariable(44, items.get((items.size() - 1) - dataIndex));
                return;
        }
    }
}
