/*
 * Looks up the terms screen's loading view, app bar and four text views by id, then fills three of
 * them from a CCBTerms object. setTerms is the only path that writes to the views: it keeps the
 * raw value in terms, casts it, and passes the title, text and preview label to the inherited show
 * helper. Each of the three gets null when no terms are given.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.CCBTerms;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_cbb_terms (CBBTermsActivity): finds its views by id; the terms show their title and
 * text, and their preview label names the control that opens the CCB preview (termsNext: CbbTermsClickListener 0;
 * termsPrint, 1, accepts them).
 */
public class CcbTermsBinding extends RowBinding {

    public final br.com.dormerix.zonaazul.view.LoadingView layoutProgressBar;
    public final TextView termsNext;
    public final TextView termsPrint;
    public final TextView termsTitle;
    public final TextView termsText;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp toolbarLayout;
    /**
     * Typed as Object, so any value can be stored, but setTerms casts it to CCBTerms, and any
     * other type fails there with a ClassCastException.
     */
    public Object terms;

    public CcbTermsBinding(DataBindingComponent component, View root) {
        super(component, root);
        layoutProgressBar = root.findViewById(R.id.layout_progress_bar);
        termsNext = root.findViewById(R.id.terms_next);
        termsPrint = root.findViewById(R.id.terms_print);
        termsTitle = root.findViewById(R.id.terms_title);
        termsText = root.findViewById(R.id.terms_text);
        toolbarLayout = root.findViewById(R.id.toolbar_layout);
    }

    public void setTerms(Object terms) {
        this.terms = terms;
        CCBTerms ccbTerms = (CCBTerms) terms;
        show(termsTitle, ccbTerms != null ? ccbTerms.getTitle() : null);
        show(termsText, ccbTerms != null ? ccbTerms.getText() : null);
        // Only termsNext receives text here, from the preview label; termsPrint is looked up but
        // never written by this class.
        show(termsNext, ccbTerms != null ? ccbTerms.getPreviewLabel() : null);
    }
}
