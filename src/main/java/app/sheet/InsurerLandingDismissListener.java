package app.sheet;

/**
 * Marker type with no methods; callers cast it to a concrete class.
 */
public interface InsurerLandingDismissListener {
}
