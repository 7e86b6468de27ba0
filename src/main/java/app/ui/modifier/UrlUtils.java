/*
 * String helpers for reading one query-string value and for turning bare anchor tags into
 * underline tags.
 */
package app.ui.modifier;

import java.util.Iterator;

public abstract class UrlUtils {
    public static final String getQueryParameter(String str, String str2) {
        str.getClass();
        Iterator it = kotlin.text.StringsKt.split(str, new String[]{"&"}, false, 0).iterator();
        String str3 = null;
        while (it.hasNext()) {
            String part = (String) it.next();
            // The first pair starting with "name=" wins, and its value is the text up to the next
            // '='. "a=1&b=2=3" with name "b" gives "2". Values are not percent-decoded.
            if (kotlin.text.StringsKt.startsWith(part, str2.concat("="), false)) {
                str3 = part;
                break;
            }
        }
        if (str3 != null) {
            return kotlin.text.StringsKt.split(str3, new String[]{"="}, false, 0).get(1);
        }
        return null;
    }

    public static final String convertAnchorsToUnderline(String str) {
        // Only the exact text "<a>" is matched, not opening tags that carry attributes.
        return kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(str, "<a>", "<u>", false), "</a>", "</u>", false);
    }
}
