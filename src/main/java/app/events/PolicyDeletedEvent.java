/*
 * Forwards request and key unchanged to BaseEvent; ResponseCallback4's case 23 always passes 0 as
 * the key.
 */
package app.events;

import app.ui.style.BaseEvent;

/**
 * Posted when the saved policy file was deleted (deleteInsurancePolicy answered 2xx); the request is the
 * InsurancePolicyDeleteRequest that asked.
 */
public final class PolicyDeletedEvent extends BaseEvent {
    public PolicyDeletedEvent(Object request, int key) {
        super(request, key);
    }
}
