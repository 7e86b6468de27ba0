package app.ui.components;

/** Listener that screens hand to a MoneyView (the view keeps none). */
public interface MoneyListener {
}
