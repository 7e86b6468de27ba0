/*
 * Holds the views of the fine appeal document screen and fills three of them from values typed as
 * Object. The constructor looks up the two buttons and wraps two included layouts in small holder
 * classes. setAppeal and setText look up the title, total and preview views through
 * getRoot().findViewById on every call, instead of keeping them in fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.FineAppeal;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_fine_appeal_document (FineAppealDocumentActivity): finds its views by id.
 */
public class FineAppealDocumentBinding extends RowBinding {

    public final android.widget.Button actionButton;
    public final android.widget.Button helpButton;
    public final FeeSectionViews feeSection;
    public final InfoCardViews infoCard;
    public Object appeal;
    public Object text;

    /** The views of the fee_section part of the layout. */
    public static final class FeeSectionViews {
        public final android.widget.Button feeButton;

        FeeSectionViews(View root) {
            feeButton = root.findViewById(R.id.fee_button);
        }
    }

    /** The views of the info_card part of the layout. */
    public static final class InfoCardViews {
        public final android.view.View root;

        InfoCardViews(View root) {
            this.root = root;
        }
    }

    public FineAppealDocumentBinding(DataBindingComponent component, View root) {
        super(component, root);
        actionButton = root.findViewById(R.id.action_button);
        helpButton = root.findViewById(R.id.help_button);
        // fee_section_layout must be present, because FeeSectionViews calls findViewById on the
        // root it receives and a null root would throw NullPointerException.
        feeSection = new FeeSectionViews(root.findViewById(R.id.fee_section_layout));
        // InfoCardViews only keeps the root it is given, so a missing info_card_layout leaves
        // infoCard.root null instead of failing.
        infoCard = new InfoCardViews(root.findViewById(R.id.info_card_layout));
    }

    /** The drafted appeal: its item's title and the total to pay for its document. */
    public void setAppeal(Object appeal) {
        this.appeal = appeal;
        // Any value other than a FineAppeal or null makes this cast throw ClassCastException.
        FineAppeal fineAppeal = (FineAppeal) appeal;
        // A null appeal and an appeal without an item both pass a null title.
        RowBinding.show(getRoot().findViewById(R.id.title), fineAppeal != null && fineAppeal.getItem() != null ? fineAppeal.getItem().getTitle() : null);
        RowBinding.show(getRoot().findViewById(R.id.total_text), fineAppeal != null ? fineAppeal.getTotalDisplay() : null);
    }

    /** The document's preview text (shown blurred). */
    public void setText(Object text) {
        this.text = text;
        // text must be a CharSequence or null, or the cast fails.
        RowBinding.show(getRoot().findViewById(R.id.text), (CharSequence) text);
    }
}
