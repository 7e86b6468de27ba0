/*
 * Result callback for social login on any BaseActivity. Index 0 receives a map and copies email,
 * name, token and socialProvider into currentUser, creating one if none exists, then calls
 * connectSocialAccount. Any other index receives an error string, hides loading and shows an error
 * alert.
 */
package app.listeners2;

import br.com.dormerix.zonaazul.model.User;
import br.com.jalravo.ftz.R;

import app.util2.ValidationUtils;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class LoginResultHandler implements Function1 {
    public final int index;
    public final BaseActivity activity;

    public LoginResultHandler(BaseActivity baseActivity, int i) {
        this.index = i;
        this.activity = baseActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        BaseActivity baseActivity = this.activity;
        switch (i) {
            case 0:
                HashMap map = (HashMap) obj;
                // A missing user is created first so the setters below never run on null.
                if (baseActivity.currentUser == null) {
                    baseActivity.currentUser = new User();
                }
                baseActivity.currentUser.setEmail((String) map.get("email"));
                baseActivity.currentUser.setName((String) map.get("name"));
                baseActivity.currentUser.setToken((String) map.get("token"));
                baseActivity.currentUser.setSocialProvider((String) map.get("socialProvider"));
                baseActivity.connectSocialAccount();
                return null;
            default:
                String str = (String) obj;
                baseActivity.hideLoading();
                // The message reads as the error string, a colon, then the app's generic error
                // text.
                ValidationUtils.showErrorAlert(1, baseActivity, str + ": " + baseActivity.getString(R.string.global_error_message), baseActivity.logTag);
                return null;
        }
    }
}
