/*
 * Single-method contract for anything that can be dismissed.
 */
package app.sheet;

public interface Dismissable {
    void dismiss();
}
