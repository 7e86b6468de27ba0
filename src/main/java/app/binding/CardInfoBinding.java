/*
 * Shows a saved payment card: the processor's image goes to cardImage, the last digits to
 * cardNumberText and a fixed string resource to validationSubtext. setPaymentMethod stores the
 * method, sets bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings clears
 * the bits under the instance lock and updates only the views those bits cover. The card image and
 * number follow either bit, but the subtext is refreshed only on bit 2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.bindings.ViewBindings;
import booking.ui.CommonUtils;

import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.Processor;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

public final class CardInfoBinding
extends CardInfoBindingBase {
    /**
     * Id-mapped views take slots 4 to 9. Slot 0 is the root and slots 1 to 3 are the card image,
     * number and subtext, ten slots in all.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final ImageView cardImage;
    public final TextView cardNumberText;
    public final TextView validationSubtext;
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.app_bar_include, 4);
        VIEW_IDS.put(R.id.scroll_view, 5);
        VIEW_IDS.put(R.id.card_info, 6);
        VIEW_IDS.put(R.id.submit_holder, 7);
        VIEW_IDS.put(R.id.submit, 8);
        VIEW_IDS.put(R.id.loading_view, 9);
    }

    public CardInfoBinding(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, VIEW_IDS));
    }

    private CardInfoBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass receives the app bar at slot 4, the loading view at slot 9, the submit
        // view at slot 8 and its holder at slot 7.
        super(dataBindingComponent, view, (CustomAppBarHelp)bindings[4], (LoadingView)bindings[9], (AppCompatTextView)bindings[8], (RelativeLayout)bindings[7]);
        this.dirtyFlags = -1L;
        ((RelativeLayout)bindings[0]).setTag(null);
        this.cardImage = (ImageView)bindings[1];
        this.cardImage.setTag(null);
        this.cardNumberText = (TextView)bindings[2];
        this.cardNumberText.setTag(null);
        this.validationSubtext = (TextView)bindings[3];
        this.validationSubtext.setTag(null);
        this.setRootTag(view);
        // Starts with bit 2 so the first pass also fills the subtext, which a later
        // setPaymentMethod call on its own never rewrites.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        CardInfoBinding cardInfoBinding = this;
        synchronized (cardInfoBinding) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        CardInfoBinding cardInfoBinding = this;
        synchronized (cardInfoBinding) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 162, the id setPaymentMethod notifies, is handled. Other ids return
        // false.
        if (162 == variableId) {
            this.setPaymentMethod((PaymentMethod)value);
            return true;
        }
        return false;
    }

    @Override
    public final void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
        CardInfoBinding cardInfoBinding = this;
        synchronized (cardInfoBinding) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        String imageUrl = null;
        long dirty;
        String cardNumber = null;
        CardInfoBinding cardInfoBinding = this;
        synchronized (cardInfoBinding) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PaymentMethod paymentMethod = this.paymentMethod;
        if ((3L & dirty) != 0L) {
            String lastDigits;
            Processor processor;
            // A null payment method leaves both processor and lastDigits null. A method without a
            // processor keeps imageUrl null, so the image call below can receive null.
            if (paymentMethod != null) {
                processor = paymentMethod.getProcessor();
                lastDigits = paymentMethod.getLastDigits();
            } else {
                processor = null;
                lastDigits = null;
            }
            if (processor != null) {
                imageUrl = processor.getImageUrl();
            }
            // Built on every pass where bit 1 or 2 is set, even when lastDigits is null.
            cardNumber = androidx.compose.ui.platform.f_2.o("\u2022\u2022\u2022\u2022 ", lastDigits);
        }
        if ((3L & dirty) != 0L) {
            // Receives the placeholder drawable id together with an imageUrl that may be null.
            CommonUtils.setImageWithLabel(this.cardImage, R.drawable.card_placeholder, this.cardImage, imageUrl);
            TextViewBindingAdapter.setText(this.cardNumberText, cardNumber);
        }
        // Example: after setPaymentMethod, dirty is 1 and 1 & 2 is 0, so the subtext is left as it
        // was. After invalidateAll, dirty is 2 and the subtext is set from the string resource.
        if ((dirty & 2L) != 0L) {
            TextView subtext = this.validationSubtext;
            ViewBindings.bindFormattedText(subtext, subtext.getResources().getString(R.string.payment_card_validation_subtext));
        }
    }
}
