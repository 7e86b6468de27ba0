/*
 * Holds the views of the tag cancel bottom sheet, found by id when the binding is built. It has no
 * variables and binds nothing, so the title, subtitle and pager are filled by the sheet's owner.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import br.com.dormerix.zonaazul.adapter.LockableViewPager;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_tag_cancel (app.zalsalor.TagCancelSheet): finds its views by id.
 */
public class BottomSheetTagCancelBinding extends RowBinding {

    public final View overlay;
    public final View sheetLayout;
    public final View container;
    public final View backButton;
    public final TextView title;
    public final TextView subtitle;
    /**
     * Typed as LockableViewPager rather than a plain pager, so callers can use that class's own
     * methods without a cast.
     */
    public final LockableViewPager pager;

    public BottomSheetTagCancelBinding(DataBindingComponent component, View root) {
        super(component, root);
        overlay = root.findViewById(R.id.overlay);
        sheetLayout = root.findViewById(R.id.sheet_layout);
        container = root.findViewById(R.id.container);
        backButton = root.findViewById(R.id.back_button);
        title = root.findViewById(R.id.title);
        subtitle = root.findViewById(R.id.subtitle);
        pager = root.findViewById(R.id.pager);
    }
}
