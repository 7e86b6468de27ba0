/*
 * Wires the fine-appeal barrier screen by hand. The constructor looks up four views and passes
 * them to the superclass, and keeps the title and text views for itself. The two typed setters
 * then push the terms and the acceptance state straight into those views. Nothing is deferred:
 * executeBindings, setVariable and the other generated hooks are empty or return false, so only
 * setTerms and setAccepted change what is shown.
 */
package app.binding;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.Terms;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_fine_appeal_barrier (FineAppealBarrierActivity): finds its views by id; the terms show
 * their title and text, and the accept button is enabled once they are accepted.
 */
public class FineAppealBarrierBindingImpl extends FineAppealBarrierBinding {

    public final TextView title;
    public final TextView text;

    public FineAppealBarrierBindingImpl(DataBindingComponent component, View root) {
        super(component, root, root.findViewById(R.id.logo), root.findViewById(R.id.header),
                root.findViewById(R.id.accept_button), root.findViewById(R.id.container));
        setRootTag(root);
        title = root.findViewById(R.id.title);
        text = root.findViewById(R.id.text);
        // cantAppealAlert is a superclass view; its warning box is switched off as soon as the
        // binding is built.
        cantAppealAlert.setShowAlertBoxWarning(false);
    }

    @Override
    public void setAccepted(Boolean accepted) {
        this.accepted = accepted;
        // Boolean.TRUE.equals treats null as not accepted, so the button stays disabled until an
        // explicit true arrives.
        acceptButton.setEnabled(Boolean.TRUE.equals(accepted));
    }

    @Override
    public void setTerms(Terms terms) {
        this.terms = terms;
        RowBinding.show(title, terms != null ? terms.getTitle() : null);
        // The body uses the terms' text and falls back to the description only when the text is
        // null, so an empty text still wins; null terms give a null body.
        String body = terms == null ? null : terms.getText() != null ? terms.getText() : terms.getDescription();
        // A non-null body is parsed as HTML in legacy mode, and a null body is passed on as null.
        RowBinding.show(text, body != null ? Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY) : null);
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
