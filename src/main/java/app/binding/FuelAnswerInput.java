/*
 * Base for a fuel answer page. It receives its masked input from the subclass constructor and
 * requires subclasses to bind a FuelQuestion through setQuestion.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.FuelQuestion;
import br.com.dormerix.zonaazul.view.CustomMaskedText;

/**
 * Base of one answer page of the fuel register pager (layout component_item_text_edit): the masked input the answer
 * is typed in and the question it answers.
 */
public abstract class FuelAnswerInput extends RowBinding {
    public final CustomMaskedText maskedText;
    public FuelQuestion question;

    /**
     * maskedText is fixed at construction and cannot be replaced later, so subclasses must pass
     * the view they have already found.
     */
    public FuelAnswerInput(DataBindingComponent component, View root, CustomMaskedText maskedText) {
        super(component, root);
        this.maskedText = maskedText;
    }

    public abstract void setQuestion(FuelQuestion question);
}
