/*
 * Keeps one AccountManager account per user, under the app's package name as the account type and
 * named by e-mail or else by document. save finds or adds the account and writes the user's fields
 * through saveUser. request saves the screen's current user, then either navigates for the action
 * or passes the given user on to the fingerprint step. Every lookup lists the accounts again, so
 * nothing is cached between calls.
 */
package app.credentials

import android.accounts.Account
import android.accounts.AccountManager
import android.content.Context
import android.os.Bundle
import app.callbacks.TypedDelegate
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.model.User

/**
 * The accounts this app keeps in the Android AccountManager (the saved logins the welcome screen
 * lists): one per user, with the user's id, document, e-mail and name and the session token.
 */
open class CredentialsHelper(@JvmField val context: Context) {
    @JvmField
    val accountManager: AccountManager = AccountManager.get(context)

    /** Who hears about token requests (the welcome screen's account listener). */
    @JvmField
    var listener: Any? = null

    /** Who goes on after an account was saved. */
    @JvmField
    var event: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var bundle: Bundle? = null

    /**
     * The type is read from context on each use.
     */
    private val accountType: String get() = context.packageName

    fun loadAccounts(): ArrayList<Account> = ArrayList(accountManager.getAccountsByType(accountType).toList())

    fun getEntries(): List<Account> = loadAccounts()

    /** Stores (or updates) the account of the user; action says why ("LOGIN", "REGISTER", "EDIT"). */
    fun save(action: String, user: User?) {
        if (user == null) return
        // E-mail wins over document as the account name. A user with neither is not saved.
        val name = user.email ?: user.document ?: return
        // addAccountExplicitly runs only for a name not yet listed, so saving the same user twice
        // reuses one account.
        val account = loadAccounts().firstOrNull { it.name == name } ?: Account(name, accountType).also {
            accountManager.addAccountExplicitly(it, null, null)
        }
        saveUser(account, user)
    }

    /** Stores the user on the account named by the document (the one the authenticator has just added). */
    fun saveUser(name: String, user: User) = saveUser(loadAccounts().firstOrNull { it.name == name } ?: Account(name, accountType), user)

    fun saveUser(account: Account, user: User) {
        accountManager.setUserData(account, "USER_ACCOUNT_ID", user.id?.toString())
        accountManager.setUserData(account, "USER_ACCOUNT_DOCUMENT", user.document)
        accountManager.setUserData(account, "USER_ACCOUNT_EMAIL", user.email)
        accountManager.setUserData(account, "USER_ACCOUNT_NAME", user.name)
        // The four fields are always written, null included, while a null token leaves any stored
        // token as it was.
        if (user.token != null) accountManager.setAuthToken(account, "AUTH_TOKEN_TYPE_FULL_ACCESS", user.token)
    }

    /**
     * Saves the signed-in user of the screen, then lets it go on. The user handed in (the login
     * form's, with its password) goes through the fingerprint step; the sign-in event hands none
     * (AddAccountCallback: no user is saved, but navigation still runs), so it goes on for the action.
     */
    fun request(action: String, data: Any?) {
        // Does nothing unless context is a BaseActivity.
        val activity = context as? BaseActivity ?: return
        save(action, activity.currentUser)
        // When data is null, TypedDelegate kind 14 navigates with bundle and action, and the
        // fingerprint step is skipped.
        val user = data as User? ?: return TypedDelegate(activity, 14).navigateForAction(bundle, action)
        BaseActivity.handleFingerprintLogin(activity, action, user)
    }

    fun delete(account: Account) {
        accountManager.removeAccountExplicitly(account)
    }

    fun removeAccount(account: Account) = delete(account)
}
