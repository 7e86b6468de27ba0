// Library code R8 merged into app.productbuy.listeners.VehicleDialogListener: kind 1, media3's track-selection popup
// item click (PlayerControlView settings under invented names PlateRegistrationState, ParkingSessionStore,
// PaymentRequestBuilder, ...); the app creates only kind 0 (VehiclePlateDialog). Moved here unchanged; the file stays
// out of the build.
package app.productbuy.listeners;

import android.view.View;
import br.com.dormerix.zonaazul.activity.dialog.VehiclePlateDialog;
import br.com.dormerix.zonaazul.model.VehicleBrand;
import app.analytics.AnalyticsTracker;
import app.coroutines2.PaymentAmountInfo;
import app.coroutines2.PlateRegistrationData;
import app.coroutines2.RegistrationSession;
import registration.PlateRegistrationResult;
import registration.PlateRegistrationState;
import store.ParkingSessionStore;
import payment.PaymentRequestBuilder;
import payment.PaymentRequestFactory;
import normalizer.PlateNormalizer;

/**
 * Keeps four references as plain Object and a kind; onClick casts each back to the type the
 * four-argument constructor stored in it, so target, state, session and data must be read together
 * with that constructor.
 */
final class VehicleDialogListenerLibraryCode {
    final Object target;
    final Object state;
    final Object session;
    final Object data;
    final int kind;

    /**
     * Here data holds the registration data and state the result, the reverse of the argument
     * order in the first constructor.
     */
    VehicleDialogListenerLibraryCode(PlateRegistrationState plateRegistrationState, RegistrationSession registrationSession, PlateRegistrationData plateRegistrationData, PlateRegistrationResult plateRegistrationResult) {
        // The kind is fixed at 1 here, but onClick's switch has only a default branch, so every
        // kind runs the same path.
        this.kind = 1;
        this.target = plateRegistrationState;
        this.session = registrationSession;
        this.data = plateRegistrationData;
        this.state = plateRegistrationResult;
    }

    /**
     * On a click with capability 29 it replaces the store's payment request with a rebuilt one,
     * writes the label into the adapter when the mode is 0, and then dismisses the popup; the
     * stored request is replaced before either the label or the popup changes.
     */
    void onClick(android.view.View view) {
        switch (this.kind) {
            default:
                // These casts match the constructor's parameter types, so they succeed for any
                // instance built by it.
                PlateRegistrationState plateRegistrationState = (PlateRegistrationState) this.target;
                RegistrationSession registrationSession = (RegistrationSession) this.session;
                PlateRegistrationData plateRegistrationData = (PlateRegistrationData) this.data;
                PlateRegistrationResult plateRegistrationResult = (PlateRegistrationResult) this.state;
                // The session is expected to also be a ParkingSessionStore; any other
                // implementation fails with ClassCastException here.
                ParkingSessionStore parkingSessionStore = (ParkingSessionStore) registrationSession;
                // Without capability 29 the click is ignored and the popup stays open.
                if (parkingSessionStore.hasCapability(29)) {
                    PaymentRequestBuilder paymentRequestBuilder = (PaymentRequestBuilder) parkingSessionStore.getPaymentRequest();
                    // Throws NullPointerException if the store has no payment request yet.
                    paymentRequestBuilder.getClass();
                    // The factory starts from the current request; nothing reaches the store until
                    // setPaymentRequest below stores the built result.
                    PaymentRequestFactory paymentRequestFactory = new PaymentRequestFactory(paymentRequestBuilder);
                    // The plate value is normalized before it is stored in the amount info.
                    paymentRequestFactory.setAmountInfo(new PaymentAmountInfo(plateRegistrationData, PlateNormalizer.normalize(plateRegistrationResult.value)));
                    // Reads source.details.type from the result; a null source or details throws
                    // NullPointerException before the store is updated.
                    paymentRequestFactory.setOption(plateRegistrationResult.source.details.type, false);
                    parkingSessionStore.setPaymentRequest(paymentRequestFactory.build());
                    String label = plateRegistrationResult.label;
                    // Only mode 0 writes the label into the second adapter slot; other modes leave
                    // the list unchanged.
                    switch (plateRegistrationState.mode) {
                        case 0:
                            plateRegistrationState.view.listAdapter.labels[1] = label;
                            break;
                        default:
                            break;
                    }
                    // Dismissal comes last, after the request and the label are updated.
                    plateRegistrationState.owner.popup.dismiss();
                    return;
                }
                return;
        }
    }
}
