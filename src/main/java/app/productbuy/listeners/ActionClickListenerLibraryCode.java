// Library code R8 merged into app.productbuy.listeners.ActionClickListener: kinds 6-10 (media3 PlayerControlView
// settings window, track selection and overflow buttons, under invented names TaxFooterLambda, PlateRegistrationState,
// ParkingSessionStore, ...), 13 (Intercom carousel), 14 and 16 (Material text-field clear and password-toggle end
// icons), 15 (a tap tracker). Nothing in the app creates these kinds (FuelingReceiptActivity's kind 16 targets the
// screen itself, not a password field). Moved here unchanged; the file stays out of the build.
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
 * One click handler for several kinds of owner: target is cast to the class its kind expects on
 * every click, so a wrong pairing throws ClassCastException only when clicked. Kinds other than 6
 * to 10 and 13 to 16 match no case and do nothing.
 */
final class ActionClickListenerLibraryCode {
    /**
     * Kinds 6, 10 and 13 to 16 use target directly, while kinds 7, 8 and 9 reach the
     * TaxFooterLambda through target's owner field.
     */
    final Object target;
    final int kind;

    ActionClickListenerLibraryCode(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Only kind 10 reads v, for its id; kind 13 passes it on, and the other kinds ignore which
     * view was clicked.
     */
    void onClick(View v) {
        switch (kind) {
            case 6: {
                // For example, with expanded false the call is setExpanded(true), and with
                // expanded true it is setExpanded(false).
                TaxFooterLambda activity = (TaxFooterLambda) target;
                // XOR with true flips the current expanded flag.
                activity.setExpanded(true ^ activity.expanded);
                break;
            }
            case 7: {
                // target is a PlateRegistrationState here, and its owner holds the player, the
                // settings adapter and the settings window used below.
                TaxFooterLambda activity = ((PlateRegistrationState) target).owner;

                // Track parameters change only when a player exists and command 29 is available;
                // otherwise the click does nothing and the window stays open.
                if (activity.player != null && ((ParkingSessionStore) activity.player).isCommandAvailable(29)) {
                    // The builder is seeded with the player's current track parameters, and the
                    // result of build() is written back to the same player.
                    PaymentRequestBuilder builder = new PaymentRequestBuilder(
                            (TrackSelectionSettings) ((ParkingSessionStore) activity.player).getTrackParams());
                    // Type 1 overrides are removed and the type is enabled again, and the label at
                    // index 1 is then shown as automatic selection.
                    builder.clearOverridesOfType(1);
                    builder.setTypeDisabled(1, false);
                    ((ParkingSessionStore) activity.player).setTrackParams(builder.build());
                    // Only row 1's label changes, and the window is dismissed only after the new
                    // parameters have been set.
                    activity.settingsAdapter.labels[1] = activity.getResources().getString(R.string.exo_track_selection_auto);
                    activity.settingsWindow.dismiss();
                }
                break;
            }
            case 8: {
                // target is the row holder clicked in the settings list, and its owner is the
                // TaxFooterLambda.
                ComposableLambdas3 dialog = (ComposableLambdas3) target;

                TaxFooterLambda activity = dialog.owner;
                // The position is read at click time, so it reflects the row's current place in
                // the adapter.
                final int position = dialog.getBindingAdapterPosition();
                View anchor = activity.anchorView;

                // Adapter position 0 opens the options list, 1 opens the tracks list, and any
                // other position, including NO_POSITION, only closes the window.
                if (position == 0) {
                    // Both lists open against the same anchorView, and these two branches do not
                    // call dismiss themselves.
                    activity.showPopup(activity.optionsAdapter, anchor);
                } else if (position == 1) {
                    activity.showPopup(activity.tracksAdapter, anchor);
                } else {
                    // getBindingAdapterPosition returns -1 for a holder that is no longer bound,
                    // so a click during an adapter update closes the window instead of opening a
                    // list.
                    activity.settingsWindow.dismiss();
                }
                break;
            }
            case 9: {
                // Same guard as kind 7, but this branch leaves the settings labels unchanged and
                // only resets the type 3 selection.
                TaxFooterLambda activity = ((PlateRegistrationState) target).owner;

                if (activity.player != null && ((ParkingSessionStore) activity.player).isCommandAvailable(29)) {
                    PaymentRequestBuilder builder = new PaymentRequestBuilder(
                            (TrackSelectionSettings) ((ParkingSessionStore) activity.player).getTrackParams());
                    // Type 3 overrides are removed together with text language, role and flag
                    // preferences, so text selection goes back to defaults.
                    builder.clearOverridesOfType(3);
                    // The type 3 clearing and the three text resets all go into one build(), so
                    // the player receives a single new parameter set.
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
                    // The two ids start opposite animators, and each click starts at most one of
                    // them.
                    activity.showOverflowAnimator.start();
                } else if (v.getId() == R.id.exo_overflow_hide) {
                    activity.hideOverflowAnimator.start();
                }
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
                    // clear() empties the existing Editable in place instead of setting new text.
                    Editable editable = activity.editText.getText();
                    if (editable != null) {
                        editable.clear();
                    }
                    // onCleared is called after clear(), so it runs against text that is already
                    // empty.
                    activity.onCleared();
                }
                break;
            }
            case 15: {
                TapTracker activity = (TapTracker) target;
                // Kind 15 ignores the clicked view and only notifies the tracker.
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
                        // getInstance() returns one shared mask, so no new transformation object
                        // is made on each toggle.
                        activity.passwordField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }

                    // For example, a cursor at 5 before the toggle is put back at 5 after it.
                    if (selection >= 0) {
                        activity.passwordField.setSelection(selection);
                    }

                    // onVisibilityToggled runs after the cursor is restored, on every toggle in
                    // either direction; with a null passwordField neither step happens.
                    activity.onVisibilityToggled();
                }
                break;
            }
        }
    }
}
