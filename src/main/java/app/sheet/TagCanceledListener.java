package app.sheet;

/**
 * Empty marker type; it declares no callbacks.
 */
public interface TagCanceledListener {
}
