package app.ui.components;

/**
 * Listener of a ScaleCounterView; the view's click handler tells the opinion-scale form screen that
 * a value was chosen.
 */
public interface OpinionScalePresenter {
}
