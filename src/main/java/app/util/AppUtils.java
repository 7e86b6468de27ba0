/*
 * Small static helpers: one asks the UserManager system service whether the current user is
 * unlocked, and the other renders a Compose measurable's layout id as text.
 */
package app.util;

import android.content.Context;
import android.os.UserManager;

import androidx.compose.ui.layout.LayoutIdKt;
import androidx.compose.ui.layout.Measurable;

public abstract class AppUtils {

    public static boolean isDeviceUnlocked(final Context context) {
        return context.getSystemService(UserManager.class).isUserUnlocked();
    }

    public static final String layoutIdText(final Measurable measurable) {
        var layoutId = LayoutIdKt.getLayoutId(measurable);
        if (layoutId == null) {
            // the parent data is read, but no id is taken from it
            measurable.getParentData();
            layoutId = null;
        }
        // Returns the id's toString, or the literal text "null" when there is no id or its
        // toString gives null.
        if (layoutId != null) {
            final var string = layoutId.toString();
            if (string != null) {
                return string;
            }
        }
        return "null";
    }
}
