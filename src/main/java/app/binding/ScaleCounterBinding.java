/*
 * Drives a five-step rating scale. The constructor wraps count1 to count5 in Option holders and
 * finds the three caption views. The label setters write their captions directly. select marks the
 * chosen level by setting the selected state of each option's root view, so the same binding can
 * be reselected any number of times.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_scale_counter (ScaleCounterView): five options, count1 to count5;
 * select(n) marks the first n of them.
 */
public class ScaleCounterBinding extends RowBinding {

    /** One option of the scale; root is its clickable view. */
    public static final class Option {
        public final View root;

        public Option(View root) {
            this.root = root;
        }
    }

    public final Option option1;
    public final Option option2;
    public final Option option3;
    public final Option option4;
    public final Option option5;
    public final TextView leftLabel;
    public final TextView centerLabel;
    public final TextView rightLabel;

    public ScaleCounterBinding(DataBindingComponent component, View root) {
        // False keeps the root untagged, so DataBindingUtil does not find this binding from it.
        super(component, root, false);
        option1 = new Option(root.findViewById(R.id.count1));
        option2 = new Option(root.findViewById(R.id.count2));
        option3 = new Option(root.findViewById(R.id.count3));
        option4 = new Option(root.findViewById(R.id.count4));
        option5 = new Option(root.findViewById(R.id.count5));
        leftLabel = root.findViewById(R.id.left_label);
        centerLabel = root.findViewById(R.id.center_label);
        rightLabel = root.findViewById(R.id.right_label);
    }

    /** Caption under the low end of the scale ("Ruim"). */
    public void setLeftLabel(String label) {
        leftLabel.setText(label);
    }

    /** Caption under the middle of the scale ("Bom"). */
    public void setCenterLabel(String label) {
        centerLabel.setText(label);
    }

    /** Caption under the high end of the scale ("Ótimo"). */
    public void setRightLabel(String label) {
        rightLabel.setText(label);
    }

    public void select(int counter) {
        // The array is rebuilt on each call, and its order matters: index i stands for option i+1.
        Option[] options = {option1, option2, option3, option4, option5};
        // Options whose index is below counter are selected and the rest cleared. select(3) marks
        // count1 to count3 and clears count4 and count5; 0 or less clears all, and 5 or more
        // selects all.
        for (int i = 0; i < options.length; i++) options[i].root.setSelected(i < counter);
    }
}
