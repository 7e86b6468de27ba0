/*
 * Result event that carries MonthlyParkingPlans in a final field, takes a CountHolder as its owner
 * and passes code 2 to BaseEvent.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingPlans;

public final class MonthlyPlansEvent extends BaseEvent {

    public final MonthlyParkingPlans monthlyPlans;

    public MonthlyPlansEvent(CountHolder owner, MonthlyParkingPlans monthlyPlans) {
        super(owner, 2);
        this.monthlyPlans = monthlyPlans;
    }

}
