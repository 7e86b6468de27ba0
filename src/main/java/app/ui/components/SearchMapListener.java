package app.ui.components;

/**
 * The owner of a SearchMapView (SearchMapActivity); the view's touch and click handlers cast it back to the screen, so
 * no member is called through this type.
 */
public interface SearchMapListener {
}
