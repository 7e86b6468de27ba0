package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import br.com.dormerix.zonaazul.model.Banner;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_confirm_document (ConfirmDocumentSheet): finds its views by id and holds its variables.
 */
public class ConfirmDocumentSheetBinding extends RowBinding {

    public final View block;
    public final LinearLayout dialog;
    public final LinearLayout bottomSheet;
    public final AppCompatButton negativeButton;
    public final AppCompatButton positiveButton;

    public Banner banner;

    public ConfirmDocumentSheetBinding(DataBindingComponent component, View root) {
        super(component, root);
        block = root.findViewById(R.id.block);
        dialog = root.findViewById(R.id.dialog);
        bottomSheet = root.findViewById(R.id.bottom_sheet);
        negativeButton = root.findViewById(R.id.negative_button);
        positiveButton = root.findViewById(R.id.positive_button);
    }

    /** The question asked: the banner's title and its text (HTML). */
    public void setBanner(Banner banner) {
        this.banner = banner;
        RowBinding.show(getRoot().findViewById(R.id.title), banner != null ? banner.getTitle() : null);
        String text = banner != null ? banner.getText() : null;
        RowBinding.show(getRoot().findViewById(R.id.text), text != null ? android.text.Html.fromHtml(text, 0) : null);
    }
}
