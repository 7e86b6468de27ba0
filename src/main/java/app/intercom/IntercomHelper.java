package app.intercom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import br.com.dormerix.zonaazul.activity.help.HelpCenterActivity;
import br.com.dormerix.zonaazul.model.User;
import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

/**
 * The app's wrapper of the Intercom chat: signs the stored user in and out, keeps the user's
 * attributes and the screen context up to date, and opens the messenger. KEY_LOGGED in
 * {@link #preferences} (set up by App) says whether a user is signed in to Intercom.
 */
public final class IntercomHelper {
    private static final String TAG = "IntercomHelper";
    private static final String KEY_LOGGED = "KEY_LOGGED";

    public static SharedPreferences preferences;

    private static final List<String> tags = new ArrayList<>();

    private IntercomHelper() {
    }

    private static boolean isLogged() {
        return preferences != null && preferences.getBoolean(KEY_LOGGED, false);
    }

    public static void login(User user) {
        if (user == null || user.getId() == null) return;
        Intercom.client().loginIdentifiedUser(Registration.create().withUserId(String.valueOf(user.getId())));
        if (preferences != null) preferences.edit().putBoolean(KEY_LOGGED, true).apply();
        Log.i(TAG, "login -> user: " + user.getId());
        updateUser(null, user);
    }

    /** At start: signs a stored user in when Intercom does not know it yet. */
    public static void setUser(User user) {
        if (user != null && !isLogged()) login(user);
    }

    public static void logout() {
        Intercom.client().logout();
        tags.clear();
        if (preferences != null) preferences.edit().putBoolean(KEY_LOGGED, false).apply();
        Log.i(TAG, "logout");
    }

    /** Sends the user's data, with the screen or product the user is in ("PARKING", "TAXES", ...) when given. */
    public static void updateUser(String context, User user) {
        if (user == null) return;
        if (!isLogged()) {
            login(user);
            if (!isLogged()) return;
        }
        UserAttributes.Builder builder = new UserAttributes.Builder()
                .withName(user.getName())
                .withEmail(user.getEmail())
                .withPhone(user.getPhoneNumber());
        if (context != null) builder.withCustomAttribute("context", context);
        if (!tags.isEmpty()) builder.withCustomAttribute("tags", String.join(",", tags));
        Intercom.client().updateUser(builder.build());
        Log.i(TAG, "updateUser(context = " + context + ") - logged: " + isLogged());
    }

    public static void update(String context, User user) {
        updateUser(context, user);
    }

    public static void setContext(String context, User user) {
        updateUser(context, user);
    }

    public static void track(String context, User user) {
        updateUser(context, user);
    }

    /** Adds the given tags (nulls skipped) to those sent with the user's next update. */
    public static void appendTag(String... newTags) {
        for (String tag : newTags) {
            if (tag != null && !tags.contains(tag)) tags.add(tag);
        }
    }

    public static void displayMessageComposer() {
        Log.i(TAG, "displayMessageComposer - logged: " + isLogged());
        if (isLogged()) Intercom.client().displayMessageComposer();
    }

    public static void displayMessageComposer2() {
        displayMessageComposer();
    }

    public static void presentHelpCenter(Activity activity, User user) {
        updateUser(null, user);
        showMessenger(activity);
    }

    public static void showMessenger(Activity activity) {
        Log.i(TAG, "present! - logged: " + isLogged());
        if (isLogged()) Intercom.client().present();
    }

    /** The help centre screen opened on the given category. */
    public static Intent getHelpIntent(Context context, String category) {
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        Intent intent = new Intent(context, HelpCenterActivity.class);
        intent.putExtra("bundle", bundle);
        return intent;
    }
}
