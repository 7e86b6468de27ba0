/*
 * Finds the toolbar, animated container, content and loading views of the form statement screen
 * once by id, and holds the current Field. setField stores the field before calling
 * executeBindings, so that call works with the new value. Unlike the options and rating screens,
 * there is no input view here.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.jalravo.ftz.R;
import br.com.jalravo.typeform.Field;

/**
 * Binding of layout/activity_zul_form_statement: finds its views by id.
 */
public class ActivityValtaNexStatementBinding extends RowBinding {

    public final ComposeView toolbar;
    public final RelativeLayout animated;
    public final ComposeView content;
    public final LoadingView loading;
    public Field field;

    public ActivityValtaNexStatementBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
        animated = root.findViewById(R.id.animated);
        content = root.findViewById(R.id.content);
        loading = root.findViewById(R.id.loading);
    }

    public void setField(Field field) {
        this.field = field;
        executeBindings();
    }
}
