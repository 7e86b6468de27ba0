/*
 * Resolves the purchase sheet's many views once in the constructor, wrapping the opt-in block and
 * the insurance row in small holder classes. Each of the nine setters stores its value and then
 * reruns executeBindings, which redraws every derived text, visibility and check state from all
 * stored values together. Setters can therefore be called in any order, and each call repaints the
 * whole sheet, not only the part it changed. Every view that executeBindings touches is
 * null-checked first, so a layout that omits one still binds.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import br.com.dormerix.zonaazul.model.MicroInsurance;
import br.com.dormerix.zonaazul.model.MonthlyPayment;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.PaymentProfile;
import br.com.dormerix.zonaazul.view.PinConfirmView;
import br.com.dormerix.zonaazul.view.SlideConfirmView;
import br.com.jalravo.ftz.R;
import com.google.android.gms.wallet.button.PayButton;

/**
 * Binding of layout/activity_product_buy (the purchase confirmation sheet): finds its views by id.
 */
public class ProductBuyDialogBinding extends RowBinding {

    /** A row of the sheet that is clicked as a whole. */
    public static final class Row {
        /**
         * Null when the id is missing from the layout; executeBindings checks this for the
         * insurance row before changing its visibility.
         */
        public final View root;

        Row(View root) {
            this.root = root;
        }
    }

    /** The automatic-debit opt-in block: a checkable row and an info button. */
    public static final class AutoOptIn {
        public final View root;
        public final Row optInRow;
        public final CheckBox optInCheck;
        public final View infoButton;

        /**
         * Looks up its children inside the block's root rather than the whole sheet, so the ids
         * only need to be unique within the block; a missing block root would throw here.
         */
        AutoOptIn(View root) {
            this.root = root;
            optInRow = new Row(root.findViewById(R.id.opt_in_row));
            optInCheck = root.findViewById(R.id.opt_in_check);
            infoButton = root.findViewById(R.id.info_button);
        }

        /**
         * A missing checkbox is skipped rather than failing, matching the null checks in
         * executeBindings.
         */
        public void setOptedIn(boolean optedIn) {
            if (optInCheck != null) optInCheck.setChecked(optedIn);
        }
    }

    public final View outsideView;
    public final LinearLayout bottomSheet;
    public final View closeButton;
    public final TextView titleText;
    public final TextView messageText;
    public final LinearLayout paymentMethodLayout;
    public final TextView paymentMethodText;
    public final View changePaymentButton;
    public final View paymentProfileButton;
    public final TextView paymentProfileText;
    public final LinearLayout paymentDetailsLayout;
    public final TextView paymentDetailsText;
    public final View installmentsButton;
    public final TextView installmentsText;
    public final AutoOptIn autoOptInLayout;
    public final Row insuranceLayout;
    public final CheckBox insuranceCheck;
    public final View insuranceInfoButton;
    public final View termsButton;
    public final LinearLayout googlePayLayout;
    public final ImageView googlePayIcon;
    public final PayButton googlePayButton;
    public final View googlePayFallbackButton;
    public final PinConfirmView pinView;
    public final SlideConfirmView confirmView;

    public PaymentMethod paymentMethod;
    public PaymentProfile paymentProfile;
    public MonthlyPayment monthlyPayment;
    public MicroInsurance microInsurance;
    public boolean microInsuranceOptedIn;
    public boolean autoOptIn;
    /**
     * A boxed Boolean: null counts as false, so the account details stay hidden until it is set to
     * TRUE.
     */
    public Boolean isDirectDebit;
    /**
     * Joined as agency, slash, account number in the details text; for example, 1234 and 56789
     * show as 1234 / 56789, and as ints they keep no leading zeros.
     */
    public int agency;
    public int accountNumber;

    public ProductBuyDialogBinding(DataBindingComponent component, View root) {
        super(component, root, false);
        outsideView = root.findViewById(R.id.outside_view);
        bottomSheet = root.findViewById(R.id.bottom_sheet);
        closeButton = root.findViewById(R.id.close_button);
        titleText = root.findViewById(R.id.title_text);
        messageText = root.findViewById(R.id.message_text);
        paymentMethodLayout = root.findViewById(R.id.payment_method_layout);
        paymentMethodText = root.findViewById(R.id.payment_method_text);
        changePaymentButton = root.findViewById(R.id.change_payment_button);
        paymentProfileButton = root.findViewById(R.id.payment_profile_button);
        paymentProfileText = root.findViewById(R.id.payment_profile_text);
        paymentDetailsLayout = root.findViewById(R.id.payment_details_layout);
        paymentDetailsText = root.findViewById(R.id.payment_details_text);
        installmentsButton = root.findViewById(R.id.installments_button);
        installmentsText = root.findViewById(R.id.installments_text);
        // Wrapped so the opt-in row, checkbox and info button are read from inside the block.
        autoOptInLayout = new AutoOptIn(root.findViewById(R.id.auto_opt_in_layout));
        insuranceLayout = new Row(root.findViewById(R.id.insurance_layout));
        insuranceCheck = root.findViewById(R.id.insurance_check);
        insuranceInfoButton = root.findViewById(R.id.insurance_info_button);
        termsButton = root.findViewById(R.id.terms_button);
        googlePayLayout = root.findViewById(R.id.google_pay_layout);
        googlePayIcon = root.findViewById(R.id.google_pay_icon);
        googlePayButton = root.findViewById(R.id.google_pay_button);
        googlePayFallbackButton = root.findViewById(R.id.google_pay_fallback_button);
        pinView = root.findViewById(R.id.pin_view);
        confirmView = root.findViewById(R.id.confirm_view);
    }

    /**
     * Assigning the public fields directly instead of through these setters redraws nothing until
     * some setter or executeBindings runs.
     */
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
        executeBindings();
    }

    public void setPaymentProfile(PaymentProfile paymentProfile) {
        this.paymentProfile = paymentProfile;
        executeBindings();
    }

    public void setMonthlyPayment(MonthlyPayment monthlyPayment) {
        this.monthlyPayment = monthlyPayment;
        executeBindings();
    }

    public void setMicroInsurance(MicroInsurance microInsurance) {
        this.microInsurance = microInsurance;
        executeBindings();
    }

    public void setMicroInsuranceOptedIn(boolean microInsuranceOptedIn) {
        this.microInsuranceOptedIn = microInsuranceOptedIn;
        executeBindings();
    }

    public void setAutoOptIn(boolean autoOptIn) {
        this.autoOptIn = autoOptIn;
        executeBindings();
    }

    public void setIsDirectDebit(Boolean isDirectDebit) {
        this.isDirectDebit = isDirectDebit;
        executeBindings();
    }

    public void setAgency(int agency) {
        this.agency = agency;
        executeBindings();
    }

    public void setAccountNumber(int accountNumber) {
        this.accountNumber = accountNumber;
        executeBindings();
    }

    @Override
    protected void executeBindings() {
        if (paymentMethodText != null) {
            // The method text prefers the detail, falls back to the type, and ends with an empty
            // string, so a method with neither clears the label instead of leaving old text.
            String detail = paymentMethod != null ? paymentMethod.getDetail() : null;
            paymentMethodText.setText(detail != null ? detail : paymentMethod != null && paymentMethod.getType() != null ? paymentMethod.getType() : "");
        }
        if (paymentProfileText != null) {
            paymentProfileText.setText(paymentProfile != null && paymentProfile.getType() != null ? paymentProfile.getType() : "");
        }
        if (installmentsText != null) {
            // Shows the installment count followed by an x, so 3 installments read 3x; a missing
            // plan or count clears the label.
            installmentsText.setText(monthlyPayment != null && monthlyPayment.getInstallments() != null ? monthlyPayment.getInstallments() + "x" : "");
        }
        if (paymentDetailsText != null) {
            // Only an explicit TRUE shows the account details; otherwise the text is hidden and
            // emptied.
            boolean directDebit = Boolean.TRUE.equals(isDirectDebit);
            paymentDetailsText.setVisibility(directDebit ? View.VISIBLE : View.GONE);
            paymentDetailsText.setText(directDebit ? agency + " / " + accountNumber : "");
        }
        if (insuranceLayout.root != null) {
            // The insurance row is shown whenever a MicroInsurance is set, whether or not the user
            // opted in; the checkbox below carries the opt-in.
            insuranceLayout.root.setVisibility(microInsurance != null ? View.VISIBLE : View.GONE);
        }
        // The check state comes from the stored flag, so a user's tap is overwritten on the next
        // rebind unless the flag was updated through setMicroInsuranceOptedIn.
        if (insuranceCheck != null) insuranceCheck.setChecked(microInsuranceOptedIn);
        autoOptInLayout.setOptedIn(autoOptIn);
    }
}
