/*
 * Finds the views of the form options screen once by id and holds the current form Field. setField
 * stores the field before calling executeBindings, so anything that call reads already sees the
 * new field. Nothing here fills the choices list or footer; they are exposed for the caller.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.jalravo.ftz.R;
import br.com.jalravo.typeform.Field;

/**
 * Binding of layout/activity_zul_form_options: finds its views by id.
 */
public class ActivityValtaNexOptionsBinding extends RowBinding {

    public final ComposeView toolbar;
    public final RelativeLayout animated;
    public final ComposeView content;
    public final RecyclerView choicesList;
    public final LinearLayout footerView;
    public final LoadingView loading;
    public final NestedScrollView scrollView;
    /** The bar at the bottom (the footer), kept above the keyboard. */
    public final LinearLayout bottomBar;
    public Field field;

    public ActivityValtaNexOptionsBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
        animated = root.findViewById(R.id.animated);
        content = root.findViewById(R.id.content);
        choicesList = root.findViewById(R.id.choices_list);
        footerView = root.findViewById(R.id.footer_view);
        loading = root.findViewById(R.id.loading);
        scrollView = root.findViewById(R.id.scroll_view);
        // Looked up by footer_view, the same id as footerView, so bottomBar and footerView are the
        // same view and a change through one shows through the other.
        bottomBar = root.findViewById(R.id.footer_view);
    }

    public void setField(Field field) {
        // Assigned before executeBindings so that call works with this field rather than the
        // previous one.
        this.field = field;
        executeBindings();
    }
}
