/*
 * A ViewDataBinding for a recharge confirmation dialog that updates its views directly. The
 * constructor looks up the three views once, and the only live binding is the autoRecharge setter,
 * which rewrites the message text at once instead of waiting for executeBindings.
 */
package sa;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/dialog_recharge_toll_tag (RechargeZalreLorDialog): the confirm and cancel
 * buttons and the autoRecharge variable, which picks the message (automatic or single recharge).
 */
public class DialogRechargeZalreLorBinding extends ViewDataBinding {

    public final TextView message;
    public final AppCompatButton buttonConfirm;
    public final AppCompatButton buttonCancel;
    private Boolean autoRecharge;

    public DialogRechargeZalreLorBinding(DataBindingComponent component, View root) {
        // The 0 tells ViewDataBinding there are no observable local fields, which matches
        // onFieldChange always returning false.
        super(component, root, 0);
        setRootTag(root);
        message = root.findViewById(R.id.message);
        buttonConfirm = root.findViewById(R.id.button_confirm);
        buttonCancel = root.findViewById(R.id.button_cancel);
    }

    public Boolean getAutoRecharge() {
        return autoRecharge;
    }

    public void setAutoRecharge(Boolean autoRecharge) {
        this.autoRecharge = autoRecharge;
        // Only an explicit TRUE picks the automatic-recharge text; null and FALSE both show the
        // single-recharge text.
        message.setText(Boolean.TRUE.equals(autoRecharge) ? R.string.dialog_recharge_toll_tag_auto : R.string.dialog_recharge_toll_tag_single);
    }

    /**
     * There is nothing to flush here, because the setter has already applied its change to the
     * view.
     */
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
