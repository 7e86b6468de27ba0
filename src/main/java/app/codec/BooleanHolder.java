/*
 * Holds one global, mutable Boolean, which is null until assigned.
 */
package app.codec;

public abstract class BooleanHolder {
    public static Boolean value;
}
