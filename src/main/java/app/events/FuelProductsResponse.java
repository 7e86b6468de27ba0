/*
 * Event carrying FuelProducts, tagged with the PlateHolder given to the constructor; its BaseEvent
 * type is always 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.FuelProducts;

public final class FuelProductsResponse extends BaseEvent {

    public final FuelProducts fuelProducts;

    public FuelProductsResponse(PlateHolder holder, FuelProducts fuelProducts) {
        super(holder, 2);
        this.fuelProducts = fuelProducts;
    }

}
