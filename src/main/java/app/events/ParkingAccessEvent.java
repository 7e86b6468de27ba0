/*
 * Pairs a ParkingAccessStatement with the IntegerHolder it was created for; the holder and the
 * constant 2 are handed to BaseEvent's constructor.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessStatement;

public final class ParkingAccessEvent extends BaseEvent {

    public final ParkingAccessStatement statement;

    public ParkingAccessEvent(IntegerHolder integerHolder, ParkingAccessStatement parkingAccessStatement) {
        super(integerHolder, 2);
        this.statement = parkingAccessStatement;
    }
}
