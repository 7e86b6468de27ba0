/*
 * Android account authenticator that answers AccountManager requests for the service it is built
 * with. getAuthToken and updateCredentials share one lookup: read the cached token with
 * peekAuthToken and, only when it is empty and the account has a stored password, call
 * AppUtils.refreshToken, printing any exception and carrying on with an empty token. That outcome
 * decides which bundle is returned. addAccount builds a bundle of USER_ keys plus the response,
 * editProperties and confirmCredentials return null, and hasFeatures reports false for any feature
 * list.
 */
package accounts;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import br.com.dormerix.zonaazul.auth.AccountAuthenticatorService;

import app.util2.AppUtils;

import booking.ui.CommonUtils;

public final class AccountAuthenticator extends AbstractAccountAuthenticator {
    /**
     * Used as the Context for AccountManager.get and passed to AppUtils.refreshToken, so both
     * token paths run against this service.
     */
    public final AccountAuthenticatorService service;

    public AccountAuthenticator(AccountAuthenticatorService service) {
        super(service);
        this.service = service;
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        Log.d("HERE: ", "addAccount");
        Bundle bundle = new Bundle();
        bundle.putString("USER_ACCOUNT_TYPE", accountType);
        bundle.putString("USER_AUTH_TYPE", authTokenType);
        bundle.putBoolean("USER_IS_ADDING_NEW_ACCOUNT", true);
        // The response object is returned together with the request details rather than answered
        // here; no account is created in this method.
        bundle.putParcelable("accountAuthenticatorResponse", response);
        return bundle;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        if ("AUTH_TOKEN_TYPE_FULL_ACCESS".equals(authTokenType)) {
            return "AUTH_TOKEN_TYPE_FULL_ACCESS_LABEL";
        }
        if ("AUTH_TOKEN_TYPE_READ_ONLY".equals(authTokenType)) {
            return "AUTH_TOKEN_TYPE_READ_ONLY_LABEL";
        }
        // Unknown types get a suffix: "X" gives "X (Label)", and a null type gives "null (Label)".
        return authTokenType + " (Label)";
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        return null;
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        // Only the two known token types pass; any other type gets an errorMessage bundle before
        // AccountManager is touched.
        if (!authTokenType.equals("AUTH_TOKEN_TYPE_READ_ONLY")
            && !authTokenType.equals("AUTH_TOKEN_TYPE_FULL_ACCESS")) {
            return CommonUtils.createStringBundle("errorMessage", "invalid authTokenType");
        }
        AccountManager accountManager = AccountManager.get(service);
        String authToken = accountManager.peekAuthToken(account, authTokenType);
        Log.d("HERE: ", "getAuthToken: " + (TextUtils.isEmpty(authToken) ? "no token" : "token present"));
        // A refresh is tried only when no token is cached and a password is stored; a null
        // password or a thrown exception leaves authToken empty, which leads to the else branch
        // below.
        if (TextUtils.isEmpty(authToken)) {
            String password = accountManager.getPassword(account);
            if (password != null) {
                try {
                    Log.d("HERE: getAuthToken", "> re-authenticating with the existing password");
                    authToken = AppUtils.refreshToken(service);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // A token found either way is returned under the standard AccountManager keys, along with
        // the account's name and type.
        if (!TextUtils.isEmpty(authToken)) {
            Bundle bundle = new Bundle();
            bundle.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
            bundle.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            bundle.putString(AccountManager.KEY_AUTHTOKEN, authToken);
            return bundle;
        } else {
            // Without a token, the account, the requested type and the response are returned under
            // USER_ keys instead of KEY_AUTHTOKEN.
            Bundle bundle = new Bundle();
            bundle.putString("USER_ACCOUNT_NAME", account.name);
            bundle.putString("USER_ACCOUNT_TYPE", account.type);
            bundle.putString("USER_AUTH_TYPE", authTokenType);
            bundle.putParcelable("accountAuthenticatorResponse", response);
            return bundle;
        }
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("booleanResult", false);
        return bundle;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        AccountManager accountManager = AccountManager.get(service);
        String authToken = accountManager.peekAuthToken(account, authTokenType);
        Log.d("HERE: ","updateCredentials: " + (TextUtils.isEmpty(authToken) ? "no token" : "token present"));
		// The account name is always set; type, response and token are added only when a token is
		// found, so an absent KEY_AUTHTOKEN marks failure. Unlike getAuthToken, the token type is
		// not checked here.
		final Bundle result = new Bundle();
        result.putString(AccountManager.KEY_ACCOUNT_NAME, account.name);
        if (TextUtils.isEmpty(authToken)) {
            String password = accountManager.getPassword(account);
            if (password != null) {
                try {
                    Log.d("HERE: updateCredentials","> re-authenticating with the existing password");
                    authToken = AppUtils.refreshToken(service);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (!TextUtils.isEmpty(authToken)) {
            result.putString(AccountManager.KEY_ACCOUNT_TYPE, account.type);
            result.putParcelable(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
            result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
        }
        return result;

    }
}
