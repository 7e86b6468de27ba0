/*
 * Holds the views of the insurer bonus bottom sheet: a block view, the dialog and ten option rows,
 * all found by id. updateSelection is its only behaviour. It turns one row's selected state on and
 * every other row's off, so the sheet never shows two chosen rows at once.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/custom_bottom_sheet_insurer_bonus (InsurerBonusSheet): finds its views by id and holds its variables.
 */
public class BonusConfig extends RowBinding {

    public final View block;
    public final LinearLayout dialog;
    public final RelativeLayout option0;
    public final RelativeLayout option1;
    public final RelativeLayout option2;
    public final RelativeLayout option3;
    public final RelativeLayout option4;
    public final RelativeLayout option5;
    public final RelativeLayout option6;
    public final RelativeLayout option7;
    public final RelativeLayout option8;
    public final RelativeLayout option9;

    public BonusConfig(DataBindingComponent component, View root) {
        super(component, root);
        block = root.findViewById(R.id.block);
        dialog = root.findViewById(R.id.dialog);
        option0 = root.findViewById(R.id.option0);
        option1 = root.findViewById(R.id.option1);
        option2 = root.findViewById(R.id.option2);
        option3 = root.findViewById(R.id.option3);
        option4 = root.findViewById(R.id.option4);
        option5 = root.findViewById(R.id.option5);
        option6 = root.findViewById(R.id.option6);
        option7 = root.findViewById(R.id.option7);
        option8 = root.findViewById(R.id.option8);
        option9 = root.findViewById(R.id.option9);
    }

    // Marks the row of the chosen selection as selected and clears the others. Selections are
    // 1-based as the row click sets them (option0 is 1); 0 leaves every row cleared.
    public void updateSelection(int selected) {
        // Order matters here: the array index is the selection minus one, so the rows must stay
        // listed from option0 to option9.
        View[] options = {option0, option1, option2, option3, option4, option5, option6, option7, option8, option9};
        for (int i = 0; i < options.length; i++) {
            // For example, updateSelection(3) selects only option2, because index 2 equals 3 - 1.
            // Any value below 1 or above 10 matches no index and clears all ten rows.
            options[i].setSelected(i == selected - 1);
        }
    }
}
