/*
 * Typed list result: unlike the raw-List events, its items are FipeVehicleModel and need no cast.
 * The TokenRequest is kept as the source with code 2.
 */
package app.events;

import java.util.List;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.FipeVehicleModel;

/** Result of the FIPE vehicle model search (InsurerApi.searchFipeModels, posted for a TokenRequest). */
public final class FipeModelsEvent extends BaseEvent {
    /**
     * Keeps the caller's list reference directly, without copying it.
     */
    public final List<FipeVehicleModel> items;

    public FipeModelsEvent(TokenRequest request, List<FipeVehicleModel> items) {
        super(request, 2);
        this.items = items;
    }
}
