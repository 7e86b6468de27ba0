/*
 * Binding for the questions bottom sheet, holding the block view, the dialog and sheet containers
 * and a LockableViewPager; lookups happen once in the constructor and no data is bound, so all
 * binding overrides are empty or return false.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.dormerix.zonaazul.adapter.LockableViewPager;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_questions (PollBottomSheet): finds its views by id and holds its variables.
 */
public class BottomSheetBinding extends ViewDataBinding {

    public final View block;
    public final LinearLayout dialog;
    public final LinearLayout sheet;
    public final LockableViewPager pager;

    public BottomSheetBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        block = root.findViewById(R.id.block);
        dialog = root.findViewById(R.id.dialog);
        sheet = root.findViewById(R.id.sheet);
        // pager is typed LockableViewPager, so the layout's view with this id must be that class
        // or the assignment throws ClassCastException.
        pager = root.findViewById(R.id.pager);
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
