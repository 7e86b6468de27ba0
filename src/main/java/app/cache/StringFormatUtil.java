/*
 * Builds a message by putting arguments, in order, in place of each "%s" in a template, and never
 * fails because an argument's toString throws. Arguments are first turned into strings in place.
 * The template is then scanned left to right; any placeholders left over stay literal.
 */
package app.cache;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class StringFormatUtil {

    public static String lenientFormat(String template, Object... args) {
        // Replace every argument with its string form, tolerating a failing toString()
        for (int argIndex = 0; argIndex < args.length; argIndex++) {
            Object arg = args[argIndex];
            String text;
            if (arg == null) {
                text = "null";
            } else {
                try {
                    text = arg.toString();
                } catch (Exception e) {
                    // The fallback is built from the class name and identity hash rather than
                    // calling toString again. The exception is logged at WARNING.
                    String objectToString = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectToString), e);
                    text = com.google.android.libraries.places.internal.a_2.r("<", objectToString, " threw ")
                            .append(e.getClass().getName()).append(">").toString();
                }
            }
            // Writing back into args changes the caller's array when one is passed explicitly.
            args[argIndex] = text;
        }

        StringBuilder builder = new StringBuilder(template.length() + 16 * args.length);
        int templateStart = 0;
        int i = 0;
        while (i < args.length) {
            int placeholderStart = template.indexOf("%s", templateStart);
            if (placeholderStart == -1) {
                break;
            }
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i++]);
            // The two placeholder characters are skipped. For example, template "a%sb%s" with args
            // {1} appends "a" and "1", ends the loop, then appends "b%s", giving "a1b%s".
            templateStart = placeholderStart + 2;
        }

        builder.append(template, templateStart, template.length());
        // Arguments without a placeholder are appended in brackets
        if (i < args.length) {
            // For example, template "x=%s" with args {1, 2} gives "x=1 [2]".
            builder.append(" [");
            builder.append(args[i++]);
            while (i < args.length) {
                builder.append(", ");
                builder.append(args[i++]);
            }
            builder.append(']');
        }

        return builder.toString();
    }
}
