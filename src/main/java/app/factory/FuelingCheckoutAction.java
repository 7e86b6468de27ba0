/*
 * A zero-argument action for FuelingCheckoutActivity whose _id picks one of four jobs. 0 returns a
 * ViewModelFactory with code 1, and 1 sends a back press through the dispatcher. 2 opens support
 * for FUELING and then closes the screen. Any other value builds a fuel purchase request from the
 * current session and launches it with request code 235.
 */
package app.factory;

import app.fueling.ViewState;

import br.com.dormerix.zonaazul.activity.fuel.FuelingCheckoutActivity;
import br.com.dormerix.zonaazul.model.FuelSession;
import br.com.dormerix.zonaazul.model.Message;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.ProductBuyRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FuelingCheckoutAction implements Function0 {
    public final FuelingCheckoutActivity activity;
    public final int _id;

    public FuelingCheckoutAction(FuelingCheckoutActivity activity, int id) {
        this._id = id;
        this.activity = activity;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Stays null. It is the market place id used when there is no session.
        Long missingId = null;
        switch(this._id) {
            case 0: {
                return new ViewModelFactory(this.activity, 1);
            }
            case 1: {
                this.activity.getOnBackPressedDispatcher().onBackPressed();
                return Unit.INSTANCE;
            }
            case 2: {
                this.activity.openSupport("FUELING", null);
                this.activity.closeScreen();
                return Unit.INSTANCE;
            }
            default: {
                // The session is read once from the view model's current state and may be null, in
                // which case each session-based field below is set to null.
                FuelSession session = ((ViewState)this.activity.getViewModel().stateHolder.state.getValue()).session;
                // every optional field starts at its default
                ProductBuyRequest request = new ProductBuyRequest(null, null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, 268435455, null);
                request.setPaymentMethod(session != null ? session.getPreferredPaymentMethod() : null);
                PaymentMethod preferredPaymentMethod;
                Message message;
                // The message is taken only when both the session and its preferred payment method
                // are present, so a session with no preferred method gives a null message.
                if(session != null && (preferredPaymentMethod = session.getPreferredPaymentMethod()) != null) {
                    message = preferredPaymentMethod.getMessage();
                } else {
                    message = null;
                }
                request.setMessage(message);
                request.setUnits(session != null ? session.getUnits() : null);
                // The payment type is always FUEL, whatever the session holds.
                request.setPaymentType("FUEL");
                request.setMarketPlaceValue(session != null ? session.getTotal() : null);
                request.setMarketPlaceId(session != null ? session.getId() : missingId);
                this.activity.launchPurchase(request, 235);
                return Unit.INSTANCE;
            }
        }
    }
}
