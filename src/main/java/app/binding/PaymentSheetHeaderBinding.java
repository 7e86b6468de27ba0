/*
 * A plain holder, not a data binding: its views are found once from the header root, and setPix is
 * called directly by its owner.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.jalravo.ftz.R;

/**
 * The header of the payment options sheet (bottom_sheet_payment_options): title, back and close icons.
 * setPix switches the title between the Pix and the card flows; a null value shows the options title.
 */
public final class PaymentSheetHeaderBinding {

    public final View root;
    public final TextView title;
    public final ImageView backIcon;
    public final ImageView closeIcon;

    public PaymentSheetHeaderBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.header_title);
        backIcon = root.findViewById(R.id.back_icon);
        closeIcon = root.findViewById(R.id.close_icon);
    }

    public void setPix(Boolean pix) {
        title.setText(pix == null ? R.string.payment_sheet_title : pix ? R.string.payment_sheet_title_pix : R.string.payment_sheet_title_card);
        // The back icon is INVISIBLE, not GONE, on the options list, so it keeps its space and the
        // title does not shift when a flow is chosen.
        backIcon.setVisibility(pix == null ? View.INVISIBLE : View.VISIBLE);
    }
}
