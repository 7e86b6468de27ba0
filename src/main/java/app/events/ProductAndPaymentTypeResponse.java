/*
 * Event carrying a ProductAndPaymentTypeResult, tagged with the ReservationKeyHolder given to the
 * constructor, with the BaseEvent type fixed at 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.ProductAndPaymentTypeResult;

public final class ProductAndPaymentTypeResponse extends BaseEvent {

    public final ProductAndPaymentTypeResult result;

    public ProductAndPaymentTypeResponse(ReservationKeyHolder key, ProductAndPaymentTypeResult result) {
        super(key, 2);
        this.result = result;
    }

}
