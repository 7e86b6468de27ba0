/*
 * Data binding for a payment card screen that shows the card's processor logo, a masked card
 * number and a validity hint. setPaymentMethod stores the method, sets bit 0x1 and requests a
 * rebind. executeBindings then takes and clears the flags and refreshes the logo and number from
 * the method's processor and last digits. Text and limits that depend on no variable are set only
 * on a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.bindings.ViewBindings;

import booking.ui.CommonUtils;

import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.Processor;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.MoneyView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

public final class PaymentCardBinding extends PaymentCardBindingBase {
  public final ImageView cardLogo;

  public final TextView cardNumber;

  public final TextView cardValidity;

  // 0x1 payment method, 0x2 full rebind
  public long dirtyFlags = -1;

  public PaymentCardBinding(View view, DataBindingComponent component) {
    // Maps 12 views with no included layouts; views without binding tags are located by id through
    // viewIdMap.
    this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, viewIdMap));
  }

  private PaymentCardBinding(DataBindingComponent component, View view, Object[] bindings) {
    // The cast indices must match viewIdMap and the layout; bindings[0] is the root layout and
    // bindings[3] is the money view.
    super(component, view, (CustomAppBarHelp) bindings[5], (RelativeLayout) bindings[9], (RelativeLayout) bindings[0], (LoadingView) bindings[11], (MoneyView) bindings[3], (TextView) bindings[8], (AppCompatButton) bindings[10]);
    this.rootLayout.setTag((Object)null);
    this.cardLogo = (ImageView) bindings[1];
    this.cardLogo.setTag((Object)null);
    this.cardNumber = (TextView) bindings[2];
    this.cardNumber.setTag((Object)null);
    this.cardValidity = (TextView) bindings[4];
    this.cardValidity.setTag((Object)null);
    this.moneyView.setTag((Object)null);
    this.setRootTag(view);
    this.invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Sets only the full-rebind bit; the 0x3 mask below includes it, so a full rebind also
        // redraws the card fields.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 162 belongs to this layout; any other id returns false.
    if (162 == variableId) {
      setPaymentMethod((PaymentMethod) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is watched, so field changes never trigger a rebind here.
    return false;
  }

  @Override
  public final void setPaymentMethod(PaymentMethod PaymentMethod) {
    this.paymentMethod = PaymentMethod;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(162);
    super.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter called during binding
      // schedules another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    PaymentMethod paymentMethod = this.paymentMethod;
    long paymentMethodDirty = dirtyFlags & 0x3L;
    String processorImageUrl = null;
    String maskedDigits;

    if (paymentMethodDirty != 0) {
      Processor processor;
      String lastDigits;
      // A null method leaves the processor, the digits and the image URL all null.
      if (paymentMethod != null) {
        processor = paymentMethod.getProcessor();
        lastDigits = paymentMethod.getLastDigits();
      } else {
        lastDigits = null;
        processor = null;
      }
      if (processor != null) {
        processorImageUrl = processor.getImageUrl();
      }
      // maskedDigits is derived from a prefix of four bullets and a space together with
      // lastDigits, and it is computed even when lastDigits is null.
      maskedDigits = androidx.compose.ui.platform.f_2.o("\u2022\u2022\u2022\u2022 ", lastDigits);
    } else {
      maskedDigits = null;
    }

    if (paymentMethodDirty != 0) {
      ImageView cardLogo = this.cardLogo;
      // The placeholder drawable and the processor's image URL, which may be null, are passed to
      // the helper with the logo view as target.
      CommonUtils.setImageWithLabel(cardLogo, R.drawable.card_placeholder, cardLogo, processorImageUrl);
      TextViewBindingAdapter.setText(this.cardNumber, maskedDigits);
    }
    if ((dirtyFlags & 0x2L) != 0) {
      TextView cardValidity = this.cardValidity;
      // The validity hint comes from a string resource and depends on no variable, so it is
      // formatted only on a full rebind.
      ViewBindings.bindFormattedText(cardValidity, cardValidity.getResources().getString(R.string.payment_card_validation_subtext));
      // The money view's maximum length of 5 is a fixed value, so it too is set only on a full
      // rebind.
      this.moneyView.setMaxLength(5);
    }
  }

  /**
   * Slot indices 5 to 11 belong to views located by id; those used in the constructor must agree
   * with its casts.
   */
  public static final SparseIntArray viewIdMap;
  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.app_bar_include, 5);
    viewIdMap.put(R.id.scroll_view, 6);
    viewIdMap.put(R.id.card_info, 7);
    viewIdMap.put(R.id.reference, 8);
    viewIdMap.put(R.id.confirm_holder, 9);
    viewIdMap.put(R.id.submit, 10);
    viewIdMap.put(R.id.loading_view, 11);
  }
}
