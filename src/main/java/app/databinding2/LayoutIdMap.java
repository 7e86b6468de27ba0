/*
 * Looks up a layout resource id by its tag string. The map is filled once at class load, and an
 * unknown tag gets null.
 */
package app.databinding2;

import java.util.HashMap;

import br.com.jalravo.ftz.R;

/** The design-system mapper's layout lookup: root tag -> layout id (its only layout). */
public final class LayoutIdMap {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(1);

    static {
        layoutIds.put("layout/component_notification_message_0", R.layout.component_notification_message);
    }

    private LayoutIdMap() {
    }
}
