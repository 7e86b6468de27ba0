/*
 * Holds the micro-insurance sheet's views, looked up once from the root, together with the title,
 * value and description strings set on it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_micro_insurance (MicroInsuranceSheet): finds its views by id and holds its variables.
 */
public class MicroInsuranceSheetBinding extends RowBinding {

    public final View block;
    public final LinearLayout dialog;
    public final LinearLayout sheet;
    public final AppCompatButton actionView;
    public final LinearLayout valueView;

    /**
     * These three fields are only assigned by the setters below. Nothing here writes them to
     * actionView, valueView or any text view, so the owning sheet reads them back to display them.
     */
    public String title;
    public String value;
    public String description;

    public MicroInsuranceSheetBinding(DataBindingComponent component, View root) {
        super(component, root);
        block = root.findViewById(R.id.block);
        dialog = root.findViewById(R.id.dialog);
        sheet = root.findViewById(R.id.sheet);
        actionView = root.findViewById(R.id.action_view);
        valueView = root.findViewById(R.id.value_view);
    }

    /**
     * Each setter overwrites the previous value, including with null.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
