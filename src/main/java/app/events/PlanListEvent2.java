/*
 * Result event that holds a raw plans List, takes a BusinessCardHolder as its owner and passes
 * code 2.
 */
package app.events;

import app.ui.style.BaseEvent;
import java.util.List;

public final class PlanListEvent2 extends BaseEvent {

    public final List plans;

    public PlanListEvent2(BusinessCardHolder owner, List plans) {
        super(owner, 2);
        this.plans = plans;
    }

}
