package app.ui.components;

import android.view.View;

import br.com.dormerix.zonaazul.model.Comparable;

/**
 * Receives the item the user picked in a selector.
 */
public interface ItemSelectionListener {

    /**
     * Event for selected item.
     * @param view the view responsible for the event.
     * @param item the selected item.
     */
    void onItemSelected(View view, Comparable item);
}
