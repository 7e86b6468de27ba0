/*
 * Implements three app callback interfaces for a screen held as BaseActivity. A click on the email
 * button or on the new-account button calls openAccountUser with true or false. refresh reads the
 * cities_strings JSON config, stores it with AppUtils.putPrefString, and then has
 * ActivationMessages reload the city strings. Selecting a Google social account builds a Sign in
 * with Google request from the web client id and sends it to the Credential Manager. The reply
 * reaches two LoginResultHandler instances through GoogleSignInResult: variant 0 for success and
 * variant 1 for failure.
 */
package app.listeners2;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.exceptions.GetCredentialException;

import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import app.cache.ActivationMessages;
import app.ui.components.ItemSelectionListener;
import app.ui.components.ViewCallback;
import app.util2.AppUtils;
import app.util2.Refreshable;

import br.com.dormerix.zonaazul.model.SocialAccount;
import br.com.jalravo.ftz.R;


import java.util.HashMap;

import org.json.JSONObject;

public final class SocialLoginCallbacks implements Refreshable, ItemSelectionListener, ViewCallback {
    public final BaseActivity host;

    public SocialLoginCallbacks(BaseActivity baseActivity) {
        host = baseActivity;
    }

    @Override
    public void onViewReady(View view) {
        // Views with any other id are ignored.
        if (view.getId() == R.id.email_button) {
            this.host.openAccountUser(true);
        } else if (view.getId() == R.id.new_account) {
            this.host.openAccountUser(false);
        }
    }

    @Override
    public void refresh() {
        JSONObject object = AppUtils.getJsonConfig("cities_strings");
        // A missing config passes null as the value rather than skipping the write.
        AppUtils.putPrefString(this.host, "CITY_STRINGS", "citiesStringsRaw", object != null ? object.toString() : null);
        ActivationMessages.refreshCityStrings(this.host);
    }

    @Override
    public void onItemSelected(View view, br.com.dormerix.zonaazul.model.Comparable comparable) {
        // The cast assumes every selected item is a SocialAccount, and types other than Google are
        // ignored. A null type throws a NullPointerException at equals.
        if (((SocialAccount) comparable).getType().equals("Google")) {
            LoginResultHandler successHandler = new LoginResultHandler(host, 0);
            LoginResultHandler failureHandler = new LoginResultHandler(host, 1);
            String string = this.host.getString(R.string.default_web_client_id);
            // An empty default_web_client_id resource throws the IllegalArgumentException below
            // instead of sending a request.
            if (string.length() > 0) {
                GetSignInWithGoogleOption option = new GetSignInWithGoogleOption.Builder(string).build();
                GetCredentialRequest request = new GetCredentialRequest.Builder().addCredentialOption(option).build();
                // The Google sign-in sheet runs on the main thread; its reply goes to the handlers.
                CredentialManager.create(this.host).getCredentialAsync(this.host, request, new CancellationSignal(),
                        ContextCompat.getMainExecutor(this.host), new GoogleSignInResult(successHandler, failureHandler));
                return;
            }
            throw new IllegalArgumentException("serverClientId should not be empty");
        }
    }

    /**
     * The reply of the Google sign-in sheet: a Google ID token gives the account's e-mail, name and
     * token to the success handler; any other reply or failure goes to the failure handler, except
     * the user closing the sheet.
     */
    static final class GoogleSignInResult implements CredentialManagerCallback<GetCredentialResponse, GetCredentialException> {
        private final LoginResultHandler success;
        private final LoginResultHandler failure;

        GoogleSignInResult(LoginResultHandler success, LoginResultHandler failure) {
            this.success = success;
            this.failure = failure;
        }

        @Override
        public void onResult(GetCredentialResponse response) {
            Credential credential = response.getCredential();
            String type = credential.getType();
            // Only a CustomCredential of the Google ID token type is accepted. Any other
            // credential class or custom type goes to the failure handler, with the type named in
            // the message.
            if (!(credential instanceof CustomCredential)) {
                failure.invoke("Unrecognized credential result: " + type);
            } else if (!GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(type)) {
                failure.invoke("Unrecognized credential type: " + type);
            } else {
                try {
                    Bundle data = credential.getData();
                    // createFrom can throw when the bundle lacks the expected token data. The
                    // catch turns that into a failure call instead of a crash.
                    GoogleIdTokenCredential google = GoogleIdTokenCredential.createFrom(data);
                    HashMap<String, Object> map = new HashMap<>();
                    // For a Google ID token credential, getId holds the account's e-mail address,
                    // which is why it is stored under email.
                    map.put("email", google.getId());
                    map.put("name", google.getDisplayName());
                    map.put("token", google.getIdToken());
                    map.put("socialProvider", "Google");
                    success.invoke(map);
                } catch (Exception e) {
                    failure.invoke(e.getMessage() + ", cause=" + e.getCause());
                }
            }
        }

        @Override
        public void onError(GetCredentialException e) {
            // The user-cancel type is compared as a plain string. A cancel reaches neither
            // handler, so neither the success nor the failure handler is called.
            if (!"android.credentials.GetCredentialException.TYPE_USER_CANCELED".equals(e.getType())) {
                failure.invoke("GetCredentialException: message=" + e.getMessage() + ", type=" + e.getType());
            }
        }
    }
}
