/*
 * Holds the yes/no question sheet's views, looked up once from the root, together with the title
 * and subtitle strings set on it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_micro_insurance_question (MicroInsuranceQuestionSheet): finds its views by id and holds its variables.
 */
public class MicroInsuranceQuestionBinding extends RowBinding {

    public final View block;
    public final LinearLayout dialog;
    public final LinearLayout sheet;
    public final View divider;
    public final AppCompatButton yesButton;
    public final AppCompatButton noButton;

    /**
     * Plain fields that the setters below only assign. No text reaches a view from this class, so
     * the owning sheet must read these fields back to show them.
     */
    public String title;
    public String subtitle;

    public MicroInsuranceQuestionBinding(DataBindingComponent component, View root) {
        super(component, root);
        block = root.findViewById(R.id.block);
        dialog = root.findViewById(R.id.dialog);
        sheet = root.findViewById(R.id.sheet);
        divider = root.findViewById(R.id.divider);
        yesButton = root.findViewById(R.id.yes_button);
        noButton = root.findViewById(R.id.no_button);
    }

    /**
     * Replaces the stored title and keeps null as it is.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
