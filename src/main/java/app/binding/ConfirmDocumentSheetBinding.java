/*
 * Finds the document confirmation sheet's backdrop block, dialog, sheet body, two buttons and two
 * text views by id, then shows a Banner through setBanner. The title goes in as plain text and the
 * body as parsed html, both through the inherited show helper.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.text.HtmlCompat;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import br.com.dormerix.zonaazul.model.Banner;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_confirm_document (ConfirmDocumentSheet): finds its views by id; the banner's title and
 * text (which may carry html) are the question the sheet asks.
 */
public class ConfirmDocumentSheetBinding extends RowBinding {

    public final View block;
    public final LinearLayout dialog;
    public final LinearLayout bottomSheet;
    public final AppCompatButton negativeButton;
    public final AppCompatButton positiveButton;
    public final TextView title;
    public final TextView text;

    /**
     * Kept so callers can read it; setBanner is what actually updates the views.
     */
    public Banner banner;

    public ConfirmDocumentSheetBinding(DataBindingComponent component, View root) {
        super(component, root);
        block = root.findViewById(R.id.block);
        dialog = root.findViewById(R.id.dialog);
        bottomSheet = root.findViewById(R.id.bottom_sheet);
        negativeButton = root.findViewById(R.id.negative_button);
        positiveButton = root.findViewById(R.id.positive_button);
        title = root.findViewById(R.id.title);
        text = root.findViewById(R.id.text);
    }

    public void setBanner(Banner banner) {
        this.banner = banner;
        show(title, banner != null ? banner.getTitle() : null);
        // Parses with flags 0, the legacy html mode, only when text is present; no banner or no
        // text passes null to show instead.
        show(text, banner != null && banner.getText() != null ? HtmlCompat.fromHtml(banner.getText(), 0) : null);
    }
}
