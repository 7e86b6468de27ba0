/*
 * Holds a date question screen's views: two Compose hosts for the toolbar and content, an animated
 * container, the day, month and year texts inside a date row, and a loader. setField stores the
 * form field and then runs executeBindings, which is empty, so the day, month and year texts are
 * not filled from the field here and the owner must write them.
 */
package binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.jalravo.ftz.R;
import br.com.jalravo.typeform.Field;

/**
 * Binding of layout/activity_zul_form_date: finds its views by id.
 */
public class ZulFormDateBinding extends ViewDataBinding {

    public final ComposeView toolbar;
    public final RelativeLayout animatedLayout;
    public final ComposeView content;
    public final LinearLayout dateContainer;
    public final LoadingView loading;
    public final TextView textDay;
    public final TextView textMonth;
    public final TextView textYear;
    /**
     * Replaced by setField; null is accepted and stored as is.
     */
    public Field field;

    public ZulFormDateBinding(DataBindingComponent component, View root) {
        // No setRootTag call follows, so the root view carries no reference back to this binding.
        super(component, root, 0);
        toolbar = root.findViewById(R.id.toolbar);
        animatedLayout = root.findViewById(R.id.animated_layout);
        content = root.findViewById(R.id.content);
        dateContainer = root.findViewById(R.id.date_container);
        loading = root.findViewById(R.id.loading);
        textDay = root.findViewById(R.id.text_day);
        textMonth = root.findViewById(R.id.text_month);
        textYear = root.findViewById(R.id.text_year);
    }

    public void setField(Field field) {
        this.field = field;
        // Runs right after the store on the calling thread, but its body is empty, so no view
        // changes.
        executeBindings();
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
