/*
 * Wraps one RedeemCodeBody; RedeemEventHandler forwards it to redeemGiftCard.
 */
package app.events;

import br.com.dormerix.zonaazul.model.RedeemCodeBody;

public final class RedeemCodeHolder  {
    public final RedeemCodeBody body;
    public RedeemCodeHolder(RedeemCodeBody body) {
        this.body = body;
    }
}
