/*
 * Looks up the masked input inside the base constructor call and the title afterwards. It then
 * binds each question to both of them.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.FuelQuestion;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_item_text_edit (a page of FuelControlRegisterActivity's pager): the question's title
 * above the masked input, which takes the question's subtitle, placeholder and decimals.
 */
public class FuelAnswerInputImpl extends FuelAnswerInput {

    public final TextView title;

    public FuelAnswerInputImpl(DataBindingComponent component, View root) {
        // The lookup happens inside the super call because the base class stores the input in a
        // final field during its own constructor.
        super(component, root, root.findViewById(R.id.masked_text));
        title = root.findViewById(R.id.title);
    }

    @Override
    public void setQuestion(FuelQuestion question) {
        this.question = question;
        title.setText(question != null ? question.getTitle() : null);
        // The question is passed on even when it is null, so the masked input receives every
        // change, including a reset.
        maskedText.setFuelQuestion(question);
    }
}
