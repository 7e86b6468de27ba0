/*
 * Bottom sheet that shows the title, text and button title of a QuoteSheet. The constructor wires
 * backdrop and dialog clicks to QuoteSheetClickListener types 1 and 2, and pads the dialog.
 * showQuote() registers the block and dialog with the base class, fills in the texts, wires the
 * action button as type 0 and shows the sheet. Each of those clicks hides the sheet.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.PaymentOptionsInfoBinding;
import app.util2.AppUtils;
import br.com.dormerix.zonaazul.model.form.QuoteSheet;
import br.com.jalravo.ftz.R;

public final class PaymentOptionsSheet extends BottomSheetView2 {
  
  public static final int DEFAULT_VALUE;
  
  public final PaymentOptionsInfoBinding binding;
  
  public PaymentOptionsSheet(Context context, AttributeSet paramAttributeSet, int paramInt) {
    super(context, paramAttributeSet, paramInt);
    PaymentOptionsInfoBinding paymentOptionsInfoBinding = (PaymentOptionsInfoBinding)DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.custom_bottom_sheet_payment_options_info, this, true);
    this.binding = paymentOptionsInfoBinding;
    this.binding.block.setOnClickListener(new QuoteSheetClickListener(this, 1));
    View dialogView = this.binding.dialog;
    dialogView.setOnClickListener(new QuoteSheetClickListener(this, 2));
    setActivity(AppUtils.getActivity(context));
    // Keeps the content clear of the navigation bar
    int i = (int)AppUtils.dpToPx(20.0F);
    int j = AppUtils.getNavigationBarHeight(getActivity());
    dialogView.setPadding(i, 0, i, j + i);
  }
  
  public final void showQuote(QuoteSheet paramQuoteSheet) {
    PaymentOptionsInfoBinding paymentOptionsInfoBinding = this.binding;
    setBlock(paymentOptionsInfoBinding.block);
    setDialog(paymentOptionsInfoBinding.dialog);
    paymentOptionsInfoBinding.setTitle(paramQuoteSheet.getTitle());
    paymentOptionsInfoBinding.setText(paramQuoteSheet.getText());
    paymentOptionsInfoBinding.setButtonTitle(paramQuoteSheet.getButtonTitle());
    // A new listener replaces the old one on each call.
    paymentOptionsInfoBinding.actionButton.setOnClickListener(new QuoteSheetClickListener(this, 0));
    show();
  }
  
  static  {
    DEFAULT_VALUE = 0;
  }
  
  public PaymentOptionsSheet(Context context, AttributeSet paramAttributeSet) {
    this(context, paramAttributeSet, 0);
  }
  
  public PaymentOptionsSheet(Context context) {
    this(context, null);
  }
}
