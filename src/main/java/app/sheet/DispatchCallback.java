package app.sheet;

import app.eventdata.UserSessionManager;
import br.com.dormerix.zonaazul.model.Funds;
import br.com.dormerix.zonaazul.model.User;
import io.realm.Realm;

/**
 * R8-merged callback: one class for several small callbacks, told apart by kind.
 * Kind 9 stores new funds on the stored user; the (UserSessionManager, User) form stores a
 * user response in place of the stored data (vehicles, payment methods, activations, funds).
 */
public final class DispatchCallback implements Realm.Transaction {
    private static final int KIND_SAVE_USER = -1;

    private final Object target;
    private final Object value;
    private final int kind;

    public DispatchCallback(Object target, int kind) {
        this.target = target;
        this.value = null;
        this.kind = kind;
    }

    public DispatchCallback(UserSessionManager manager, User user) {
        this.target = manager;
        this.value = user;
        this.kind = KIND_SAVE_USER;
    }

    @Override
    public void execute(Realm realm) {
        switch (kind) {
            case KIND_SAVE_USER:
                UserSessionManager.clearRealmData(realm, false);
                realm.copyToRealmOrUpdate((User) value);
                break;
            case 9: {
                User user = realm.where(User.class).findFirst();
                if (user != null) {
                    realm.where(Funds.class).findAll().deleteAllFromRealm();
                    user.setFunds((Funds) target);
                }
                break;
            }
            default:
                throw new IllegalStateException("DispatchCallback kind " + kind + " is no transaction");
        }
    }
}
