/*
 * Starts sign-in with an account picked from a list on the welcome screen. It reads the document,
 * email, id and name stored on the account, then asks AccountManager for a full-access auth token.
 * That result is handed to a GetTokenCallback built from those values.
 */
package app.listeners2

import android.accounts.Account
import android.accounts.AccountManager
import android.view.View
import accounts.GetTokenCallback
import app.listeners.ItemClickListener
import br.com.dormerix.zonaazul.activity.WelcomeActivity

class WelcomeAccountListener(@JvmField val activity: WelcomeActivity) : ItemClickListener {

    override fun onItemClick(v: View?, item: Any?, position: Int) {
        val account = item as Account
        // The tap is ignored unless the top container is visible.
        if(activity.binding.topContainer.visibility == View.VISIBLE) {
            // onBeforeSocialConnect runs before the account is stored on the activity and before
            // the token request starts.
            activity.onBeforeSocialConnect()
            activity.account = account
            val accountModel = activity.accountStore
            val accountManager = accountModel.accountManager as AccountManager
            // getUserData returns null for any key that is not stored on the account. Such nulls
            // pass unchanged into GetTokenCallback.
            val document = accountManager.getUserData(account, "USER_ACCOUNT_DOCUMENT")
            val email = accountManager.getUserData(account, "USER_ACCOUNT_EMAIL")
            val userId = accountManager.getUserData(account, "USER_ACCOUNT_ID")
            // With null options, activity and handler, getAuthToken delivers the callback on the
            // main thread and does not launch any credential prompt itself.
            val name = accountManager.getUserData(account, "USER_ACCOUNT_NAME")
            (accountModel.accountManager as AccountManager).getAuthToken(account, "AUTH_TOKEN_TYPE_FULL_ACCESS", null, null,
                GetTokenCallback(accountModel, userId, document, email, name, account), null)
        }
    }

}
