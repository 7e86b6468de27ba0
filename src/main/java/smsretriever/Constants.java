/*
 * Declares a flags constant of zero; the static block also fetches the class loader and discards
 * it.
 */
package smsretriever;

public abstract class Constants {
    public static final int flags;

    static {
        flags = 0;
        Constants.class.getClassLoader();
    }
}
