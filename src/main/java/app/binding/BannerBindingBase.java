/*
 * Holds the views of the document format bottom sheet, found by id when the binding is built, and
 * the Banner given to it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import br.com.dormerix.zonaazul.model.Banner;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_document_format (DocumentFormatSheet): finds its views by id and holds its variables.
 */
public class BannerBindingBase extends RowBinding {

    public final View blockView;
    public final LinearLayout dialogLayout;
    public final LinearLayout bottomSheet;
    public final AppCompatButton actionButton;

    /**
     * Set only through setBanner, which stores it and updates no view. Whoever shows the sheet
     * reads this field and fills views such as actionButton itself.
     */
    public Banner banner;

    public BannerBindingBase(DataBindingComponent component, View root) {
        super(component, root);
        blockView = root.findViewById(R.id.block_view);
        dialogLayout = root.findViewById(R.id.dialog_layout);
        bottomSheet = root.findViewById(R.id.bottom_sheet);
        actionButton = root.findViewById(R.id.action_button);
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
    }
}
