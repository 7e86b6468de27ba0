package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_cbb_terms (CBBTermsActivity): finds its views by id.
 */
public class CcbTermsBinding extends RowBinding {

    public final br.com.dormerix.zonaazul.view.LoadingView layoutProgressBar;
    public final android.view.View termsNext;
    public final android.view.View termsPrint;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp toolbarLayout;
    public Object terms;

    public CcbTermsBinding(DataBindingComponent component, View root) {
        super(component, root);
        layoutProgressBar = root.findViewById(R.id.layout_progress_bar);
        termsNext = root.findViewById(R.id.terms_next);
        termsPrint = root.findViewById(R.id.terms_print);
        toolbarLayout = root.findViewById(R.id.toolbar_layout);
    }

    public void setTerms(Object terms) {
        this.terms = terms;
    }
}
