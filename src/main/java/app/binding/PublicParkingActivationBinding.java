/*
 * Fills SMS instructions and numbered IVR step texts from two layout variables, smsNumber and
 * smsCode. It also reads values at bind time from the remote config, the current user and the
 * current city. Each setter ORs its own bit into dirtyFlags, and invalidateAll sets bit 4.
 * executeBindings takes and clears the flags under the lock and updates only the views whose mask
 * matches. The IVR steps and the SMS rule text depend on bit 4 alone, so changes to the user, city
 * or remote values appear only after invalidateAll.
 */
package app.binding;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.cache.ThemeUtils;
import app.cache.VehicleRepository;
import app.codec.CountryCodeHelper;
import app.util2.AppUtils;
import app.util2.CurrencyFormatter;
import booking.ui.CommonUtils;

import br.com.dormerix.zonaazul.model.PublicParkingConfig;
import br.com.dormerix.zonaazul.model.User;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

import java.util.Locale;

public final class PublicParkingActivationBinding
extends PublicParkingActivationBindingBase {
    /**
     * Only the bottom sheet, app bar and scroll view are id-mapped, at slots 10 to 12. Slots 0 to
     * 9 hold tagged views, thirteen slots in all.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final LinearLayout smsHintContainer;
    public final TextView ivrStep2Text;
    public final TextView ivrStep3Text;
    public final TextView ivrStep4Text;
    public final TextView ivrFooterText;
    /**
     * Bits: 1 is smsNumber, 2 is smsCode, 4 is a full rebind. Mask 5 in executeBindings means
     * smsNumber or a full rebind, and mask 6 means smsCode or a full rebind.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.bottomSheetBehavior, 10);
        VIEW_IDS.put(R.id.app_bar_include, 11);
        VIEW_IDS.put(R.id.scroll_view, 12);
    }

    public PublicParkingActivationBinding(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, null, VIEW_IDS));
    }

    private PublicParkingActivationBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass takes the app bar at slot 11 and the views at slots 5, 2, 3 and 4. The
        // base fields whose tags are cleared below come from these.
        super(dataBindingComponent, view, (CustomAppBarHelp)bindings[11], (TextView)bindings[5], (TextView)bindings[2], (TextView)bindings[3], (LinearLayout)bindings[4]);
        this.dirtyFlags = -1L;
        this.ivrStep1Text.setTag(null);
        ((CoordinatorLayout)bindings[0]).setTag(null);
        this.smsHintContainer = (LinearLayout)bindings[1];
        this.smsHintContainer.setTag(null);
        this.ivrStep2Text = (TextView)bindings[6];
        this.ivrStep2Text.setTag(null);
        this.ivrStep3Text = (TextView)bindings[7];
        this.ivrStep3Text.setTag(null);
        this.ivrStep4Text = (TextView)bindings[8];
        this.ivrStep4Text.setTag(null);
        this.ivrFooterText = (TextView)bindings[9];
        this.ivrFooterText.setTag(null);
        this.smsNeedsRuleText.setTag(null);
        this.smsValueText.setTag(null);
        this.smsNumberLayout.setTag(null);
        this.setRootTag(view);
        // Bit 4 makes the first pass build every text, since the IVR and rule texts are written
        // only on that bit.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        PublicParkingActivationBinding publicParkingActivationBinding = this;
        synchronized (publicParkingActivationBinding) {
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        PublicParkingActivationBinding publicParkingActivationBinding = this;
        synchronized (publicParkingActivationBinding) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Ids 247 and 255 route to the two setters and match the ids those setters notify. Any
        // other id returns false.
        if (247 == variableId) {
            this.setSmsNumber((String)value);
            return true;
        }
        if (255 == variableId) {
            this.setSmsCode((String)value);
            return true;
        }
        return false;
    }

    @Override
    public final void setSmsNumber(String string) {
        this.smsNumber = string;
        PublicParkingActivationBinding publicParkingActivationBinding = this;
        synchronized (publicParkingActivationBinding) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(247);
        super.requestRebind();
    }

    @Override
    public final void setSmsCode(String string) {
        this.smsCode = string;
        PublicParkingActivationBinding publicParkingActivationBinding = this;
        synchronized (publicParkingActivationBinding) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(255);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirty;
        PublicParkingActivationBinding publicParkingActivationBinding = this;
        synchronized (publicParkingActivationBinding) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String smsNumber = this.smsNumber;
        String smsCode = this.smsCode;
        if ((dirty & 4L) != 0L && (dirty & 4L) != 0L) {
            Locale locale = CurrencyFormatter.LOCALE;
            dirty |= AppUtils.getRemoteString("sms_number").equalsIgnoreCase("") ? 64L : 32L;
        }
        int smsNumberVisibility;
        if ((dirty & 5L) != 0L) {
            // Only an empty string hides the layout, and null counts as not empty. Example:
            // smsNumber "" gives 8, View.GONE, while null or any non-empty value gives 0,
            // View.VISIBLE.
            boolean smsNumberEmpty = smsNumber != null && smsNumber.equalsIgnoreCase("");
            if ((dirty & 5L) != 0L) {
                dirty |= smsNumberEmpty ? 16L : 8L;
            }
            smsNumberVisibility = smsNumberEmpty ? 8 : 0;
        } else {
            smsNumberVisibility = 0;
        }
        Spanned smsValue;
        // Built when smsCode changes or on a full rebind. A null smsCode and a missing user or
        // document become empty strings, so String.format never prints null in their place.
        if ((dirty & 6L) != 0L) {
            Context context = this.getRoot().getContext();
            Locale locale = CurrencyFormatter.LOCALE;
            User user = VehicleRepository.getUser();
            String city = ThemeUtils.getCurrentCity();
            String code = smsCode == null ? "" : smsCode;
            String document = user != null && user.getDocument() != null ? user.getDocument() : "";
            // The format receives the city, the document, a fixed string literal and the code, in
            // that order.
            smsValue = Html.fromHtml(String.format(context.getString(AppUtils.resolveResourceId("string", R.string.public_parking_activation_no_connection_detail_sms_value, context)), city, document, "#09B6F3", code));
        } else {
            smsValue = null;
        }
        if ((dirty & 4L) != 0L) {
            TextView step1Text = this.ivrStep1Text;
            Context context = this.getRoot().getContext();
            Locale locale = CurrencyFormatter.LOCALE;
            // The formatted remote ura_number replaces every literal %s in the step 1 text.
            // String.replace leaves any other % sequence as written.
            String uraNumber = CurrencyFormatter.formatPhoneNumber(AppUtils.getRemoteString("ura_number"));
            TextViewBindingAdapter.setText(step1Text, CurrencyFormatter.fromHtml(context.getString(R.string.public_parking_activation_no_connection_detail_ivr_step1_text).replace("%s", uraNumber)));
            // The hint shows only when the remote sms_number is non-empty.
            this.smsHintContainer.setVisibility(!AppUtils.getRemoteString("sms_number").equalsIgnoreCase("") ? 0 : 8);
            Context context1 = this.getRoot().getContext();
            User user = VehicleRepository.getUser();
            // No user or no document gives CPF. An 11-character document gives CPF, and any other
            // length, such as 14, gives CNPJ.
            String documentType = user != null && user.getDocument() != null ? (user.getDocument().length() == 11 ? "CPF" : "CNPJ") : "CPF";
            TextViewBindingAdapter.setText(this.ivrStep2Text, CurrencyFormatter.fromHtml(context1.getString(R.string.public_parking_activation_no_connection_detail_ivr_step2_text).replace("%s", documentType)));
            Context context2 = this.getRoot().getContext();
            User user1 = VehicleRepository.getUser();
            // A missing user or PIN leaves an empty PIN in step 3.
            String pin = user1 != null && user1.getPin() != null ? user1.getPin() : "";
            TextViewBindingAdapter.setText(this.ivrStep3Text, CurrencyFormatter.fromHtml(context2.getString(R.string.public_parking_activation_no_connection_detail_ivr_step3_text).replace("%s", pin)));
            CommonUtils.setHtmlText(this.ivrStep4Text, R.string.public_parking_activation_no_connection_detail_ivr_step4_text, this.ivrStep4Text);
            CommonUtils.setHtmlText(this.ivrFooterText, R.string.public_parking_activation_no_connection_detail_ivr_footer_text, this.ivrFooterText);
            TextView needsRuleText = this.smsNeedsRuleText;
            Context context3 = this.getRoot().getContext();
            String smsDocumentType = "CPF";
            User user2 = VehicleRepository.getUser();
            if (user2 != null && user2.getDocument() != null) {
                smsDocumentType = user2.getDocument().length() == 11 ? "CPF" : "CNPJ";
            }
            // The remote config decides when available, otherwise it depends on the city code
            PublicParkingConfig config;
            Boolean smsActivationNeedsRule;
            boolean needsRule;
            // Example: in a plus city whose config sets the flag to false, needsRule is false even
            // if the city code is SSA. With no config or no flag, the city code test decides.
            if (AppUtils.isPlusCity() && (config = VehicleRepository.getPublicParkingConfig()) != null
                    && (smsActivationNeedsRule = config.getSmsActivationNeedsRule()) != null) {
                needsRule = smsActivationNeedsRule;
            } else {
                String cityCode = CountryCodeHelper.getCode(ThemeUtils.getCurrentCity());
                // Upper-casing lets a lower-case code still match. getCode must return non-null
                // here or this line throws.
                needsRule = cityCode.toUpperCase(Locale.getDefault()).equals("SSA");
            }
            String rule = needsRule ? " REGRA" : "";
            // The format receives the document type, the rule suffix, a fixed string literal and
            // the formatted remote sms_number, in that order.
            TextViewBindingAdapter.setText(needsRuleText, Html.fromHtml(String.format(context3.getString(R.string.public_parking_activation_no_connection_detail_sms_needs_rule_text), smsDocumentType, rule, "#09B6F3", CurrencyFormatter.formatPhoneNumber(AppUtils.getRemoteString("sms_number")))));
        }
        if ((dirty & 6L) != 0L) {
            TextViewBindingAdapter.setText(this.smsValueText, smsValue);
        }
        if ((dirty & 5L) != 0L) {
            // Applied when smsNumber changed or on a full rebind, using the visibility computed
            // above under the same mask.
            this.smsNumberLayout.setVisibility(smsNumberVisibility);
        }
    }
}
