package app.ui.modifier;

import java.util.Iterator;

public abstract class UrlUtils {
    public static final String getQueryParameter(String str, String str2) {
        str.getClass();
        // Splits on "&" and takes the first "name=" pair; value is the text between the first and
        // second "=".
        Iterator it = qv.n_2.Q(str, new String[]{"&"}, 0, 6).iterator();
        String str3 = null;
        while (it.hasNext()) {
            String part = (String) it.next();
            if (qv.m.u(part, str2.concat("="), false)) {
                str3 = part;
                break;
            }
        }
        if (str3 != null) {
            return (String) qv.n_2.Q(str3, new String[]{"="}, 0, 6).get(1);
        }
        return null;
    }

    public static final String convertAnchorsToUnderline(String str) {
        // Only bare "<a>" tags are converted; anchors with attributes stay.
        return qv.m.s(qv.m.s(str, "<a>", "<u>", false), "</a>", "</u>", false);
    }
}
