/*
 * Holds the two views of a form choice row, plus the row's option, selection and free text, for a
 * subclass to bind. It extends ViewDataBinding directly. getOtherInput lets the screen reach the
 * free-text field only while that field is on screen.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.typeform.FieldPropertyChoice;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Base binding of a form choice row (ValtaNexOptionsActivity's list; FieldChoiceBindingImpl binds
 * it): the option title and the free-text field of the "other" option. option, selected and
 * customText are the row's variables.
 */
public abstract class ValtaNexOptionsBinding extends ViewDataBinding {

    public final TextInputEditText editTextCustomOption;
    public final TextView option_title;

    protected FieldPropertyChoice option;
    protected String selected;
    protected String customText;

    protected ValtaNexOptionsBinding(DataBindingComponent component, View root, TextInputEditText editTextCustomOption, TextView optionTitle) {
        // The 0 is the number of observable fields this binding can track, so none are registered.
        super(component, root, 0);
        this.editTextCustomOption = editTextCustomOption;
        this.option_title = optionTitle;
    }

    /** The free-text field while it is shown (the selected "other" option), else null. */
    public TextInputEditText getOtherInput() {
        // Visibility is the only test: INVISIBLE and GONE both give null.
        return editTextCustomOption.getVisibility() == View.VISIBLE ? editTextCustomOption : null;
    }
}
