/*
 * Routes a click to one action on a host screen or dialog. The constructor stores a target object
 * and an integer kind, and onClick switches on kind, casts target to the type that kind expects
 * and calls into it. Most branches close a dialog, and some first set RESULT_OK with the dialog's
 * own intent so the caller receives its extras. Other branches go back, open help, start another
 * screen or pass the view to a listener. The same object also serves as an AnswerListener, whose
 * onAnswer casts target to FuelingReceiptActivity. A kind paired with a target of another type
 * throws ClassCastException at the cast.
 */
package app.productbuy.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import br.com.dormerix.zonaazul.activity.ActivationWarningActivity;
import br.com.dormerix.zonaazul.activity.CancelPurchaseActivity;
import br.com.dormerix.zonaazul.activity.CreatePaymentMethodActivity;
import br.com.dormerix.zonaazul.activity.ForgotPasswordActivity;
import br.com.dormerix.zonaazul.activity.HistoryActivity;
import br.com.dormerix.zonaazul.activity.dialog.CancelDialog;
import br.com.dormerix.zonaazul.activity.dialog.CardVerificationDialog;
import br.com.dormerix.zonaazul.activity.dialog.ConfirmBillingDialog;
import br.com.dormerix.zonaazul.activity.dialog.ParkingUpdateDialog;
import br.com.dormerix.zonaazul.activity.dialog.RalvoTorDialog;
import br.com.dormerix.zonaazul.activity.dialog.VehiclePlateDialog;
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlBarrierActivity;
import br.com.dormerix.zonaazul.activity.fuel.control.FuelControlGasStationListActivity;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchBankActivity;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchCompanyActivity;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchValueActivity;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchVehicleModelActivity;
import br.com.dormerix.zonaazul.activity.tag.ZalreLorScanActivity;
import app.analytics.AnalyticsTracker;
import app.listeners2.BaseActivity;
import app.listeners2.ForgotPasswordFormListener;
import app.listeners2.PaymentMethodActivityListener;
import app.sheet.AnswerListener;
import br.com.dormerix.zonaazul.activity.fuel.FuelingReceiptActivity;
import java.util.HashMap;

/**
 * Click handler shared by several screens; {@code kind} selects the action.
 */
public final class ActionClickListener implements View.OnClickListener, AnswerListener {

    /**
     * Selects the branch on each click; it is fixed at construction, so one instance always
     * performs the same action.
     */
    public final int kind;

    /**
     * Host for the chosen branch, held as Object and cast per kind; the caller must pass the type
     * that kind's branch expects.
     */
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 16: FuelingReceiptActivity's odometer sheet answered; the reading is saved on the fueling session and
     * the receipt is loaded again.
     */
    @Override
    public void onAnswer(HashMap<String, Object> answers) {
        // The cast happens whatever kind is set, so this callback only works when target is a
        // FuelingReceiptActivity.
        FuelingReceiptActivity activity = (FuelingReceiptActivity) target;
        // The order id is optional: when no order is loaded, null is passed in its place alongside
        // the session id and the raw answer map.
        activity.getViewModel().saveOdometer(activity.getSessionId(), answers, activity.getOrder() != null ? activity.getOrder().getId() : null);
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                CancelDialog activity = (CancelDialog) target;
                activity.finish();
                break;
            }
            case 1: {
                CardVerificationDialog activity = (CardVerificationDialog) target;
                // Returning the dialog's own launching intent hands any extras it carries back to
                // the caller along with RESULT_OK.
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
                break;
            }
            case 2: {
                ConfirmBillingDialog activity = (ConfirmBillingDialog) target;
                activity.finish();
                break;
            }
            case 3: {
                ParkingUpdateDialog activity = (ParkingUpdateDialog) target;
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
                break;
            }
            case 4: {
                RalvoTorDialog activity = (RalvoTorDialog) target;
                activity.finish();
                break;
            }
            case 5: {
                VehiclePlateDialog activity = (VehiclePlateDialog) target;
                // The cancel result is set before finishing so the caller sees it; analytics fire
                // only when the dialog is in the add-vehicle flow.
                activity.setResult(Activity.RESULT_CANCELED);

                if (activity.addVehicle) {
                    AnalyticsTracker.getInstance(activity).trackEvent(activity.screenName, "add-vehicle", "plate-modal", "cancelar", null, false);
                }

                activity.finish();
                break;
            }
            case 11: {
                FuelControlBarrierActivity activity = (FuelControlBarrierActivity) target;
                // Delegates to the activity's back handling rather than calling finish directly.
                activity.onBackPressed();
                break;
            }
            case 12: {
                FuelControlGasStationListActivity activity = (FuelControlGasStationListActivity) target;
                // Opens help on the FUEL topic with no subtopic.
                activity.openHelpCenter("FUEL", null);
                break;
            }
            // Kinds 6-10 and 13-16 (media3 player-control settings, Intercom carousel, Material end-icon delegates,
            // a tap tracker) are library code: ActionClickListenerLibraryCode.java.
            case 17: {
                InsurerQuoteSearchBankActivity activity = (InsurerQuoteSearchBankActivity) target;
                activity.onBackPressed();
                break;
            }
            case 18: {
                InsurerQuoteSearchCompanyActivity activity = (InsurerQuoteSearchCompanyActivity) target;
                activity.onBackPressed();
                break;
            }
            case 19: {
                InsurerQuoteSearchValueActivity activity = (InsurerQuoteSearchValueActivity) target;
                activity.onBackPressed();
                break;
            }
            case 20: {
                InsurerQuoteSearchVehicleModelActivity activity = (InsurerQuoteSearchVehicleModelActivity) target;
                activity.onBackPressed();
                break;
            }
            case 21: {
                ZalreLorScanActivity activity = (ZalreLorScanActivity) target;
                activity.showCameraUnavailable();
                break;
            }
            case 22: {
                ((kotlin.jvm.functions.Function0) target).invoke();
                break;
            }
            case 23: {
                ActivationWarningActivity activity = (ActivationWarningActivity) target;
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
                break;
            }
            case 24: {
                BaseActivity activity = (BaseActivity) target;

                // The document number held by the screen wins; only when it is null does the
                // current user's document fill in, and both may end up null.
                String doc = activity.documentNumber;
                if (doc == null) {
                    doc = activity.currentUser != null ? activity.currentUser.getDocument() : null;
                }

                Intent intent = new Intent(activity, ForgotPasswordActivity.class);
                intent.putExtra("DOCUMENT_EXTRA", doc);
                // The email comes only from the current user, so it is null when currentUser is
                // null.
                intent.putExtra("EMAIL_EXTRA", activity.currentUser != null ? activity.currentUser.getEmail() : null);
                activity.startActivity(intent);
                activity.animateSlideFromRight();
                break;
            }
            case 25: {
                CancelPurchaseActivity activity = (CancelPurchaseActivity) target;

                Intent intent = new Intent(activity, CancelDialog.class);
                intent.putExtra("title", activity.cancelTitle);
                intent.putExtra("message", activity.cancelMessage);
                intent.putExtra("style", "CANCEL");
                // Request code 120 tags the result so the purchase screen's onActivityResult can
                // tell this dialog's answer apart from others.
                activity.startActivityForResult(intent, 120);
                break;
            }
            case 26: {
                PaymentMethodActivityListener activity = (PaymentMethodActivityListener) target;
                // Passes the clicked view through unchanged; the listener, not this class, decides
                // what to do.
                activity.onViewClick(v);
                break;
            }
            case 27: {
                CreatePaymentMethodActivity activity = (CreatePaymentMethodActivity) target;
                // The subtopic follows the card type being added: isDebit true gives
                // ADD_DEBIT_CARD, false gives ADD_CREDIT_CARD.
                activity.openHelpCenter("PAYMENT", activity.isDebit ? "ADD_DEBIT_CARD" : "ADD_CREDIT_CARD");
                break;
            }
            case 28: {
                ForgotPasswordFormListener activity = (ForgotPasswordFormListener) target;
                activity.onViewClick(v);
                break;
            }
            default: {
                // Every kind without its own case lands here, so target must be a HistoryActivity
                // for those kinds.
                HistoryActivity activity = (HistoryActivity) target;
                // Shows the filter menu for this activity with the type filter currently selected.
                activity.filterMenu.showOn(activity, activity.typeFilter);
                break;
            }
        }
    }
}
