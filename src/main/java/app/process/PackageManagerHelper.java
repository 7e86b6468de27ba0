/*
 * Turns an app component on or off through the PackageManager, skipping the write when the
 * component is already in the requested state. The outcome is logged under a shared tag.
 */
package app.process;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import app.workcore.LogFactory;

public abstract class PackageManagerHelper {
    public static final String TAG = LogFactory.createTag("PackageManagerHelper");

    public static void setComponentEnabled(Context context, Class<?> cls, boolean z) {
        String str = TAG;
        try {
            String name = cls.getName();
            PackageManager packageManager = context.getPackageManager();
            int componentEnabledSetting = packageManager.getComponentEnabledSetting(new ComponentName(context, name));
            // Only the explicit enabled state (1) counts as on. The default (0) and disabled
            // states count as off, so enabling a component left at its default still writes the
            // setting.
            if (z == (componentEnabledSetting != 0 && componentEnabledSetting == 1)) {
                LogFactory.get().debug(str, "Skipping component enablement for " + cls.getName());
                return;
            }
            // Writes enabled (1) or disabled (2) with DONT_KILL_APP (1), so the change does not
            // restart the app process.
            packageManager.setComponentEnabledSetting(new ComponentName(context, cls.getName()), z ? 1 : 2, 1);
            String name2 = cls.getName();
            String str2 = z ? "enabled" : "disabled";
            LogFactory.get().debug(str, name2 + " " + str2);
        } catch (Exception e) {
            String name3 = cls.getName();
            String str3 = z ? "enabled" : "disabled";
            LogFactory.get().error(str, name3 + "could not be " + str3, e);
        }
    }
}
