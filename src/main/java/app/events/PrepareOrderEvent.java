/*
 * Carries four values, fixed at construction, for one order preparation: a boxed payment method
 * id, two wallet strings and a plate. Nothing is checked here, so the handler receives whatever
 * the caller passed, nulls included.
 */
package app.events;

/**
 * Request to prepare a micro insurance order (MicroInsuranceApi.prepareOrder), posted by MicroInsuranceActivity:
 * the chosen payment method (null when paying with a wallet), the device's wallet, the wallet chosen and the plate.
 */
public final class PrepareOrderEvent {
    public final Long preferredPaymentMethodId;
    public final String preferredWallet;
    public final String selectedWallet;
    public final String registrationPlate;

    public PrepareOrderEvent(Long preferredPaymentMethodId, String preferredWallet, String selectedWallet,
            String registrationPlate) {
        this.preferredPaymentMethodId = preferredPaymentMethodId;
        this.preferredWallet = preferredWallet;
        this.selectedWallet = selectedWallet;
        this.registrationPlate = registrationPlate;
    }
}
