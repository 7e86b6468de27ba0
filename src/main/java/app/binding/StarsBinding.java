/*
 * Looks up the five star ImageViews of the rating layout once, in the constructor, and keeps them
 * as final fields for callers to fill.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/component_stars: finds its views by id.
 */
public class StarsBinding extends RowBinding {

    public final ImageView star1;
    public final ImageView star2;
    public final ImageView star3;
    public final ImageView star4;
    public final ImageView star5;

    public StarsBinding(DataBindingComponent component, View root) {
        super(component, root);
        // findViewById returns null for an id the layout lacks, so a missing star leaves its field
        // null.
        star1 = root.findViewById(R.id.star1);
        star2 = root.findViewById(R.id.star2);
        star3 = root.findViewById(R.id.star3);
        star4 = root.findViewById(R.id.star4);
        star5 = root.findViewById(R.id.star5);
    }
}
