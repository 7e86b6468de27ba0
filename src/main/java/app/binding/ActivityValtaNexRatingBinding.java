/*
 * Finds the views of the form rating screen once by id and holds the current form Field. setField
 * stores it and then calls executeBindings, in that order, so the call already sees the new field.
 * The star counter is exposed as is; nothing here reads or sets its value.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.StarsCounterView;
import br.com.jalravo.ftz.R;
import br.com.jalravo.typeform.Field;

/**
 * Binding of layout/activity_zul_form_rating: finds its views by id.
 */
public class ActivityValtaNexRatingBinding extends RowBinding {

    public final ComposeView toolbar;
    public final RelativeLayout animated;
    public final ComposeView content;
    public final StarsCounterView starsCounter;
    public final LoadingView loading;
    public Field field;

    public ActivityValtaNexRatingBinding(DataBindingComponent component, View root) {
        super(component, root);
        toolbar = root.findViewById(R.id.toolbar);
        animated = root.findViewById(R.id.animated);
        content = root.findViewById(R.id.content);
        starsCounter = root.findViewById(R.id.stars_counter);
        loading = root.findViewById(R.id.loading);
    }

    public void setField(Field field) {
        this.field = field;
        executeBindings();
    }
}
