package app.listeners2;

import android.view.View;

import app.cache.ActivationMessages;
import checks.Failures;
import collections.ListUtils;
import app.ui.components.ItemSelectionListener;
import app.ui.components.ViewCallback;
import coroutines.CoroutineLauncher;
import coroutines.DelayUtils;
import coroutines.DispatcherProvider;
import credentials.CredentialRequest;
import dispatchers.MainDispatcher;
import ae.FocusEffectLambda;
import scheduling.BackgroundScheduler;
import app.services.ServiceAdapter;
import signin.GoogleSignInOption;
import app.util2.AppUtils;
import app.util2.Refreshable;

import br.com.dormerix.zonaazul.model.SocialAccount;
import br.com.jalravo.ftz.R;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Login screen callbacks for the host activity: button routing, config refresh and social account
 * selection.
 */
public final class SocialLoginCallbacks implements Refreshable, ItemSelectionListener, ViewCallback {
    public final BaseActivity host;

    public SocialLoginCallbacks(BaseActivity baseActivity) {
        host = baseActivity;
    }

    @Override
    public void onViewReady(View view) {
        // Views other than these two ids are ignored.
        if (view.getId() == R.id.email_button) {
            this.host.openAccountUser(true);
        } else if (view.getId() == R.id.new_account) {
            this.host.openAccountUser(false);
        }
    }

    @Override
    public void refresh() {
        JSONObject object = AppUtils.getJsonConfig("cities_strings");
        // A missing config stores null under the key.
        AppUtils.putPrefString(this.host, "CITY_STRINGS", "citiesStringsRaw", object != null ? object.toString() : null);
        ActivationMessages.load(this.host);
    }

    @Override
    public void onItemSelected(View view, br.com.dormerix.zonaazul.model.Comparable comparable) {
        // Only "Google" accounts are handled; other types do nothing, and a null type throws.
        if (((SocialAccount) comparable).getType().equals("Google")) {
            LoginResultHandler successHandler = new LoginResultHandler(host, 0);
            LoginResultHandler failureHandler = new LoginResultHandler(host, 1);
            ServiceAdapter serviceAdapter = new ServiceAdapter(24);
            String string = this.host.getString(R.string.default_web_client_id);
            // An empty client id skips sign-in and raises an illegal argument error.
            if (string.length() > 0) {
                GoogleSignInOption option = new GoogleSignInOption(string);
                ArrayList arrayList = new ArrayList();
                arrayList.add(option);
                CredentialRequest request = new CredentialRequest(ListUtils.toList(arrayList));
                BackgroundScheduler scheduler = DispatcherProvider.background;
                // Run the Google sign-in flow on the main dispatcher
                CoroutineLauncher.launch(DelayUtils.create(MainDispatcher.instance), null, null, new FocusEffectLambda(serviceAdapter, this.host, request, successHandler, failureHandler, null, 4), 3);
                return;
            }
            Failures.illegalArgument("serverClientId should not be empty");
        }
    }
}
