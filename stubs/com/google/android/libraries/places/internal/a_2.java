// Stand-in for a class of the Places SDK (com.google.android.libraries.places, not served) that the
// app reaches only by its R8 name: R8 placed its shared string-building outlines here, and code
// across the tree calls them. Each method does what its callers show: append the parts in order.
package com.google.android.libraries.places.internal;

import java.util.Iterator;

public final class a_2 {
    private a_2() {
    }

    /** Takes the next element, which can only be of a type with no implementation: always fails. */
    public static ClassCastException i(Iterator<?> iterator) {
        iterator.next();
        return new ClassCastException();
    }

    public static String l(char suffix, String prefix, String text) {
        return prefix + text + suffix;
    }

    public static String n(String text, int value, char suffix) {
        return text + value + suffix;
    }

    public static String o(StringBuilder builder, int value, char suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static String p(StringBuilder builder, String text, char suffix) {
        return builder.append(text).append(suffix).toString();
    }

    public static String q(StringBuilder builder, String text, String suffix) {
        return builder.append(text).append(suffix).toString();
    }

    public static StringBuilder r(String prefix, Object value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    /** Appends text[start, end) and then the separator. */
    public static void t(int start, int end, String text, String separator, StringBuilder builder) {
        builder.append(text.substring(start, end)).append(separator);
    }

    public static void z(StringBuilder builder, Object first, String second, Object third, String fourth) {
        builder.append(first).append(second).append(third).append(fourth);
    }
}
