/*
 * Re-saves the edited user's stored login once the profile is saved. The caller sets user and
 * listener first, then calls execute with the e-mail the account had before the edit.
 */
package accounts

import app.credentials.CredentialsHelper
import br.com.dormerix.zonaazul.model.User

/**
 * After the profile was saved, moves the saved login (AccountManager) to the edited user: the account
 * stored under the e-mail the user had before the edit is dropped when the login name changed, and
 * the user is saved under the new one.
 */
class UpdateUserTask {
    @JvmField
    var user: User? = null

    @JvmField
    var listener: CredentialsHelper? = null

    fun execute(originalEmail: String?) {
        // Without a helper or a user, nothing is loaded, deleted or saved.
        val helper = listener ?: return
        val edited = user ?: return
        // The account name is the e-mail, or the document when the user has no e-mail.
        val newName = edited.email ?: edited.document
        val old = helper.loadAccounts().firstOrNull { it.name == originalEmail }
        // When the name is unchanged, the old entry is not deleted and only the save below runs.
        if (old != null && old.name != newName) helper.delete(old)
        helper.save("EDIT", edited)
    }
}
