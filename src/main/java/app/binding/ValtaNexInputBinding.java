/*
 * Looks up the views of a form input screen once by id, and keeps the form Field being answered.
 * Among those views are two ComposeViews, for the toolbar and the content, plus a masked input and
 * a loading view. setField stores the field and runs executeBindings at once. This class does not
 * override executeBindings, so the inherited one is what runs.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import br.com.dormerix.zonaazul.view.FormMaskedInputView;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.jalravo.ftz.R;
import br.com.jalravo.typeform.Field;

/**
 * Binding of layout/activity_zul_form_input: finds its views by id.
 */
public class ValtaNexInputBinding extends RowBinding {

    public final FrameLayout container;
    public final ComposeView toolbar;
    public final RelativeLayout animatedLayout;
    public final LinearLayout touchArea;
    public final ComposeView content;
    public final FormMaskedInputView maskedInput;
    public final LoadingView loading;
    public final ScrollView scrollView;
    public final View contentLayout;
    public final View bottomSpacer;
    public Field field;

    public ValtaNexInputBinding(DataBindingComponent component, View root) {
        super(component, root);
        container = root.findViewById(R.id.container);
        toolbar = root.findViewById(R.id.toolbar);
        animatedLayout = root.findViewById(R.id.animated_layout);
        touchArea = root.findViewById(R.id.touch_area);
        content = root.findViewById(R.id.content);
        // The field name differs from its id: maskedInput is the view whose id is input.
        maskedInput = root.findViewById(R.id.input);
        loading = root.findViewById(R.id.loading);
        scrollView = root.findViewById(R.id.scroll_view);
        contentLayout = root.findViewById(R.id.content_layout);
        bottomSpacer = root.findViewById(R.id.bottom_spacer);
    }

    public void setField(Field field) {
        this.field = field;
        // Binding runs right after the store, so callers need no separate executeBindings call.
        executeBindings();
    }
}
