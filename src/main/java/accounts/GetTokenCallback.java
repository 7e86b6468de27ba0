/*
 * Completion handler for a token request: it reads the future's bundle, adds the stored account
 * id, document, email and name under USER_ACCOUNT_ keys, and removes the account through
 * request.removeAccount. Failures are only logged. Whatever happened, the WelcomeActivity held by
 * request.listener then gets the token and document and is told whether a token is available.
 */
package accounts;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.os.Bundle;
import android.util.Log;

import br.com.dormerix.zonaazul.activity.WelcomeActivity;

import app.credentials.CredentialsHelper;

import app.listeners2.WelcomeAccountListener;

public final class GetTokenCallback implements AccountManagerCallback<Bundle> {
    public final CredentialsHelper request;
    public final String accountId;
    public final String document;
    public final String email;
    public final String name;
    public final Account account;

    public GetTokenCallback(CredentialsHelper request, String accountId, String document, String email, String name, Account account) {
        this.request = request;
        this.accountId = accountId;
        this.document = document;
        this.email = email;
        this.name = name;
        this.account = account;
    }

    @Override
    public void run(AccountManagerFuture<Bundle> future) {
		final CredentialsHelper request = this.request;
        // Stays null when getResult throws, which the listener step below treats as no token.
        Bundle bundle = null;
        final String name = this.name;
        final String document = this.document;
        try {
            bundle = future.getResult();
            final String accountName = bundle.getString(AccountManager.KEY_ACCOUNT_NAME);
            String authToken = bundle.getString(AccountManager.KEY_AUTHTOKEN);
            bundle.putString("USER_ACCOUNT_ID", this.accountId);
            bundle.putString("USER_ACCOUNT_DOCUMENT", document);
            bundle.putString("USER_ACCOUNT_EMAIL", this.email);
            bundle.putString("USER_ACCOUNT_NAME", name);
            // Removal runs only after the token has been read, and it is skipped when any earlier
            // step throws.
            request.removeAccount(this.account);

			Log.i("HERE: ", "GetToken Bundle is " + name + " x " + accountName + " x " + document);
		} catch (Exception e) {
            Log.i("AccountManager: ", "requestUserAccount "+e);
        }
        WelcomeAccountListener listener = (WelcomeAccountListener) request.listener;
        // With no listener, nothing is notified of the outcome.
        if (listener != null) {
            WelcomeActivity activity = listener.activity;
            // A failed request leaves no bundle; it is handled like a missing token
            activity.authToken = bundle != null ? bundle.getString(AccountManager.KEY_AUTHTOKEN) : null;
            // The document is read back from the bundle, so it is this callback's document once
            // the try got past that put.
            activity.document = bundle != null ? bundle.getString("USER_ACCOUNT_DOCUMENT") : null;
            // Only null counts as missing; an empty token string still calls onTokenAvailable.
            if (activity.authToken != null) {
                activity.onTokenAvailable();
            } else {
                activity.onTokenUnavailable(false);
            }
        }

    }
}
