package app.eventdata;

import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.User;

import io.realm.Realm;

/**
 * The Realm transaction that stores an order as the user's pending order (first: the Order, second: the User).
 * R8 had merged Firebase data-transport and CameraX members into this class; they stand in EventMetadataTaskLibraryCode.
 */
public final class EventMetadataTask implements Realm.Transaction {

    public final int kind;
    public final Object first;
    public final Object second;

    public EventMetadataTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void execute(Realm realm) {
        Order order = (Order) first;
        User user = (User) second;

        // A null order clears the pending order, since null is passed through to setPendingOrder.
        Order copied = order != null ? realm.copyToRealmOrUpdate(order) : null;

        if (user != null) {
            user.setPendingOrder(copied);
        }
    }
}
