/*
 * Bundles Realm transaction bodies and one list-click handler in a single class whose behavior is
 * picked by the kind fixed at construction. Realm runs execute as a transaction body for the
 * save-user and funds kinds. onItemClick serves only kind 12. Calling either method with another
 * kind throws IllegalStateException. The object in target changes type with the kind, so each
 * branch casts it, and a mismatched pairing fails with ClassCastException.
 */
package app.sheet;

import android.content.Intent;
import android.view.View;

import app.eventdata.UserSessionManager;
import app.flow.DismissListenerLambda;
import app.listeners.ItemClickListener;
import app.zalsalor.InsurancePaymentSheet;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteActivity;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteCreatePortoCardActivity;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteCreditCardActivity;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteDirectDebitActivity;
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteExistingPortoCardActivity;
import br.com.dormerix.zonaazul.model.Funds;
import br.com.dormerix.zonaazul.model.User;
import br.com.dormerix.zonaazul.model.form.InsurerPaymentOption;
import br.com.dormerix.zonaazul.model.form.InsurerPreCheckout;
import io.realm.Realm;

/**
 * R8-merged callback: one class for several small callbacks, told apart by kind.
 * Kind 9 stores new funds on the stored user; the (UserSessionManager, User) form stores a
 * user response in place of the stored data (vehicles, payment methods, activations, funds).
 * Kind 12 is the option list of the insurance checkout's payment sheet (InsurancePaymentSheet): the tapped option
 * is marked and its screen, InsurerQuoteActivity, opens the option's payment form for the pre-checkout.
 */
public final class DispatchCallback implements Realm.Transaction, ItemClickListener {
    /**
     * Kind set by the (manager, user) constructor; execute takes the save-user branch for it.
     */
    private static final int KIND_SAVE_USER = -1;

    /**
     * Holds Funds for kind 9, the InsurancePaymentSheet for kind 12, and the UserSessionManager
     * for the save-user kind.
     */
    private final Object target;
    /**
     * The User to store; only the (manager, user) constructor sets it, and it is null otherwise.
     */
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
                // The clear runs before the copy, so it cannot remove the user just written.
                UserSessionManager.clearRealmData(realm, false);
                realm.copyToRealmOrUpdate((User) value);
                break;
            case 9: {
                // With no stored user the transaction does nothing, and the new funds are not
                // stored.
                User user = realm.where(User.class).findFirst();
                if (user != null) {
                    // Old Funds rows are deleted before the link is replaced, so they do not
                    // outlive it.
                    realm.where(Funds.class).findAll().deleteAllFromRealm();
                    user.setFunds((Funds) target);
                }
                break;
            }
            default:
                throw new IllegalStateException("DispatchCallback kind " + kind + " is no transaction");
        }
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        if (kind != 12) {
            throw new IllegalStateException("DispatchCallback kind " + kind + " is no item listener");
        }
        // Both casts throw ClassCastException if the listener was built with another target or the
        // list holds other items.
        InsurancePaymentSheet sheet = (InsurancePaymentSheet) target;
        InsurerPaymentOption option = (InsurerPaymentOption) item;
        sheet.binding.setSelectedOption(option);
        // The screen is reached through the sheet's dismiss listener, which must be a
        // DismissListenerLambda whose host is InsurerQuoteActivity.
        InsurerQuoteActivity activity = (InsurerQuoteActivity) ((DismissListenerLambda) sheet.dismissListener).host;
        String type = option.getPaymentType();
        // The card types (CREDIT_CARD, BRADESCO_CARD) share the card form, which reads the type itself.
        Class<?> form = "DIRECT_DEBIT".equals(type) ? InsurerQuoteDirectDebitActivity.class
                : "EXISTING_PORTO_CARD".equals(type) ? InsurerQuoteExistingPortoCardActivity.class
                : "NEW_PORTO_CARD".equals(type) ? InsurerQuoteCreatePortoCardActivity.class
                : InsurerQuoteCreditCardActivity.class;
        // Example: type DIRECT_DEBIT opens InsurerQuoteDirectDebitActivity. Any unlisted type,
        // null included, opens InsurerQuoteCreditCardActivity, since equals is called on the
        // literal.
        Intent intent = new Intent(activity, form);
        intent.putExtra("PRE_CHECKOUT_TYPE_EXTRA", type);
        InsurerPreCheckout preCheckout = activity.getPreCheckout().getValue();
        // A missing pre-checkout sends a null id extra rather than skipping the launch.
        intent.putExtra("PRE_CHECKOUT_ID_EXTRA", preCheckout != null ? preCheckout.getId() : null);
        // The sheet starts hiding before the form is launched and the slide transition is applied.
        sheet.animateSheet(true);
        activity.getActivityResultLauncher().launch(intent);
        activity.animateSlideFromRight();
    }
}
