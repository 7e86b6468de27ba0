/*
 * Keeps the local session in step with user data received from the server. Background EventBus
 * subscriptions hand each received User to saveUserSession. That method writes tracking ids, role
 * flags, the encrypted refresh token and the time zone to preferences, merges recent pending
 * activations and fund values into the response, stores it in Realm through a DispatchCallback
 * transaction, reschedules alarms and then posts UserSessionSavedEvent. The logout handler works
 * the other way: it clears sticky events, tokens and Realm tables through clearRealmData. The
 * constructor registers the instance on the default EventBus, so the handlers only receive events
 * once an instance exists.
 */
package app.eventdata;

import android.content.Context;
import android.util.Log;
import android.webkit.CookieManager;

import br.com.dormerix.zonaazul.App;
import br.com.dormerix.zonaazul.model.Activation;
import br.com.dormerix.zonaazul.model.Alarm;
import br.com.dormerix.zonaazul.model.BankAccount;
import br.com.dormerix.zonaazul.model.BankIssuer;
import br.com.dormerix.zonaazul.model.City;
import br.com.dormerix.zonaazul.model.Dashboard;
import br.com.dormerix.zonaazul.model.DashboardVehicle;
import br.com.dormerix.zonaazul.model.FuelType;
import br.com.dormerix.zonaazul.model.Funds;
import br.com.dormerix.zonaazul.model.FundsExtra;
import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.Processor;
import br.com.dormerix.zonaazul.model.Referral;
import br.com.dormerix.zonaazul.model.Snooze;
import br.com.dormerix.zonaazul.model.ThemeColor;
import br.com.dormerix.zonaazul.model.RalvoTorToday;
import br.com.dormerix.zonaazul.model.User;
import br.com.dormerix.zonaazul.model.Vehicle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.events.UserLoggedOutEvent;
import app.events.SyncEvent;
import app.events.UserEvent;
import app.events.UserSessionSavedEvent;
import app.events.UserRegisteredEvent;
import app.events.ProfileUpdatedEvent;
import app.events.UserSessionEvent;
import app.events.UserSuccess;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

import app.util2.AlarmScheduler;
import app.util2.AppUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.intercom.IntercomHelper;

import app.credentials.CredentialsHelper;

import app.sheet.DispatchCallback;

import app.background.BackgroundTask;


public final class UserSessionManager {

    public static UserSessionManager instance;
    public final App app;
    /**
     * Crashlytics handle; saveUserSession sets the user id on it for crash reports and the logout
     * handler blanks it to an empty string.
     */
    public final FirebaseCrashlytics messenger;

    public UserSessionManager(App app) {
        this.app = app;
        this.messenger = FirebaseCrashlytics.getInstance();
        // Each constructed instance registers separately, so every extra instance would handle
        // every event again.
        EventBus.getDefault().register(this);
    }

    /**
     * Must run inside a write transaction, because deleteAllFromRealm and deleteFromRealm throw
     * outside one. With clearVehicles false, the User, snoozes, alarms, cities, dashboards, theme
     * colors and RalvoTorToday rows are kept. Vehicles, payment, funds, activation, order, bank
     * and referral rows are removed in both modes.
     */
    public static void clearRealmData(Realm realm, boolean clearVehicles) {
        if (clearVehicles) {
            realm.where(User.class).findAll().deleteAllFromRealm();
            // Runs before the Activation table is emptied further down, so the lookup still sees
            // the stored activations. For example, a snooze pointing at stored activation 7
            // survives, while one pointing at an activation id with no stored row is deleted.
            List<Snooze> list = realm.where(Snooze.class).findAll();
            if (list != null && list.size() > 0) {
                for (Snooze snooze : list) {
                    Activation activation = realm.where(Activation.class).equalTo("id", snooze.getActivationId()).findFirst();
                    if (activation == null) snooze.deleteFromRealm();
                }
            }
        }
        realm.where(Processor.class).findAll().deleteAllFromRealm();
        realm.where(PaymentMethod.class).findAll().deleteAllFromRealm();
        realm.where(Vehicle.class).findAll().deleteAllFromRealm();
        realm.where(FuelType.class).findAll().deleteAllFromRealm();
        realm.where(Activation.class).findAll().deleteAllFromRealm();
        realm.where(Funds.class).findAll().deleteAllFromRealm();
        realm.where(FundsExtra.class).findAll().deleteAllFromRealm();
        if (clearVehicles) {
            realm.where(Alarm.class).findAll().deleteAllFromRealm();
            realm.where(RalvoTorToday.class).findAll().deleteAllFromRealm();
            realm.where(City.class).findAll().deleteAllFromRealm();
            realm.where(DashboardVehicle.class).findAll().deleteAllFromRealm();
            realm.where(Dashboard.class).findAll().deleteAllFromRealm();
            realm.where(ThemeColor.class).findAll().deleteAllFromRealm();
        }
        realm.where(Order.class).findAll().deleteAllFromRealm();
        realm.where(BankAccount.class).findAll().deleteAllFromRealm();
        realm.where(BankIssuer.class).findAll().deleteAllFromRealm();
        realm.where(Referral.class).findAll().deleteAllFromRealm();
    }

    /**
     * Clears cookies only when a document was saved before and differs from currentDocument. With
     * nothing saved, nothing is cleared. A null currentDocument against a saved value counts as
     * changed.
     */
    public final void clearCookiesIfDocumentChanged(String currentDocument) {
        final boolean hasPreviousDocumentSaved = app.getApplicationContext().getSharedPreferences("LOGOUT_PREFS_DOCUMENT", Context.MODE_PRIVATE).getString("DOCUMENT_LOGOUT_SAVED", null) != null;
        final boolean hasDocumentChanged = hasPreviousDocumentSaved && !app.getApplicationContext().getSharedPreferences("LOGOUT_PREFS_DOCUMENT", Context.MODE_PRIVATE).getString("DOCUMENT_LOGOUT_SAVED", null).equals(currentDocument);

        if (hasDocumentChanged) {
            // removeAllCookies with a null callback finishes asynchronously; flush then persists
            // the cookie store.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        }
    }

    /**
     * Runs on the caller's thread and does Realm and preference I/O, which is why the subscribers
     * below call it in background mode. cause is only passed on to UserSessionSavedEvent.
     * userResponse must be non-null, and when it has an id, its document must be non-null too.
     */
    public final void saveUserSession(final Object cause, final User userResponse) {
        /** Save report data **/

        // The id is passed through String.valueOf, so a user without an id is still reported, as
        // the text "null".
        messenger.setUserId(String.valueOf(userResponse.getId()));

        if (userResponse.getId() != null) {
            AppUtils.putPrefString(app, "PREFS_UTILS", "USER_ID_TRACKING", userResponse.getId().toString());
            // Only the document length decides the type: an 11-character document such as
            // "12345678901" gives "PF", and any other length, for example 14, gives "PJ".
            boolean isPessoaFisica = (userResponse.getDocument().length() == 11 ? "CPF" : "CNPJ").equals("CPF");
            String document = isPessoaFisica ? "PF" : "PJ";
            AppUtils.putPrefString(app, "PREFS_UTILS", "USER_TYPE_TRACKING", document);
        }

        if (userResponse.getRefreshToken() != null) {
            String refreshToken = userResponse.getRefreshToken();
            Log.i("ApiClient", "setRefreshToken");
            // The token is written only when the response carries one, so a response without a
            // token keeps the previous value. Logout sets the same key to null.
            app.getSharedPreferences("AUTH_UTILS_SHARED_KEY", Context.MODE_PRIVATE).edit().putString("AUTH_UTILS_TOKEN_KEY_NEW", AppUtils.encryptToken(refreshToken)).apply();
        }

        final String date = userResponse.getTimeZone();
        if (date != null) {
            try {
                // TimeZone.getTimeZone returns GMT for an unknown id instead of throwing. An
                // unrecognized value therefore sets the process-wide default to GMT and affects
                // all later date formatting.
                TimeZone.setDefault(TimeZone.getTimeZone(date));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Every flag is rewritten on each save, and a null roles list writes false for all of
        // them, so flags left by a previous user do not survive.
        AppUtils.putPrefBoolean(app, "ROLE_APP", userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_APP"));
        AppUtils.putPrefBoolean(app, "ROLE_INBOX", userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_INBOX"));
        AppUtils.putPrefBoolean(app, "ROLE_FINES", userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_FINES"));
        AppUtils.putPrefBoolean(app, "ROLE_IPVA", userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_IPVA"));
        AppUtils.putPrefBoolean(app, "ROLE_LICENSING", userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_LICENSING"));
        AppUtils.putPrefBoolean(app, "ROLE_CRLV", userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_CRLV"));
        AppUtils.putPrefBoolean(app, "ROLE_TOLL", userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_TOLL"));
        AppUtils.putPrefBoolean(app, "ROLE_TAG", userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_TAG"));
        AppUtils.putPrefBoolean(app, "ROLE_CAR_VALUATION", userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_CAR_VALUATION"));
        AppUtils.putPrefBoolean(app, "ROLE_PARKING", userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_PARKING"));
        AppUtils.putPrefBoolean(app, "ROLE_DEALERSHIPS", userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_DEALERSHIPS"));
        AppUtils.putPrefBoolean(app, "ROLE_INSURER", userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_INSURER"));
        AppUtils.putPrefBoolean(app, "ROLE_INSURER_QUOTATION", userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_INSURER_QUOTATION"));
        AppUtils.putPrefBoolean(app, "ROLE_TRAFFIC_RESTRICTION", userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_TRAFFIC_RESTRICTION"));
        AppUtils.putPrefBoolean(app, "ROLE_TRAFFIC_RESTRICTION_EXTRA", userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_TRAFFIC_RESTRICTION_EXTRA"));
        AppUtils.putPrefBoolean(app, "ROLE_CORPORATE", userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_CORPORATE"));
        AppUtils.putPrefBoolean(app, "ROLE_CORPORATE_MASTER", userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_CORPORATE_MASTER"));
        AppUtils.putPrefBoolean(app, "ROLE_FUEL", userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_FUEL"));
        AppUtils.putPrefBoolean(app, "ROLE_MAINTENANCE", userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_MAINTENANCE"));
        AppUtils.putPrefBoolean(app, "ROLE_CHARGEBACK", userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_CHARGEBACK"));
        AppUtils.putPrefBoolean(app, "ROLE_BETA_PRO", userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_BETA_PRO"));
        AppUtils.putPrefBoolean(app, "ROLE_FORCE_INTERCOM", userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_FORCE_INTERCOM"));
        // Every role after ROLE_APP carries a leading comma. Without ROLE_APP the text therefore
        // starts with a comma: roles {ROLE_FINES, ROLE_TOLL} give ",ROLE_FINES,ROLE_TOLL". No
        // matching roles give an empty string.
        String debugRoles = (userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_APP") ? "ROLE_APP" : "") +
                (userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_INBOX") ? ",ROLE_INBOX" : "") +
                (userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_FINES") ? ",ROLE_FINES" : "") +
                (userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_IPVA") ? ",ROLE_IPVA" : "") +
                (userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_LICENSING") ? ",ROLE_LICENSING" : "") +
                (userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_CRLV") ? ",ROLE_CRLV" : "") +
                (userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_TOLL") ? ",ROLE_TOLL" : "") +
                (userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_TAG") ? ",ROLE_TAG" : "") +
                (userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_CAR_VALUATION") ? ",ROLE_CAR_VALUATION" : "") +
                (userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_PARKING") ? ",ROLE_PARKING" : "") +
                (userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_DEALERSHIPS") ? ",ROLE_DEALERSHIPS" : "") +
                (userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_INSURER") ? ",ROLE_INSURER" : "") +
                (userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_INSURER_QUOTATION") ? ",ROLE_INSURER_QUOTATION" : "") +
                (userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_TRAFFIC_RESTRICTION") ? ",ROLE_TRAFFIC_RESTRICTION" : "") +
                (userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_TRAFFIC_RESTRICTION_EXTRA") ? ",ROLE_TRAFFIC_RESTRICTION_EXTRA" : "") +
                (userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_CORPORATE") ? ",ROLE_CORPORATE" : "") +
                (userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_CORPORATE_MASTER") ? ",ROLE_CORPORATE_MASTER" : "") +
                (userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_FUEL") ? ",ROLE_FUEL" : "") +
                (userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_MAINTENANCE") ? ",ROLE_MAINTENANCE" : "") +
                (userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_CHARGEBACK") ? ",ROLE_CHARGEBACK" : "") +
                (userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_BETA_PRO") ? ",ROLE_BETA_PRO" : "") +
                (userResponse.getRoles() != null && userResponse.getRoles().contains("ROLE_FORCE_INTERCOM") ? ",ROLE_FORCE_INTERCOM" : "");
        AppUtils.putPrefString(app, "PREFS_UTILS", "ALL_ROLES", debugRoles);

        Referral referral = userResponse.getReferral();
        // Without a referral, null is written, so an older referrer code is overwritten.
        AppUtils.putPrefString(app, "PREFS_UTILS", "USER_REFERRER_UID", referral != null ? referral.getCode() : null);

        // Becomes true when an activation or fund value is carried over from stored data; after
        // the commit it starts the background task further down.
        boolean savedAll = false;

        // A fresh Realm instance is opened for this call and closed in the finally block, even
        // when the transaction throws.
        Realm realm = Realm.getDefaultInstance();
        try {
            User oldUser = realm.where(User.class).findFirst();
            // Cutoff 30000 ms before now; for a call at 12:00:30 it is 12:00:00, so a pending
            // activation started at 12:00:10 still qualifies.
            Date time30 = new Date(new Date().getTime() - 30000);

            // Activations still pending from the last 30 seconds are kept when the response has none yet
            RealmResults<Vehicle> olds = realm.where(Vehicle.class).equalTo("activation.status", "PENDING").greaterThan("activation.startDate", time30).findAll();

            // A stored activation is only carried over to a response vehicle with the same id
            // whose own activation is null; response activations always win.
            if (userResponse.getVehicles() != null && olds.size() > 0) {
                HashMap<Long, Vehicle> oldVehicles = new HashMap<>();
                for (Vehicle oldActiveVehicle : olds) {
                    // copyFromRealm gives detached copies, which remain usable after realm.close
                    // and can be attached to the unmanaged response vehicles.
                    oldVehicles.put(oldActiveVehicle.getId(), realm.copyFromRealm(oldActiveVehicle));
                }

                for (Vehicle vehicle : userResponse.getVehicles()) {
                    if (vehicle.getActivation() == null) {
                        Vehicle oldV = oldVehicles.get(vehicle.getId());
                        if (oldV != null) {
                            vehicle.setActivation(oldV.getActivation());
                            savedAll = true;
                        }
                    }
                }
            }

            // Each activation without a reference date, including one restored above that lacked
            // it, gets the current time.
            if (userResponse.getVehicles() != null) {
                for (Vehicle vehicle : userResponse.getVehicles()) {
                    Activation activation = vehicle.getActivation();
                    if (activation != null && activation.getReferenceDate() == null) {
                        activation.setReferenceDate(new Date());
                    }
                }
            }

            // getFunds() on the response is only compared when present; getLastKnownCadsTime() must
            // be non-null once the old user has a known value.
            if (oldUser != null && oldUser.getFunds() != null && oldUser.getFunds().getLastKnownCads() != null &&
                    userResponse.getFunds() != null &&
                    oldUser.getFunds().getLastKnownCads().equals(userResponse.getFunds().getCads()) &&
                    oldUser.getFunds().getLastKnownCadsTime().after(time30)) {
                // Example: a stored last-known value of 5, recorded 10 s ago, with 5 in the
                // response, keeps the stored pair. A different value, or one recorded more than 30
                // s ago, lets the response values stand.
                savedAll = true;
                userResponse.getFunds().setLastKnownCads(oldUser.getFunds().getLastKnownCads());
                userResponse.getFunds().setLastKnownCadsTime(oldUser.getFunds().getLastKnownCadsTime());
            }

            // executeTransaction runs synchronously on this thread and cancels the write if the
            // callback throws; the exception then leaves this method after the finally closes the
            // Realm.
            realm.executeTransaction(new DispatchCallback(this, userResponse));
            if (savedAll) {
                // Starts only after a successful commit, and only when a value was carried over.
                new Thread(new BackgroundTask(13)).start();
            }
        } finally {
            realm.close();
        }

        // Consume the pending sticky sync event, if there is one
        EventBus eventBus = EventBus.getDefault();
        // getStickyEvent reads the sticky map under its lock, because posting threads write to it
        // while this handler runs on a background thread.
        SyncEvent syncEvent = eventBus.getStickyEvent(SyncEvent.class);
        // Removing the sticky event means only one save handles it. The credentials entry is
        // written only when the helper holds none, so existing entries are never replaced.
        if (syncEvent != null) {
            EventBus.getDefault().removeStickyEvent(syncEvent);

            CredentialsHelper primaryActivationModel = new CredentialsHelper(app);
            if (primaryActivationModel.getEntries().isEmpty()) {
                primaryActivationModel.save("EDIT", userResponse);
            }
        }

        // Analytics user id
        // Set only when the user has an id, matching the null check used above.
        if (userResponse.getId() != null) {
            // The Crashlytics id above is set even without an id, but the Analytics id is set only
            // when there is one.
            FirebaseAnalytics.getInstance(app).setUserId(userResponse.getId().toString());
        }

        // Runs after the commit so the scheduler reads the activations just stored.
        AlarmScheduler.rescheduleAllActivations(app);

        // Posted last among the session writes, so subscribers see the committed Realm data and
        // the updated preferences.
        EventBus.getDefault().post(new UserSessionSavedEvent(cause, userResponse));

        // The push token is fetched again so FirebaseTokenEvent registers it for the stored user.
        ((App) app.getApplicationContext()).subscribePushTopics();
    }

    /**
     * Priority 1 runs this before subscribers of default priority 0 that use the same thread mode.
     * With the default thread mode it runs synchronously on the posting thread.
     */
    @Subscribe(priority = 1)
    public void onEvent(UserLoggedOutEvent event) {

        Log.e("ApiClient", "[DataBaseManager] UserLoggedOutEvent!!");
        EventBus eventBus = EventBus.getDefault();
        // Clears every sticky event, so a pending SyncEvent is dropped and a later save will not
        // consume it.
        eventBus.removeAllStickyEvents();

        AppUtils.saveFingerprintKey(app, null, "KEY_FINGERPRINT_CODE_VALUE");

        messenger.setUserId("");

        Realm realm = Realm.getDefaultInstance();
        User user = realm.where(User.class).findFirst();
        // The user id is read before clearRealmData removes the User row; when no user is stored,
        // 0 is passed.
        AppUtils.saveFirebaseToken(app, user != null ? user.getId() : 0, null);
        app.getSharedPreferences("AUTH_UTILS_SHARED_KEY", Context.MODE_PRIVATE).edit().putString("AUTH_UTILS_TOKEN_KEY_NEW", null).apply();
        AppUtils.saveAuthToken(app, null);

        // Only this role flag is reset here; the other role flags keep their values until the next
        // saveUserSession rewrites them.
        AppUtils.putPrefBoolean(app, "ROLE_CHARGEBACK", false);

        FirebaseAnalytics.getInstance(app).setUserId(null);

        try {
            // With clearVehicles true every table, including User and snoozes without a stored
            // activation, is cleared in a single transaction.
            realm.executeTransaction(realm1 -> clearRealmData(realm1, true));
        } finally {
            realm.close();
        }
    }

    /**
     * UserEvent, UserSessionEvent and UserRegisteredEvent follow the same path: the cookie check
     * against the previously saved document comes first, then the session save, then the Intercom
     * login.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(final UserEvent event) {
        final User userResponse = event.user;
        clearCookiesIfDocumentChanged(userResponse.getDocument());
        saveUserSession(event.request, event.user);
        IntercomHelper.login(userResponse);
    }

    /**
     * A profile update skips the cookie check and updates the existing Intercom user instead of
     * logging in.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(final ProfileUpdatedEvent event) {
        final User userResponse = event.user;
        saveUserSession(event.request, userResponse);
        IntercomHelper.updateUser(null, userResponse);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(final UserSessionEvent event) {
        final User userResponse = event.user;
        clearCookiesIfDocumentChanged(userResponse.getDocument());
        saveUserSession(event.request, event.user);
        IntercomHelper.login(userResponse);
    }

    /**
     * Only stores the session; there is no cookie check and no Intercom call.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(UserSuccess event) {
        saveUserSession(event.request, event.user);
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onEvent(final UserRegisteredEvent event) {
        final User userResponse = event.user;
        clearCookiesIfDocumentChanged(userResponse.getDocument());
        saveUserSession(event.request, event.user);
        IntercomHelper.login(userResponse);
    }
}
