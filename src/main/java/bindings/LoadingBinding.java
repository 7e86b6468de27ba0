/*
 * Binds a loading layout made of a container, a top spacer and a progress spinner. The only
 * behaviour is colour: setWhite stores the flag and at once reruns executeBindings, which tints
 * the spinner's indeterminate drawable. Until setWhite is called, the spinner keeps the tint from
 * the layout.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_loading: finds its views by id.
 */
public class LoadingBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final Space topSpace;
    public final ProgressBar progress;

    public LoadingBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        container = root.findViewById(R.id.container);
        topSpace = root.findViewById(R.id.top_space);
        progress = root.findViewById(R.id.progress);
    }

    /** White style: the spinner is drawn in white over a transparent background. */
    public boolean white;

    public void setWhite(boolean white) {
        this.white = white;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        // Guards against a layout without the progress id, where findViewById left the field null.
        if (progress != null) {
            // A fresh single-colour list is built on each call: opaque white when white is true,
            // otherwise the fixed non-white colour.
            progress.setIndeterminateTintList(android.content.res.ColorStateList.valueOf(white ? 0xFFFFFFFF : 0xFF09B6F3));
        }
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
