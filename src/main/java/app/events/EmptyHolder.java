/*
 * Empty final holder with no fields, used only as a type to post.
 */
package app.events;

final public class EmptyHolder {
}
