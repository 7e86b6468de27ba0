/*
 * A single no-argument refresh callback for implementing classes.
 */
package app.util2;

public interface Refreshable {
    public void refresh();

}
