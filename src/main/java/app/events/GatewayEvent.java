/*
 * Result event that takes a UserToken as its owner, passes code 2 and holds the given GatewayInfo.
 */
package app.events;

import app.ui.style.BaseEvent;
import br.com.dormerix.zonaazul.model.GatewayInfo;

public final class GatewayEvent extends BaseEvent {

    public final GatewayInfo gatewayInfo;

    public GatewayEvent(UserToken owner, GatewayInfo gatewayInfo) {
        super(owner, 2);

        this.gatewayInfo = gatewayInfo;
    }

}
