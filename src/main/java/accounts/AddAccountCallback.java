/*
 * Completion handler for an add-account request: it stores the future's bundle in request.result,
 * saves the user when one was given, and passes the result and document to the TypedDelegate in
 * request.event. Any exception, whether from getResult or saveUser, instead sends the delegate's
 * target to BaseActivity.handleFingerprintLogin. A missing delegate is reported to ErrorReporter
 * on both paths.
 */
package accounts;

import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.os.Bundle;

import br.com.dormerix.zonaazul.model.User;

import app.credentials.CredentialsHelper;

import app.callbacks.TypedDelegate;

import app.listeners2.BaseActivity;

import reporting.ErrorReporter;

public final class AddAccountCallback implements AccountManagerCallback<Bundle> {
    public final CredentialsHelper request;
    public final User user;
    public final String document;

    public AddAccountCallback(CredentialsHelper request, User user, String document) {
        this.request = request;
        this.user = user;
        this.document = document;
    }

    @Override
    public void run(AccountManagerFuture<Bundle> future) {
        final User user = this.user;
        final String document = this.document;
		final CredentialsHelper request = this.request;
        try {
            // getResult throws if the request was cancelled or failed, which jumps straight to the
            // catch block.
            request.result = future.getResult();
            if (user != null) {
                request.saveUser(document, user);
            }
			final TypedDelegate event = (TypedDelegate) request.event;
            if (event != null) {
                event.navigateForAction((Bundle) request.result, document);
            } else {
                ErrorReporter.getInstance().report(new RuntimeException("AccountManager: " +
                        "addAccount - event=null"));
            }
        } catch (Exception e) {
			final TypedDelegate event = (TypedDelegate) request.event;
            if (event != null) {
                e.toString();
                // The fallback casts event.target to BaseActivity, so the delegate's target must
                // be one.
                BaseActivity.handleFingerprintLogin((BaseActivity) event.target, document, user);
            } else {
                ErrorReporter.getInstance().report(new RuntimeException("AccountManager: " +
                        "addAccount - event=null " + e));
            }
        }
    }
}
