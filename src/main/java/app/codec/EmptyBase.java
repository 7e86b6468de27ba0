/*
 * Abstract class with no members, adding nothing to any subclass.
 */
package app.codec;

public abstract class EmptyBase {
}
