/*
 * Looks up the two stacked images of the fueling loading component once, at construction. Callers
 * can then animate or change them through these final fields without repeating findViewById calls.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_loading_fueling: finds its views by id.
 */
public class LoadingFuelingBinding extends RowBinding {

    public final ImageView backgroundImage;
    public final ImageView foregroundImage;

    public LoadingFuelingBinding(DataBindingComponent component, View root) {
        super(component, root);
        backgroundImage = root.findViewById(R.id.background_image);
        foregroundImage = root.findViewById(R.id.foreground_image);
    }
}
