/*
 * Two public mutable strings, both null until they are assigned.
 */
package app.events;

public final class StringPairHolderUu2 {

    public String first;
    public String second;

}
