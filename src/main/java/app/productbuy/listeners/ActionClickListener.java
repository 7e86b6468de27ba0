package app.productbuy.listeners;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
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
import br.com.jalravo.ftz.R;

import app.playerui.TaxFooterLambda;
import app.playerui.BalanceLayoutKt;
import app.playerui.ComposableLambdas3;
import app.playerui.PlateRegistrationState;

import app.playback.ParkingSessionStore;

import app.tracks.PaymentRequestBuilder;
import app.tracks.TrackSelectionSettings;

import app.analytics.AnalyticsTracker;

import io.intercom.android.sdk.activities.IntercomCarouselActivity;

import app.inputs.ContentUpdater;
import app.inputs.ParcelFloatWriter;
import app.inputs.TapTracker;

import app.listeners2.BaseActivity;
import app.listeners2.ForgotPasswordFormListener;
import app.listeners2.PaymentMethodActivityListener;

/**
 * Click handler shared by several screens; {@code kind} selects the action.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Chooses the case in onClick; each value expects target to be a specific type, and a mismatch
     * throws ClassCastException on click.
     */
    public final int kind;

    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Cases 1, 3 and 23 return the launching intent with RESULT_OK, while 0, 2 and 4 only
        // finish, so callers see RESULT_CANCELED by default.
        switch (kind) {
            case 0: {
                CancelDialog activity = (CancelDialog) target;
                activity.finish();
                break;
            }
            case 1: {
                CardVerificationDialog activity = (CardVerificationDialog) target;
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
                // The result is set before finishing; the analytics event is sent only when the
                // dialog was opened to add a vehicle.
                activity.setResult(Activity.RESULT_CANCELED);

                if (activity.addVehicle) {
                    AnalyticsTracker.getInstance(activity).trackEvent(activity.screenName, "add-vehicle", "plate-modal", "cancelar", null, false);
                }

                activity.finish();
                break;
            }
            case 6: {
                TaxFooterLambda activity = (TaxFooterLambda) target;
                // XOR with true flips the current expanded flag.
                activity.setExpanded(true ^ activity.expanded);
                break;
            }
            case 7: {
                TaxFooterLambda activity = ((PlateRegistrationState) target).owner;

                // Track parameters change only when a player exists and command 29 is available;
                // otherwise the click does nothing and the window stays open.
                if (activity.player != null && ((ParkingSessionStore) activity.player).isCommandAvailable(29)) {
                    PaymentRequestBuilder builder = new PaymentRequestBuilder(
                            (TrackSelectionSettings) ((ParkingSessionStore) activity.player).getTrackParams());
                    // Type 1 overrides are removed and the type is enabled again, and the label at
                    // index 1 is then shown as automatic selection.
                    builder.clearOverridesOfType(1);
                    builder.setTypeDisabled(1, false);
                    ((ParkingSessionStore) activity.player).setTrackParams(builder.build());
                    activity.settingsAdapter.labels[1] = activity.getResources().getString(R.string.exo_track_selection_auto);
                    activity.settingsWindow.dismiss();
                }
                break;
            }
            case 8: {
                ComposableLambdas3 dialog = (ComposableLambdas3) target;

                TaxFooterLambda activity = dialog.owner;
                final int position = dialog.getBindingAdapterPosition();
                View anchor = activity.anchorView;

                // Adapter position 0 opens the options list, 1 opens the tracks list, and any
                // other position, including NO_POSITION, only closes the window.
                if (position == 0) {
                    activity.showPopup(activity.optionsAdapter, anchor);
                } else if (position == 1) {
                    activity.showPopup(activity.tracksAdapter, anchor);
                } else {
                    activity.settingsWindow.dismiss();
                }
                break;
            }
            case 9: {
                TaxFooterLambda activity = ((PlateRegistrationState) target).owner;

                if (activity.player != null && ((ParkingSessionStore) activity.player).isCommandAvailable(29)) {
                    PaymentRequestBuilder builder = new PaymentRequestBuilder(
                            (TrackSelectionSettings) ((ParkingSessionStore) activity.player).getTrackParams());
                    // Type 3 overrides are removed together with text language, role and flag
                    // preferences, so text selection goes back to defaults.
                    builder.clearOverridesOfType(3);
                    builder.resetTextLanguage();
                    builder.resetTextRoles();
                    builder.resetTextFlags();
                    ((ParkingSessionStore) activity.player).setTrackParams(builder.build());
                    activity.settingsWindow.dismiss();
                }
                break;
            }
            case 10: {
                BalanceLayoutKt activity = (BalanceLayoutKt) target;
                activity.restartHideTimer();

                // The hide timer restarts on every click, even when the view id matches neither
                // overflow button.
                if (v.getId() == R.id.exo_overflow_show) {
                    activity.showOverflowAnimator.start();
                } else if (v.getId() == R.id.exo_overflow_hide) {
                    activity.hideOverflowAnimator.start();
                }
                break;
            }
            case 11: {
                FuelControlBarrierActivity activity = (FuelControlBarrierActivity) target;
                activity.onBackPressed();
                break;
            }
            case 12: {
                FuelControlGasStationListActivity activity = (FuelControlGasStationListActivity) target;
                activity.openHelpCenter("FUEL", null);
                break;
            }
            case 13: {
                IntercomCarouselActivity activity = (IntercomCarouselActivity) target;
                IntercomCarouselActivity.n(activity, v);
                break;
            }
            case 14: {
                ParcelFloatWriter activity = (ParcelFloatWriter) target;

                // With no edit text the click is ignored and onCleared is not called; a null
                // Editable is skipped but onCleared still runs.
                if (activity.editText != null) {
                    Editable editable = activity.editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    activity.onCleared();
                }
                break;
            }
            case 15: {
                TapTracker activity = (TapTracker) target;
                activity.onActionClick();
                break;
            }
            case 16: {
                ContentUpdater activity = (ContentUpdater) target;
                if (activity.passwordField != null) {

                    // The cursor position is saved because changing the transformation method can
                    // move it; -1 means no selection and is not restored.
                    int selection = activity.passwordField.getSelectionEnd();
                    // A password transformation is removed to show the text; any other method,
                    // including none, is replaced by the password mask.
                    if (activity.passwordField != null && activity.passwordField.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        activity.passwordField.setTransformationMethod(null);
                    } else {
                        activity.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    if (selection >= 0) {
                        activity.passwordField.setSelection(selection);
                    }

                    activity.onVisibilityToggled();
                }
                break;
            }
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

                // An explicit documentNumber wins; otherwise the current user's document is used,
                // and both extras may be null.
                String doc = activity.documentNumber;
                if (doc == null) {
                    doc = activity.currentUser != null ? activity.currentUser.getDocument() : null;
                }

                Intent intent = new Intent(activity, ForgotPasswordActivity.class);
                intent.putExtra("DOCUMENT_EXTRA", doc);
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
                // Request code 120 lets the activity tell the cancel dialog's result apart in
                // onActivityResult.
                activity.startActivityForResult(intent, 120);
                break;
            }
            case 26: {
                PaymentMethodActivityListener activity = (PaymentMethodActivityListener) target;
                activity.handlePaymentClick(v);
                break;
            }
            case 27: {
                CreatePaymentMethodActivity activity = (CreatePaymentMethodActivity) target;
                // The help topic follows the card type being added, debit or credit.
                activity.openHelpCenter("PAYMENT", activity.isDebit ? "ADD_DEBIT_CARD" : "ADD_CREDIT_CARD");
                break;
            }
            case 28: {
                ForgotPasswordFormListener activity = (ForgotPasswordFormListener) target;
                activity.handleFormClick(v);
                break;
            }
            // Every kind above 28, and any negative kind, falls here and expects a
            // HistoryActivity.
            default: {
                HistoryActivity activity = (HistoryActivity) target;
                activity.filterMenu.show(activity, activity.typeFilter);
                break;
            }
        }
    }
}
